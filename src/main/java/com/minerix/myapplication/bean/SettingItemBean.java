/*
 * Describes one row of a settings list: icon and title as resource ids, a value given as a
 * resource id or a string, an extra object, and flags for clicking, a switch with its checked
 * state and a more marker. Setters return this so a row can be built in one chained expression.
 * The group type is exposed through GroupTypeProvider so RecycleViewSimpleGroupDivider can read
 * it.
 */
package com.minerix.myapplication.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.minerix.myapplication.view.RecycleViewSimpleGroupDivider;

public class SettingItemBean implements RecycleViewSimpleGroupDivider.GroupTypeProvider {

    @DrawableRes
    public int itemIconId;
    @StringRes
    public int itemTitleId;
    @StringRes
    public int itemValueId;
    public String itemValue;
    public Object extraValue;
    public boolean clickAble;
    public boolean showSwitch;
    public boolean switchChecked;
    public boolean showMore;
    public int itemGroupType;


    public int getItemIconId() {
        return itemIconId;
    }

    public SettingItemBean setItemIconId(int itemIconId) {
        this.itemIconId = itemIconId;
        return this;
    }

    public int getItemTitleId() {
        return itemTitleId;
    }

    public SettingItemBean setItemTitleId(int itemTitleId) {
        this.itemTitleId = itemTitleId;
        return this;
    }

    public int getItemValueId() {
        return itemValueId;
    }

    public SettingItemBean setItemValueId(int itemValueId) {
        this.itemValueId = itemValueId;
        return this;
    }

    public boolean isClickAble() {
        return clickAble;
    }

    public SettingItemBean setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
        return this;
    }

    public boolean isShowSwitch() {
        return showSwitch;
    }

    public SettingItemBean setShowSwitch(boolean showSwitch) {
        this.showSwitch = showSwitch;
        return this;
    }

    public boolean isSwitchChecked() {
        return switchChecked;
    }

    public SettingItemBean setSwitchChecked(boolean switchChecked) {
        this.switchChecked = switchChecked;
        return this;
    }

    public String getItemValue() {
        return itemValue;
    }

    public SettingItemBean setItemValue(String itemValue) {
        this.itemValue = itemValue;
        return this;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public SettingItemBean setShowMore(boolean showMore) {
        this.showMore = showMore;
        return this;
    }

    public Object getExtraValue() {
        return extraValue;
    }

    /**
     * Returns void unlike the other setters, so it cannot sit inside a chain and must be called as
     * its own statement.
     */
    public void setExtraValue(Object extraValue) {
        this.extraValue = extraValue;
    }

    /**
     * Returns whatever setItemGroupType stored, or 0 if it was never called.
     */
    @Override
    public int getItemGroupType() {
        return itemGroupType;
    }

    public SettingItemBean setItemGroupType(int itemGroupType) {
        this.itemGroupType = itemGroupType;
        return this;
    }
}
