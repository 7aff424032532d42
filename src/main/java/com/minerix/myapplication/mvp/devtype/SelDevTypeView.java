/*
 * Lists the device types the presenter supplies and starts the add flow for the one tapped. Each
 * row shows the title and icon the presenter derives from its map. The same title resource decides
 * the action: a direct car bind, a two-mode action sheet, the TPMS bind screen, or a three-way add
 * dialog. The dialog's manual entry checks the typed serial, then bindDevice runs two server calls
 * on a worker thread. On success it closes the activity stack and opens Plus916MainActivity with
 * the bound serial, which it also keeps in deviceSn.
 */
package com.minerix.myapplication.mvp.devtype;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valratix.lib.dialog.alertview.AlertView;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.BindCarActivity;
import com.minerix.myapplication.activity.BindTpmsActivity;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.activity.QRCodeScanActivity;
import com.minerix.myapplication.activity.Scan916PlusActivity;
import com.minerix.myapplication.bean.DeviceImformationBean;
import com.minerix.myapplication.dialog.EditDialog;
import com.minerix.myapplication.dialog.NewBottomDialog;
import com.minerix.myapplication.view.GridItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.device.DeviceApi;
import app.device.net.ResponseHandler;
import app.device.AppHelper.DeviceHelper;
import app.device.type.DeviceTypePresenter;
import app.device.type.TypeSelectPresenter;
import app.device.type.TypeSelectView;
import app.topbar.TopBar;
import app.common.base.util.PermissionUtils;
import app.tire.util.TextViewUtils;
import app.tire.util.ThreadUtils;
import app.lib.ui.dialog.alert.OnAlertItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelDevTypeView extends TypeSelectView {

    @BindView(R.id.recyclerView)
    public RecyclerView           recyclerView;
    /**
     * Each item is a map from the presenter; only the presenter's getTitleId and getDevTypeIcon
     * read it.
     */
    public CommonAdapter<HashMap<String,Object>> devTypeAdapter;

    /**
     * Overwritten by bindDevice with the serial the server returns, even when that serial does not
     * match the one typed; null before any bind attempt.
     */
    public String deviceSn = null;

    @Override
    public TypeSelectPresenter createPresenter() {
        return new DeviceTypePresenter();
    }

    @Override
    public void initView() {

        TopBar.create(activity, R.string.str_select_dev_tip);

        devTypeAdapter = new CommonAdapter<HashMap<String,Object>>(
                activity,
                R.layout.layout_select_dev_type_item,
                presenter.getDevTypes()) {
            @Override
            public void convert(ViewHolder holder, HashMap<String,Object> devTypeInfo, int position) {
                holder.setText(R.id.devType, activity.getString(presenter.getTitleId(devTypeInfo))).setBackgroundRes(R.id.imgDevIcon, presenter.getDevTypeIcon(devTypeInfo));
            }
        };
        recyclerView.setAdapter(devTypeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The recycler view gets a vertical linear layout and a GridItemDecoration built with 0.
        recyclerView.addItemDecoration(new GridItemDecoration(0));
        devTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Titles outside the four checked below leave the tap with no action.
                int titleId = presenter.getTitleId(devTypeAdapter.getDatas().get(position));
                if (titleId == R.string.str_838ex) {
                    BindCarActivity.start(activity, null);
                } else if(titleId == R.string.str_sc100_bt){
                    showBindModeSheet();
                }else if(titleId == R.string.str_tpms){
                    // This registers the activity with its stack, the same call bindDevice makes
                    // before finishAll.
                    activity.addToStack(activity);
                    BindTpmsActivity.start(activity);
                }else if(titleId == R.string.str_916Plus){
                    showAddModeDialog();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    /**
     * Shows progress, then does blocking API work on a worker thread. If the information request
     * fails, only the progress is hidden, with no message. The returned serial must equal devSn
     * exactly, as TextUtils.equals compares case-sensitively; a mismatch shows str_device_dismiss.
     * When getDeviceInfoList succeeds, the bind counts as done; otherwise str_tire_isbind is
     * shown.
     */
    public final void bindDevice(String devSn) {
        showProgress(null);
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                ResponseHandler<DeviceImformationBean> response = DeviceApi.getDeviceInformation(devSn, "10");

                if (response.isSucceeded()) {
                    deviceSn = response.getData().getDevice_info().getIhdb_sn();
                    if (TextUtils.equals(deviceSn, devSn)) {

                        if (DeviceApi.getDeviceInfoList("10", null, deviceSn, null).isSucceeded()) {
                            // Only this success toast is posted to the main thread; the other
                            // toasts and the progress calls run on the worker thread.
                            ThreadUtils.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(activity.getResources().getText(R.string.string_bind_success));
                                }
                            });
                            hideProgress();
                            // The activity is added to the stack before finishAll, so it closes
                            // along with the others before the main screen opens for the bound
                            // serial.
                            activity.addToStack(activity);
                            activity.finishAll();
                            Plus916MainActivity.start(deviceSn,null,null);
                        } else {
                            ToastUtils.showShort(activity.getResources().getText(R.string.str_tire_isbind));
                            hideProgress();
                        }

                    } else {
                        ToastUtils.showShort(R.string.str_device_dismiss);
                        hideProgress();
                    }
                }else{
                    hideProgress();
                }
            }
        });
    }

    /**
     * The scan screen starts only when requestPermission returns true; otherwise this method
     * starts nothing.
     */
    public final void startQrScan() {
        int index = Integer.parseInt("16101");
        if (PermissionUtils.requestPermission(activity, PermissionUtils.permission, 5)) {
            QRCodeScanActivity.start(activity, index);
        }
    }

    public final void showBindModeSheet() {

        AlertView mAlertView = new AlertView(activity.getString(R.string.str_select_mode), null, activity.getString(R.string.string_cancel),
                new String[]{activity.getString(R.string.str_mode_car), activity.getString(R.string.str_mode_door)},
                null, getActivity(), AlertView.Style.ActionSheet, new OnAlertItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Negative positions are ignored. Position 0 passes "10" to BindCarActivity, and
                // any other position passes "20".
                if(position<0)return;
                if (position == 0) {
                    BindCarActivity.start(activity, "10");
                } else {
                    BindCarActivity.start(activity, "20");
                }

            }
        }, R.color.colorGray333333, R.color.colorGray333333, R.color.colorGray333333) {
            @Override
            public int getMargin() {
                // This override gives the sheet a 10dp margin.
                return ConvertUtils.dp2px(10);
            }
        };
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * The dialog's which value indexes sTitle in the order built here: 0 starts the QR scan, 1 the
     * manual serial entry, 2 the BLE scan screen. The dialog is dismissed before any of these
     * runs.
     */
    public final void showAddModeDialog() {
        List<String> sTitle = new ArrayList<>();
        sTitle.add(activity.getResources().getString(R.string.str_qrcode_match_02));
        sTitle.add(activity.getResources().getString(R.string.string_vehicle_manage7));
        sTitle.add(activity.getResources().getString(R.string.str_scan_ble_add));
        new NewBottomDialog(getActivity(), activity.getResources().getString(R.string.str_select_add_mode), sTitle) {
            @Override
            public void onItemSelected(int which, String s) {
                dismiss();
                if (which == 0) {
                    startQrScan();
                }
                if (which == 1) {
                    final EditDialog dialog = new EditDialog(SelDevTypeView.this.getActivity());
                    dialog.setup(R.string.string_vehicle_manage7, R.string.string_vehicle_manage8, null, null);
                    dialog.setCancelable(true);
                    // Shown first: its views exist only then, and show() sets its own button
                    // listeners, which the checking listener below replaces.
                    dialog.show();
                    // Entry is limited to a numeric keypad on a single line.
                    TextViewUtils.setNumericKeypad(dialog.editContent);
                    dialog.editContent.setSingleLine();
                    dialog.mTextViewRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This local deviceSn shadows the field; the field changes only inside
                            // bindDevice.
                            String deviceSn = dialog.getContent();
                            // The checks run in order: empty, length other than 13, then an
                            // unknown model prefix per DeviceHelper. For example, a 12-character
                            // entry fails the length check and shows str_input_tips. On any
                            // failure the dialog stays open; only an entry that passes all three
                            // dismisses it and calls bindDevice.
                            if (TextUtils.isEmpty(deviceSn)) {
                                ToastUtils.showShort(R.string.string_vehicle_manage8);
                                return;
                            } else if(deviceSn.length() !=13){
                                ToastUtils.showShort(R.string.str_input_tips);
                                return;
                            }else if(!DeviceHelper.hasKnownModelPrefix(deviceSn)){
                                ToastUtils.showShort(R.string.str_input_tips);
                                return;
                            }

                            dialog.dismiss();
                            bindDevice(deviceSn);
                        }
                    });
                }

                if(which==2){
                    Scan916PlusActivity.start(activity);
                }
            }
        }.show();
    }

}
