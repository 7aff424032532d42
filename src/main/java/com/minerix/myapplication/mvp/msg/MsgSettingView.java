/*
 * Settings screen with a single notification row: initView builds the top bar and a toggle on the
 * first bound item, refreshView repaints that toggle from the presenter's
 * areNotificationsEnabled(), and bindItemTitles wraps each item view in a SettingsItemViewHolder
 * and sets its title. initView must run before refreshView, because refreshView reads toggleView,
 * which initView assigns.
 */
package com.minerix.myapplication.mvp.msg;

import android.view.View;

import androidx.annotation.StringRes;

import butterknife.BindViews;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.settings.SettingsView;

import msgsetting.MsgSettingPresenter;
import msgsetting.base.MsgSettingBasePresenter;
import msgsetting.base.MsgSettingBaseView;
import app.topbar.TopBar;

public class MsgSettingView extends MsgSettingBaseView {
    @BindViews({R.id.item2})
    public View[] mItemViews;

    public SettingsView.SettingsItemViewHolder[] settingItemHolders;
    public View toggleView;

    @Override
    public MsgSettingBasePresenter createPresenter() {
        return new MsgSettingPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_msg_settings;
    }

    @Override
    public void initView() {
        TopBar.create(activity, R.string.string_msg_setting);

        // Sized to match the bound item views so bindItemTitles can fill one holder per item.
        // bindItemTitles writes into this array, so it only works after this line has run.
        settingItemHolders = new SettingsView.SettingsItemViewHolder[mItemViews.length];

        // This row shows a toggle in place of the more-arrow, so the arrow is hidden and the
        // toggle is made visible.
        mItemViews[0].findViewById(R.id.itemImageViewMore).setVisibility(View.GONE);
        toggleView = mItemViews[0].findViewById(R.id.itemImageToggle);
        toggleView.setVisibility(View.VISIBLE);
        // A tap asks the presenter to open the notification settings, passing the opposite of
        // areNotificationsEnabled(). The icon changes only when refreshView runs.
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openNotificationSettings(!presenter.areNotificationsEnabled());
            }
        });

        bindItemTitles(new int[]{R.string.string_notify_phone});
    }

    @Override
    public void refreshView() {
        // The open icon shows while areNotificationsEnabled() is true, the closed icon otherwise.
        if (presenter.areNotificationsEnabled()) {
            toggleView.setBackgroundResource(R.mipmap.icon_clickopen);
        } else {
            toggleView.setBackgroundResource(R.mipmap.icon_clickclose);
        }
    }

    public void bindItemTitles(@StringRes int[] titleResIds) {
        // Precondition: titleResIds must have no more entries than mItemViews, which holds one
        // view here. Otherwise the loop indexes past both settingItemHolders and mItemViews.
        int count = titleResIds.length;
        for (int i = 0; i < count; i++) {
            settingItemHolders[i] = new SettingsView.SettingsItemViewHolder(mItemViews[i]);
            settingItemHolders[i].mImageView.setVisibility(View.GONE);
            settingItemHolders[i].mItemTextView1.setText(titleResIds[0]);
        }
    }
}
