/*
 * List row model with a title string resource, an icon drawable resource and two nullable
 * selection flags.
 */
package com.minerix.myapplication.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class ListItemBean {

    /**
     * Both flags are Boolean objects that start null; unboxing a null flag to boolean throws
     * NullPointerException, so set them before reading them that way.
     */
    public Boolean selectState;//是否选中

    public Boolean itemCheckState;//item 是能够被选择

    @StringRes
    public int titleRes;

    @DrawableRes
    public int iconRes;

    public ListItemBean() {
    }

    /**
     * Resource ids that are not passed in stay 0, so this constructor leaves titleRes 0.
     */
    public ListItemBean(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public ListItemBean(@StringRes int titleRes, @DrawableRes int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    /**
     * Sets only the title, so iconRes stays 0.
     */
    public static ListItemBean createItem(@StringRes int titleRes) {
        ListItemBean itemBean = new ListItemBean();
        itemBean.setTitleRes(titleRes);
        return itemBean;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Boolean getItemCheckState() {
        return itemCheckState;
    }

    public Boolean getSelectState() {
        return selectState;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setItemCheckState(Boolean itemCheckState) {
        this.itemCheckState = itemCheckState;
    }

    public void setSelectState(Boolean selectState) {
        this.selectState = selectState;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }
}
