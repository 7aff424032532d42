/*
 * Formats stored channel values for display and packs channel settings into a device packet.
 * formatValueForUnit chooses a conversion from a unit selector. It either scales the raw value,
 * turns it into a decibel string, or looks it up by index in FrequencyTable.values. The gain
 * helpers search the same table after scaling each entry by 1000. buildSetupPacket walks a setting
 * bit mask twice, first to count frames and then to fill a DpsFrame in a fixed order, so both
 * passes must test the same bits and skip the same null bands.
 */
package app.helper;

import android.util.SparseArray;

import com.minerix.myapplication.bean.EqInfoBean;
import com.minerix.myapplication.model.AisleInfoBean;

import app.main.core.table.FrequencyTable;
import app.util.NumberFormatUtils;
import dps.frame.DpsController;
import dps.frame.DpsFrame;

import java.text.DecimalFormat;

public class AisleDataUtils {

    public static String formatValue(int selectUnConfigurator, float value) {
        return formatValueForUnit(selectUnConfigurator, value, true);
    }

    /**
     * Only the top of the range is clamped, so 300 shows entry 295; the index must still be
     * non-negative.
     */
    public static String formatClampedTableEntry(int index) {
        if (index >= 295) {
            index = 295;
        }
        return new DecimalFormat("0.000").format(FrequencyTable.values[index]);
    }

    /**
     * Maps a step count to dB at 0.1 dB per step, with 150 as 0 dB: 120 gives -(30 / 10.0) = -3.0
     * and 160 gives 1.0.
     */
    public static String formatDecibels(int value) {
        DecimalFormat df = new DecimalFormat("0.0");
        double n = 0.0 - (150 - value) / 10.0;
        return df.format(n);
    }

    public static float convertUnit(float value) {
        return value * 0.77F;
    }

    /**
     * Selector 0 scales by 0.77 and shows two decimals. Selector 1 also divides by 34 and shows
     * three decimals. Selector 2 divides the scaled value by 2.54 and drops the fraction, so 100
     * gives 77 / 2.54 = 30.3, shown as "30". Selector 3 treats the value as a decibel step, 4
     * prints the truncated integer and 5 reads the table in reverse. Any other selector prints the
     * raw value to one decimal.
     */
    public static String formatValueForUnit(int selectUnConfigurator, float value, boolean defaultDouble) {
        if (selectUnConfigurator == 0) {
            value = convertUnit(value);
            return NumberFormatUtils.format(value, 2);
        } else if (selectUnConfigurator == 1) {
            value = convertUnit(value);
            value /= 34;
            return NumberFormatUtils.format(value, 3);
        } else if (selectUnConfigurator == 2) {
            value = convertUnit(value);
            return String.valueOf((int) (value / 2.54));
        } else if (selectUnConfigurator == 3) {
            int num = (int) value;
            return formatDecibels(num);
        } else if (selectUnConfigurator == 4) {
            return String.valueOf((int) value);
        } else if (selectUnConfigurator == 5) {
            // Counts back from entry 295, so a value of 0 shows entry 295 and 295 shows entry 0;
            // values above 295 give a negative index, which the array lookup rejects.
            int selectUnderNum = 295;
            int value1 = (int) value;
            int num = selectUnderNum - value1;
            return formatTableEntry(num);
        }
        return NumberFormatUtils.format(value, 1);
    }

    /**
     * Returns the table value closest to gain * 10, as that value times 1000 and rounded, not its
     * index; for example, gain 25 is compared as 250 against each scaled entry. The table must be
     * non-empty because gains[0] seeds the search.
     */
    public static Integer findNearestGain(short gain) {
        Integer key = Integer.valueOf(gain) * 10;
        final Integer[] gains = new Integer[FrequencyTable.values.length];
        for (int i = 0; i < gains.length; i++) {
            gains[i] = Math.round(FrequencyTable.values[i] * 1000);
        }
        int minDiff = Math.abs(key - gains[0]);
        Integer res = gains[0];
        for (int i = 0; i < gains.length; i++) {
            final int diff = Math.abs(key - gains[i]);
            // Using <= lets a later entry win a tie, so of two equally close entries the one with
            // the higher index is returned.
            if (diff <= minDiff) {
                minDiff = diff;
                res = gains[i];
            }
        }
        return res;
    }

    /**
     * Callers must pass an index from 0 to FrequencyTable.values.length - 1; nothing here checks
     * it.
     */
    public static String formatTableEntry(int index) {
        return new DecimalFormat("0.000")
                .format(FrequencyTable.values[index]);
    }

    /**
     * @param mAisleInfoBean AisleInfoBean
     * @param settingFlag    bit mask of the settings to put into the packet
     * @return byte[], or null if there is nothing to send
     */
    public static byte[] buildSetupPacket(AisleInfoBean mAisleInfoBean, byte settingFlag) {
        if (mAisleInfoBean == null) return null;
        /* number of frames in the packet */
        int sendNum = 0;

        /* DELAY */
        if ((settingFlag & 0x01) != 0) {
            sendNum++;
        }

        /* PHASE */
        if ((settingFlag & 0x02) != 0) {
            sendNum++;
        }

        /* MUTE */
        if ((settingFlag & 0x04) != 0) {
            sendNum++;
        }

        /* VOLUME */
        if ((settingFlag & 0x08) != 0) {
            sendNum++;
        }

        /* EQ: all bands, or two of them */
        if ((settingFlag & 0x20) != 0) {
            // 0x20 takes precedence over 0x10. With 0x20 every band in the array is counted; with
            // only 0x10 just the first two, taken by ascending key. Null bands are never counted.
            sendNum += countBands(mAisleInfoBean.getEqInfos(), mAisleInfoBean.getEqInfos().size());
        } else if ((settingFlag & 0x10) != 0) {
            sendNum += countBands(mAisleInfoBean.getEqInfos(), 2);
        }

        // Also null when the mask selects nothing or only null bands, for example 0x00 or 0x40.
        if (sendNum <= 0) return null;

        // The frame count is fixed here, so the fill pass below must write exactly sendNum frames.
        // Flag 0x15 gives delay, mute and two EQ frames: four in total if both bands are present.
        DpsFrame pkg = DpsFrame.create(sendNum);
        int frameIndex = 0;
        /* DELAY */
        if ((settingFlag & 0x01) != 0) {
            pkg.selectFrame(frameIndex);
            DpsController.buildDelayFrame(pkg, mAisleInfoBean.getAisleNum(), mAisleInfoBean.getDelayTime());
            frameIndex++;
        }
        /* PHASE */
        if ((settingFlag & 0x02) != 0) {
            pkg.selectFrame(frameIndex);
            DpsController.buildPhaseFrame(pkg, mAisleInfoBean.getAisleNum(), mAisleInfoBean.isPhaseFlag());
            frameIndex++;
        }
        /* MUTE */
        if ((settingFlag & 0x04) != 0) {
            pkg.selectFrame(frameIndex);
            DpsController.buildMuteFrame(pkg, mAisleInfoBean.getAisleNum(), mAisleInfoBean.isMute());
            frameIndex++;
        }
        /* VOLUME */
        if ((settingFlag & 0x08) != 0) {
            pkg.selectFrame(frameIndex);
            DpsController.buildChannelVolumeFrame(pkg, mAisleInfoBean.getAisleNum(), mAisleInfoBean.getVolume());
            frameIndex++;
        }

        // sendNum is reused as the band limit; it must match the limits passed to countBands above
        // so that the two passes agree.
        if ((settingFlag & 0x20) != 0) {
            sendNum = mAisleInfoBean.getEqInfos().size();
        } else if ((settingFlag & 0x10) != 0) {
            sendNum = 2;
        } else {
            sendNum = 0;
        }

        if (sendNum > 0) {
            final SparseArray<EqInfoBean> sparseArray = mAisleInfoBean.getEqInfos();
            final int size = Math.min(sendNum, sparseArray.size());
            for (int i = 0; i < size; ++i) {
                final EqInfoBean action0 = sparseArray.valueAt(i);
                // Skipping nulls here mirrors countBands, which keeps frameIndex within the frames
                // created.
                if (action0 == null) continue;
                pkg.selectFrame(frameIndex);
                // Each band frame carries the band's own aisle number rather than the channel
                // bean's.
                DpsController.buildEqBandFrame(pkg, action0.getAisleNum(), action0.getSerialNum(), action0.getGainValue(), action0.getHzValue(), action0.getqValue());
                frameIndex++;
            }
        }
        return pkg.build();
    }

    /**
     * Returns the index whose scaled entry equals the nearest gain. If several entries round to
     * that value the last one wins, and 0 is the fallback.
     */
    public static int indexOfNearestGain(short gainValue) {
        final Integer nearestGain = findNearestGain((short) gainValue);
        int index = 0;
        for (int i = 0; i < FrequencyTable.values.length; i++) {
            if (Math.round(FrequencyTable.values[i] * 1000) == nearestGain) index = i;
        }
        return index;
    }

    private static int countBands(SparseArray<EqInfoBean> bands, int limit) {
        int count = 0;
        final int size = Math.min(limit, bands.size());
        for (int i = 0; i < size; ++i) {
            if (bands.valueAt(i) != null) count++;
        }
        return count;
    }
}
