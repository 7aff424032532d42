/*
 * Holds the settings of one audio channel: its number, delay, phase, mute, volume, and a
 * SparseArray of EQ band entries keyed by serial number. The bean is Parcelable and can be cloned.
 * The getHigh* and getLow* getters read the entries at positions 0 and 1 and map gain to a slope
 * index and q to a smoothing-type index. The static helpers clamp those two entries to the values
 * the mappings recognise.
 */
package com.minerix.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.minerix.myapplication.bean.EqInfoBean;

@Keep
public class AisleInfoBean implements Parcelable {

    /**
     * Each mask is a single distinct bit, so masks can be OR-ed together; for example, 1 | 8 = 9
     * marks delay and volume.
     */
    public final static transient byte MASK_DATA_DELAY_TIME  = 1;
    public final static transient byte MASK_DATA_PHASE       = 2;
    public final static transient byte MASK_DATA_MUTE        = 4;
    public final static transient byte MASK_DATA_VOLUME      = 8;
    public final static transient byte MASK_DATA_SIMPLE_EQ  = 16;
    public final static transient byte MASK_DATA_FULL_EQ    = 32;

    @IntRange(from = -1, to = 7)
    @Keep
    public int aisleNum = -1;

    @Keep
    public short delayTime = 0;

    @Keep
    public boolean phaseFlag = true;

    /**
     * SparseArray keeps its keys sorted ascending, so positions 0 and 1 in the getters are the two
     * lowest serial numbers, not serials 0 and 1 as such.
     */
    @Keep
    public SparseArray<EqInfoBean> eqInfos = new SparseArray<>();

    @Keep
    public boolean isMute;

    /**
     * This is the raw value. getVolumeForUi divides it by 10, so the setter's bound of -600 shows
     * as -60.
     */
    @Keep
    public short volume;

    public AisleInfoBean(int aisleNum) {
        this.aisleNum = aisleNum;
    }

    /**
     * A band from another channel is rejected. A band whose serial number is already present
     * replaces the earlier entry.
     */
    public AisleInfoBean addEqInfo(EqInfoBean eqInfoBean) {
        if (eqInfoBean != null && eqInfoBean.getAisleNum() != aisleNum) {
            throw new IllegalArgumentException("EQ信息通道号不匹配");
        }
        eqInfos.put(eqInfoBean.getSerialNum(), eqInfoBean);
        return this;
    }

    public AisleInfoBean copyValues(AisleInfoBean source) {
        return copyValues(source, false);
    }

    /**
     * Copying runs from this bean into the argument. Phase, mute and volume are copied, but not
     * delay or channel number. Bands are copied pairwise by position. Without copyIfChanged the
     * result is always null. With it, the result is a clone of the argument holding only the bands
     * whose copyValues returned true.
     */
    public AisleInfoBean copyValues(AisleInfoBean source, boolean copyIfChanged) {
        if (source == null) return null;
        source.phaseFlag = this.phaseFlag;
        source.isMute = this.isMute;
        source.volume = (this.volume);
        // Bands are paired by position, not key. With 3 bands here and 2 in the argument, only
        // positions 0 and 1 are visited.
        int min = Math.min(this.eqInfos.size(), source.eqInfos.size());
        SparseArray<EqInfoBean> eqs = null;
        if (copyIfChanged) {
            eqs = new SparseArray<>();
        }
        for (int i = 0; i < min; i++) {
            EqInfoBean seqInfo = source.eqInfos.valueAt(i);
            if (this.eqInfos.valueAt(i).copyValues(seqInfo)) {
                if (eqs != null) {
                    eqs.put(seqInfo.getSerialNum(), seqInfo);
                }
            }
        }
        if (eqs != null) {
            try {
                // The clone gets a fresh SparseArray, which is then swapped for the collected
                // bands alone.
                AisleInfoBean clone = source.clone();
                clone.eqInfos = eqs;
                return clone;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public int getAisleNum() {
        return aisleNum;
    }

    public short getDelayTime() {
        return delayTime;
    }

    public EqInfoBean getEqInfo(@IntRange(from = 0, to = 31) int index) {
        return eqInfos.valueAt(index);
    }

    public SparseArray<EqInfoBean> getEqInfos() {
        return eqInfos;
    }

    public int getHighHz() {
        return ((int) eqInfos.valueAt(0).getHzValue());
    }

    public byte getHighSlopeIndex() {
        return convert2SlopeIndex(eqInfos.valueAt(0).getGainValue());
    }

    public byte getHighSmoothingTypeIndex() {
        return convertSmoothingTypeIndex(eqInfos.valueAt(0).getqValue());
    }

    /**
     * When the position-1 band has no Hz value set yet, 20000 is returned instead of its stored
     * Hz.
     */
    public int getLowHz() {
        EqInfoBean valueAt = eqInfos.valueAt(1);
        return valueAt.isHasInitHzValue() ? (int) valueAt.getHzValue() : 20000;
    }

    public byte getLowSlopeIndex() {
        return convert2SlopeIndex(eqInfos.valueAt(1).getGainValue());
    }

    public byte getLowSmoothingTypeIndex() {
        return convertSmoothingTypeIndex(eqInfos.valueAt(1).getqValue());
    }

    public short getVolume() {
        return volume;
    }

    /**
     * Integer division truncates toward zero: -355 gives -35, and 59 gives 5.
     */
    public short getVolumeForUi() {
        return (short) (volume / 10);
    }

    public boolean isMute() {
        return isMute;
    }

    public boolean isPhaseFlag() {
        return phaseFlag;
    }

    public AisleInfoBean setDelayTime(short delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public AisleInfoBean setMute(boolean mute) {
        isMute = mute;
        return this;
    }

    public AisleInfoBean setPhaseFlag(boolean phaseFlag) {
        this.phaseFlag = phaseFlag;
        return this;
    }

    public AisleInfoBean setVolume(@IntRange(from = -600, to = 60) short volume) {
        this.volume = volume;
        return this;
    }

    @Override
    public String toString() {
        return "AisleInfoBean{" +
                "aisleNum=" + aisleNum +
                ", delayTime=" + delayTime +
                ", phaseFlag=" + phaseFlag +
                ", isMute=" + isMute +
                ", volume=" + volume +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.aisleNum);
        dest.writeInt(this.delayTime);
        dest.writeByte((byte) (this.phaseFlag ? 1 : 0));
        dest.writeByte((byte) (this.isMute ? 1 : 0));
        dest.writeInt(this.volume);
        dest.writeSparseArray(eqInfos);
    }

    @NonNull
    @Override
    public AisleInfoBean clone() throws CloneNotSupportedException {

        AisleInfoBean aisleInfoBean = new AisleInfoBean(this.aisleNum);
        aisleInfoBean.delayTime = this.delayTime;
        aisleInfoBean.phaseFlag = this.phaseFlag;
        aisleInfoBean.isMute = this.isMute;
        aisleInfoBean.volume = this.volume;
        if (aisleInfoBean.eqInfos != null && this.eqInfos != null) {
            for (int i = 0; i < this.eqInfos.size(); i++) {
                EqInfoBean valueAt = this.eqInfos.valueAt(i);
                aisleInfoBean.eqInfos.put(this.eqInfos.keyAt(i), valueAt);
            }
        }
        return aisleInfoBean;
    }

    /**
     * Fields are read in the order writeToParcel wrote them. The ints are narrowed back to short,
     * which loses nothing because they started as shorts.
     */
    public AisleInfoBean(Parcel in){
        this.aisleNum = in.readInt();
        this.delayTime = (short) in.readInt();
        this.phaseFlag = in.readByte() != 0;
        this.isMute = in.readByte() != 0;
        this.volume = (short) in.readInt();
        // The array read here replaces the empty one from the field initializer. The class loader
        // lets its EqInfoBean elements be rebuilt.
        eqInfos = in.readSparseArray(EqInfoBean.class.getClassLoader());
    }

    public static final Creator<AisleInfoBean> CREATOR = new Creator<AisleInfoBean>() {
        @Override
        public AisleInfoBean createFromParcel(Parcel in) {
            return new AisleInfoBean(in);
        }

        @Override
        public AisleInfoBean[] newArray(int size) {
            return new AisleInfoBean[size];
        }
    };

    /**
     * Only bands with serial 0 or 1 are changed. Gain at or below 0 becomes 10, and gain above 40
     * becomes 40. Any q other than 71, 50 or 100 becomes 71, which convertSmoothingTypeIndex maps
     * to 0.
     */
    public static void adjustingChanelValue(EqInfoBean eqInfoBean) {

        boolean isSimpleChanelValue = (eqInfoBean != null && (eqInfoBean.getSerialNum() == 0 || eqInfoBean.getSerialNum() == 1));
        if (!isSimpleChanelValue) {
            return;
        }
        if (eqInfoBean.getGainValue() <= 0) {
            eqInfoBean.setGainValue(((short) 10));
        } else if (eqInfoBean.getGainValue() > 40) {
            eqInfoBean.setGainValue(((short) 40));
        }
        if (eqInfoBean.getqValue() == 0
                || (eqInfoBean.getqValue() != 71 && eqInfoBean.getqValue() != 50 && eqInfoBean.getqValue() != 100)) {
            eqInfoBean.setqValue(((short) 71));
        }

    }

    /**
     * Gains of 10, 20, 30 and 40 give indexes 0 to 3. Values in between round down, so 25 gives
     * 25/10 - 1 = 1. Results are clamped, so 5 gives 0 and 70 gives 3.
     */
    public static byte convert2SlopeIndex(int gainValue) {
        int v = (gainValue / 10) - 1;
        if (v < 0) {
            return 0;
        } else if (v > 3) {
            return 3;
        }
        return (byte) v;
    }

    /**
     * Any unrecognised q shares index 0 with 71.
     */
    public static byte convertSmoothingTypeIndex(int qValue) {
        if (qValue == 71) {
            return 0;
        } else if (qValue == 50) {
            return 1;
        } else if (qValue == 100) {
            return 2;
        }
        return 0;
    }

}
