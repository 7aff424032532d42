package app.main.core.model.eq.config;

import com.minerix.myapplication.bean.mac.EQArt;
import com.minerix.myapplication.bean.mac.MacModeArt;

import app.main.core.model.eq.EqState;

/**
 * EQ configuration shared by the EQ screens: the EQ limits of the device (gain in tenths of a dB,
 * seek bar 0..EQ_Gain_MAX with 0 dB in the middle), the per-channel EQ settings and the per-mode
 * level table.
 */
public class EqConfig {
    public static final int CHANNEL_COUNT = 8;

    public static final MacModeArt macMode = new MacModeArt();
    public static final EQArt EQ = macMode.EQ;
    public static final Settings settings = new Settings();
    public static final int[][] levelTable = new int[CHANNEL_COUNT][EqState.BAND_COUNT];

    static {
        EQ.Max_EQ = EqState.BAND_COUNT;
        EQ.EQ_LEVEL_MIN = -150;
        EQ.EQ_LEVEL_MAX = 150;
        EQ.EQ_LEVEL_ZERO = 0;
        EQ.EQ_Gain_MAX = 300;
    }

    public static class Settings {
        public final EqState[] channels = new EqState[CHANNEL_COUNT];

        public Settings() {
            for (int i = 0; i < channels.length; i++) {
                channels[i] = new EqState();
            }
        }
    }
}
