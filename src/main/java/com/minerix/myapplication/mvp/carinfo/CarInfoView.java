/*
 * Shows a device's car details as a list of label/value rows from the presenter and routes taps on
 * them to rename, bind, lend and unbind actions. initView builds the top bar, the row dividers,
 * the row adapter, the click routing and the rename dialog. It must run before dismissDialogs,
 * updateRows or showEditNameDialog, because they use the adapter and dialog it creates without
 * checking for null. The presenter callbacks post their work through ThreadUtils.postToMain and
 * check isAttached first, so they do nothing once the view is detached. Rows are told apart only
 * by comparing their label string with localized string resources.
 */
package com.minerix.myapplication.mvp.carinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.BindCarActivity;
import com.minerix.myapplication.activity.SearchLenderActivity;
import com.minerix.myapplication.dialog.EditCarInfoDialog;
import com.minerix.myapplication.dialog.My2ButtonDialog;
import com.minerix.myapplication.view.RecyclerVItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.topbar.TopBar;
import app.tire.util.RecyclerViewUtils;
import app.tire.util.ThreadUtils;
import app.device.AppHelper.DeviceHelper;
import device.detail.DeviceDetailPresenterImpl;
import device.detail.contract.DeviceDetailPresenter;
import device.detail.contract.DeviceDetailView;

public class CarInfoView extends DeviceDetailView {

    /**
     * Created on the first unBound call while the owner is authorized, then reused for later
     * calls.
     */
    public My2ButtonDialog unboundDialog;
    public CommonAdapter<String[]> infoAdapter;
    public EditCarInfoDialog editCarInfoDialog;
    /**
     * Assigned in initView and attached to the rename dialog's right button each time
     * showEditNameDialog runs.
     */
    public View.OnClickListener confirmClickListener;
    @BindView(R.id.textViewUnbound)
    public TextView mTextViewUnbound;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Only read here; dismissDialogs skips it while it is null.
     */
    public My2ButtonDialog disconnectDialog;


    @Override
    public DeviceDetailPresenter createPresenter() {
        return new DeviceDetailPresenterImpl();
    }

    @Override
    public void dismissDialogs() {
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) {
                    // Unlike the other two dialogs, this one has no null check, so it depends on
                    // initView having already run.
                    if(editCarInfoDialog.isShowing()) {
                        editCarInfoDialog.dismiss();
                    }
                    if (disconnectDialog!=null) {
                        if(disconnectDialog.isShowing()) {
                            disconnectDialog.dismiss();
                        }
                    }
                    if (unboundDialog!=null) {
                        if(unboundDialog.isShowing()) {
                            unboundDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDataChanged() {
        ThreadUtils.postToMain(new Runnable() {
            public void run() {
                if (isAttached()) {
                    // New data closes the whole screen rather than refreshing the rows.
                    activity.finish();
                }
            }
        });

    }

    @Override
    public void updateRows() {
        ThreadUtils.postToMain(new Runnable() {
            public void run() {
                if (isAttached()) {
                    infoAdapter.notifyDataSetChanged();
                    // 已绑定
                    boolean isBounded = DeviceHelper.hasOwnerAuthorization(presenter.getDeviceBean()) && !TextUtils.isEmpty(presenter.getDeviceName());
                    mTextViewUnbound.setVisibility(isBounded ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public void onDeviceNumberClick() {
        // The bind screen opens only when no device name is set; otherwise tapping this row does
        // nothing.
        if(TextUtils.isEmpty(presenter.getDeviceName())) {
            BindCarActivity.start(activity, null);
        }
    }

    public void showEditNameDialog() {
        // The dialog is shown first and then configured, so the prefilled name and its listener
        // are set on every opening.
        editCarInfoDialog.show();
        editCarInfoDialog.setCanceledOnTouchOutside(true);
        editCarInfoDialog.setCancelable(true);
        editCarInfoDialog.setRightButtonVisible(true);
        editCarInfoDialog.setRightClickListener(confirmClickListener);
        editCarInfoDialog.getEditTextDeviceDiyName().setText(DeviceHelper.getDisplayName(presenter.getDeviceBean()));
        // Moves the cursor to the end of the prefilled name; a 6-character name gives selection
        // index 6.
        editCarInfoDialog.mEditTextDeviceDiyName.setSelection(editCarInfoDialog.mEditTextDeviceDiyName.getText().length());
    }

    @OnClick({R.id.textViewUnbound})
    public void unBound() {
        // Only owner authorization is checked here, not the device name that updateRows also
        // requires before showing the link.
        boolean boundedDevice = DeviceHelper.hasOwnerAuthorization(presenter.getDeviceBean());
        if (boundedDevice) {
            if (unboundDialog == null) {
                // Confirming in the dialog calls presenter.unbindDevice; the other button gets a
                // null listener.
                unboundDialog = My2ButtonDialog.create(activity, R.string.string_tips, R.string.string_when_unbound_the_device_cannot_be_used, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.unbindDevice();
                    }
                });
            }
            unboundDialog.show();
        }
    }

    @Override
    public void initView() {
        TopBar.create(activity, R.string.string_car_info);
        // Adds a divider between rows; with the first divider hidden and the last one shown, a
        // line is drawn below the final row but not above the first.
        RecyclerVItemDecoration decoration = RecyclerViewUtils.addDividerDecoration(mRecyclerView, 1, 0.5f, R.color.colorGray333333);
        decoration.setShowFirstDivider(false);
        decoration.setShowLastDivider(true);
        infoAdapter = new CommonAdapter<String[]>(activity, R.layout.item_layout_vehicle_info, presenter.getInfoRows()) {
            @Override
            public void convert(ViewHolder holder, String[] item, int position) {
                // Each row is a label at index 0 and a value at index 1, so each array needs at
                // least two elements.
                holder.setText(R.id.itemTextView1, item[0]);
                holder.setText(R.id.itemTextView2, item[1]);
                // The five labels listed here hide the "more" arrow and every other row shows it;
                // the toggle image below is hidden for all rows.
                if (TextUtils.equals(item[0], StringUtils.getString(R.string.string_car_name)) ||
                        TextUtils.equals(item[0], StringUtils.getString(R.string.string_auto_unlock_range)) ||
                        TextUtils.equals(item[0], StringUtils.getString(R.string.string_dev_rssi)) ||
                        TextUtils.equals(item[0], StringUtils.getString(R.string.string_auto_unlock)) ||
                        TextUtils.equals(item[0], StringUtils.getString(R.string.string_device_number))
                        ) {
                    holder.getView(R.id.itemImageViewMore).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.itemImageViewMore).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.itemImageToggle).setVisibility(View.GONE);

            }
        };
        mRecyclerView.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped row is looked up again from presenter.getInfoRows() by position, and
                // its label picks the action: car name opens the rename dialog, device number goes
                // to onDeviceNumberClick, vehicle lend opens SearchLenderActivity, and default car
                // or any other label does nothing.
                String[] array = presenter.getInfoRows().get(position);
                if (TextUtils.equals(array[0], StringUtils.getString(R.string.string_car_name))) {
                    showEditNameDialog();
                } else if (TextUtils.equals(presenter.getInfoRows().get(position)[0], StringUtils.getString(R.string.string_default_car))) {
                    // default car row: no action
                } else if (TextUtils.equals(presenter.getInfoRows().get(position)[0], StringUtils.getString(R.string.string_device_number))) {
                    onDeviceNumberClick();
                } else if (TextUtils.equals(presenter.getInfoRows().get(position)[0], StringUtils.getString(R.string.string_vehicle_lend))) {
                    SearchLenderActivity.start(activity, presenter.getDeviceBean());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        editCarInfoDialog = new EditCarInfoDialog(activity);
        confirmClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = editCarInfoDialog.getDeviceDiyName();
                // An empty name only shows a toast, and no rename is requested.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort(R.string.string_please_input_car_name);
                } else {
                    presenter.rename(newName);
                }
            }
        };
    }

}
