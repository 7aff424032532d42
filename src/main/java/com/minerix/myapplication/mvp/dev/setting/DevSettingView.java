/*
 * Builds the device settings screen. initView adds a top bar, wraps the presenter's item list in a
 * SettingItemAdapter and sends each row tap to onSettingItemClick. Its row binding also resizes
 * the two text views by locale and row title. onSettingItemClick picks an action by the tapped
 * row's title string resource: the rename dialog, a presenter call, or the learning screen.
 * refreshList redraws the whole list after the presenter changes its items, and does nothing until
 * initView has built the adapter.
 */
package com.minerix.myapplication.mvp.dev.setting;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.ConfigurationCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.LearningActivity;
import com.minerix.myapplication.adapter.SettingItemAdapter;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.SettingItemBean;
import com.minerix.myapplication.dialog.EditCarInfoDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.device.SelectedDeviceManager;
import app.device.setting.DeviceSettingPresenter;
import app.device.setting.SettingPresenter;
import app.device.setting.SettingView;
import app.topbar.TopBar;

import java.util.Locale;

public class DevSettingView extends SettingView {

    /**
     * Filled by DevSettingView_ViewBinding from R.id.recyclerView and set back to null by its
     * unbind, so it is only usable between those two calls.
     */
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;

    /**
     * Null until initView runs, which is why refreshList checks it before notifying.
     */
    public CommonAdapter<SettingItemBean> settingAdapter;


    @Override
    public void initView() {
        TopBar.create(getActivity(), R.string.string_settings);
        settingAdapter = new SettingItemAdapter(recyclerView, presenter.getItems()) {
            @Override
            public void convert(ViewHolder holder, SettingItemBean settingItemBean, int position) {
                // The parent binds the row's content first; the code below then overrides sizing.
                // Rows are recycled, so every branch sets both a max width and an auto-size range,
                // and a reused view never keeps another row's settings.
                super.convert(holder, settingItemBean, position);
                TextView itemTextView2 = holder.getView(R.id.itemTextView2);
                // The first locale of the current configuration decides the layout. English and
                // Farsi both match on language alone.
                Locale locale = ConfigurationCompat.getLocales(getActivity().getResources().getConfiguration()).get(0);
                // In English and Farsi the shake-to-open value needs a narrower, auto-sized text view
                if(Locale.ENGLISH.getLanguage().equalsIgnoreCase(locale.getLanguage()) || locale.getLanguage().equalsIgnoreCase("fa")){

                    // Only the shake-to-open row showing string_efforts_to_set_up_2 is capped at
                    // 100dp and may shrink from 16 down to 12 dip in 1 dip steps.
                    if(settingItemBean.getItemTitleId() == R.string.string_shake_it_off_open_door && settingItemBean.getItemValueId() == R.string.string_efforts_to_set_up_2){
                        itemTextView2.setMaxWidth(ConvertUtils.dp2px(100));
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(itemTextView2, 12, 16, 1, TypedValue.COMPLEX_UNIT_DIP);
                    }else{
                        // Other rows get their width limit removed, a 16 dip base size and a
                        // narrow 15 to 16 dip auto-size range.
                        itemTextView2.setMaxWidth(Integer.MAX_VALUE);
                        itemTextView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(itemTextView2, 15, 16, 1, TypedValue.COMPLEX_UNIT_DIP);
                    }
                }else{
                    itemTextView2.setMaxWidth(Integer.MAX_VALUE);
                    itemTextView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(itemTextView2, 15, 16, 1, TypedValue.COMPLEX_UNIT_DIP);
                }

                TextView itemTextView1 = holder.getView(R.id.itemTextView1);
                // The title column is wider for the auto-unlock row. dp2px scales by screen
                // density, so at density 2 the 190dp cap is 380px and the 165dp cap is 330px.
                if(settingItemBean.getItemTitleId() == R.string.str_auto_unlock){
                    itemTextView1.setMaxWidth(ConvertUtils.dp2px(190));
                }else{
                    itemTextView1.setMaxWidth(ConvertUtils.dp2px(165));
                }
            }
        };
        settingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's own data list, so the clicked bean is the one
                // that row shows.
                SettingItemBean settingItemBean = settingAdapter.getDatas().get(position);
                onSettingItemClick(settingItemBean, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void refreshList() {
        // This guards against a refresh that arrives before initView or after the view has been
        // detached.
        if (isAttached() && settingAdapter != null) {
            settingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public SettingPresenter createPresenter() {
        return new DeviceSettingPresenter();
    }

    /**
     * Each check compares the row's title resource; the first match handles the tap and returns.
     * Titles that match none of the checks do nothing.
     */
    public final void onSettingItemClick(SettingItemBean item, int position) {

        if (R.string.str_dev_name == item.getItemTitleId()) {
            final EditCarInfoDialog dialog = new EditCarInfoDialog(activity);
            dialog.show();
            // The listener is set after show(). An empty name only shows a toast and leaves the
            // dialog open. Otherwise the name goes to presenter.renameDevice, and this listener
            // does not dismiss the dialog.
            dialog.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String deviceName = dialog.getDeviceDiyName();
                    if (TextUtils.isEmpty(deviceName)) {
                        ToastUtils.showShort(R.string.string_please_input_car_name);
                        return;
                    }
                    presenter.renameDevice(deviceName);
                }
            });
            // The edit field is pre-filled with the row's current value, so the user edits the
            // existing name.
            dialog.getEditTextDeviceDiyName().setText(item.getItemValue());
            return;
        }

        if (R.string.str_control_model == item.getItemTitleId()) {
            presenter.openControlModel();
            return;
        }

        if (R.string.string_shake_it_off_open_door == item.getItemTitleId()) {
            presenter.openShake();
            return;
        }

        if (R.string.str_auto_unlock == item.getItemTitleId()) {
            presenter.openAutoUnlock();
            return;
        }
        if (R.string.str_learn_mode == item.getItemTitleId()) {
            // No action is taken when no device is selected. Otherwise the screen opens with the
            // device's getIbdr_devsn, getDevMode, getIhdb_control_key and getIbdr_pdid values and
            // true.
            ControlDevBean device = SelectedDeviceManager.getInstance().getDevice();
            if(device != null){
                LearningActivity.start(getActivity(),device.getIbdr_devsn(),device.getDevMode(),device.getIhdb_control_key(),device.getIbdr_pdid(),true);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_dev_setting;
    }
}
