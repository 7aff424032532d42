package app.main.core.model.eq;

/**
 * EQ curve of one channel: 31 bands plus the high-pass and low-pass crossover (frequency, filter
 * type index, slope index).
 */
public class EqState {
    public static final int BAND_COUNT = 31;

    public BandState[] bands = new BandState[BAND_COUNT];
    public int hpfFreq;
    public int hpfType;
    public int hpfSlope;
    public int lpfFreq;
    public int lpfType;
    public int lpfSlope;

    public EqState() {
        for (int i = 0; i < bands.length; i++) {
            bands[i] = new BandState();
        }
    }
}
