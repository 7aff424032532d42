package app.main.core.model.eq;

/**
 * One EQ band: frequency (Hz), gain (tenths of a dB, 0 = 0 dB), Q index into the Q table, the Q
 * value as sent to the device (hundredths), its display text and the filter type.
 */
public class BandState {
    public int frequency;
    public int gain;
    public int qIndex;
    public int qValue;
    public String qValueShow;
    public int type;
    public int filterType;
    public int filterValue;
}
