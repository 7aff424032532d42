/*
 * Holds a locally saved EQ effect: its name, display position, owning device SN, type and the path
 * of the file that holds its data, plus modification time, preference bits, notes and a free extra
 * string. Favorite and like are bits 0 and 1 of preference and are read and flipped with bit
 * masks; isRecent compares the modification time with a three-day window.
 */
package com.minerix.myapplication.bean;

/**
 * 本地保存的EQ效果信息
 */
public class LocalEqInfoBean {

    /**
     * Boxed Long, so it can be null until set; the setIds(long) overload autoboxes into the same
     * field.
     */
    public Long ids;
    public String effectName;     //EQ效果名称
    public int effectPosition = -1;//当前效果显示的位置
    public String devSn;          // EQ效果所属的设备SN
    public int effectType;        // EQ类型
    public String localFilePath;  //EQ数据的存贮路径
    /**
     * Defaults to the moment the object is created; the full constructor overwrites it with the
     * value passed in.
     */
    public long lastModifyTimestamp = System.currentTimeMillis();//最后修改时间
    public byte preference;       //偏好设置
    public String notesStr;       //备注信息
    public String extraValue;    //保存其它数据

    /**
     * Transient and changed only through setIndexInList; it stays -1 until set.
     */
    public transient int indexInList = -1; //可用于缓存LIST中的索引


    /**
     * Evaluated in int arithmetic: 3 * 24 * 3600 * 1000 = 259,200,000 ms, below the int maximum of
     * 2,147,483,647, so it does not overflow.
     */
    public static final transient long recentTime = 3 * 24 * 3600 * 1000;

    public LocalEqInfoBean() {
    }

    public LocalEqInfoBean(Long ids, String effectName, int effectPosition, String devSn, int effectType, String localFilePath, long lastModifyTimestamp, byte preference, String notesStr, String extraValue) {
        this.ids = ids;
        this.effectName = effectName;
        this.effectPosition = effectPosition;
        this.devSn = devSn;
        this.effectType = effectType;
        this.localFilePath = localFilePath;
        this.lastModifyTimestamp = lastModifyTimestamp;
        this.preference = preference;
        this.notesStr = notesStr;
        this.extraValue = extraValue;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public Long getIds() {
        return ids;
    }

    public String getEffectName() {
        return effectName;
    }

    public LocalEqInfoBean setEffectName(String effectName) {
        this.effectName = effectName;
        return this;
    }

    public int getEffectPosition() {
        return effectPosition;
    }

    public LocalEqInfoBean setEffectPosition(int effectPosition) {
        this.effectPosition = effectPosition;
        return this;
    }

    public String getDevSn() {
        return devSn;
    }

    public LocalEqInfoBean setDevSn(String devSn) {
        this.devSn = devSn;
        return this;
    }

    public int getEffectType() {
        return effectType;
    }

    public LocalEqInfoBean setEffectType(int effectType) {
        this.effectType = effectType;
        return this;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public LocalEqInfoBean setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
        return this;
    }

    public long getLastModifyTimestamp() {
        return lastModifyTimestamp;
    }

    public LocalEqInfoBean setLastModifyTimestamp(long lastModifyTimestamp) {
        this.lastModifyTimestamp = lastModifyTimestamp;
        return this;
    }

    /**
     * Reads bit 0 of preference; e.g. preference 3 gives true for both isFavorite and isLike.
     */
    public boolean isFavorite() {
        return (preference & 1) != 0 ? true : false;
    }

    public boolean isLike() {
        return (preference & 0x2) != 0 ? true : false;
    }

    public void toggleFavorite() {
        if (isFavorite()) {
            // The compound assignment masks as int and casts back to byte, clearing only bit 0 and
            // keeping every other bit; e.g. 3 becomes 2, so like stays set.
            preference &= 0xFE;
        } else {
            preference |= 1;
        }
    }

    public void toggleLike() {
        if (isLike()) {
            // Clears only bit 1 the same way; e.g. 3 becomes 1, so favorite stays set.
            preference &= 0xFD;
        } else {
            preference |= 2;
        }
    }

    public byte getPreference() {
        return preference;
    }

    public LocalEqInfoBean setPreference(byte preference) {
        this.preference = preference;
        return this;
    }

    public String getNotesStr() {
        return notesStr;
    }

    public LocalEqInfoBean setNotesStr(String notesStr) {
        this.notesStr = notesStr;
        return this;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getExtraValue() {
        return extraValue;
    }

    /**
     * extraValue and indexInList are left out of the text.
     */
    @Override
    public String toString() {
        return "LocalEqInfoBean{" +
                "ids=" + ids +
                ", effectName='" + effectName + '\'' +
                ", effectPosition=" + effectPosition +
                ", devSn='" + devSn + '\'' +
                ", effectType=" + effectType +
                ", localFilePath='" + localFilePath + '\'' +
                ", lastModifyTimestamp=" + lastModifyTimestamp +
                ", preference=" + preference +
                ", notesStr='" + notesStr + '\'' +
                '}';
    }


    /**
     * 是否是最近三天内修改修改的效果
     */
    public boolean isRecent() {
        // The bound is inclusive, and a timestamp in the future gives a negative difference that
        // also counts as recent; e.g. a change 259,200,000 ms ago is still recent, one millisecond
        // older is not.
        if (System.currentTimeMillis() - getLastModifyTimestamp() <= recentTime)
            return true;
        return false;
    }


    public void setIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }

    public int getIndexInList() {
        return indexInList;
    }
}
