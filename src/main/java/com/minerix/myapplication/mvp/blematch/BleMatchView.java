/*
 * Lists the sensor IDs found by a BLE scan and returns the one the user picks to the calling
 * activity. initView builds an adapter over the presenter's device list, and onDeviceFound
 * refreshes it on the main thread as results arrive. Tapping an unbound entry shows progress and
 * queries DeviceApi on a worker thread, using the first 13 characters of the ID as the serial.
 * Only when the serial in the response matches are the parsed sensor values packed into an Intent,
 * sent back with result code 1, and the activity finished.
 */
package com.minerix.myapplication.mvp.blematch;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.DeviceImformationBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.ble.scan.BleScanPresenterImpl;
import app.ble.scan.base.BleScanPresenter;
import app.ble.scan.base.BleScanView;
import app.delay.Sink;
import app.device.DeviceApi;
import app.device.net.ResponseHandler;
import app.tire.util.RecyclerViewUtils;
import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;
import app.topbar.TopBar;

import java.util.ArrayList;
import java.util.List;

public class BleMatchView extends BleScanView {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    private List<String> deviceIds = new ArrayList<>();

    @Override
    public void initView() {
        TopBar.create(activity, R.string.str_ble_match);
        setupStatusBar();

        RecyclerViewUtils.addDividerDecoration(mRecyclerView, 1, 0.0F, R.color.colorGray333333);
        // The adapter reads the list returned by presenter.getDeviceIds(). onDeviceFound only
        // calls notifyDataSetChanged, so new devices show up only if that same list is filled in
        // place.
        bleAdapter = new CommonAdapter<String>(activity, R.layout.item_layout_ble_match, presenter.getDeviceIds()) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                // Only the first 13 characters are shown; an ID shorter than 13 characters would
                // make substring throw.
                holder.setText(R.id.textView1, s.substring(0, 13));
                boolean bound = presenter.checkDevice(position);
                holder.setText(R.id.textView2,
                        Utils.getApp().
                                getString(bound ?
                                        R.string.string_bound :
                                        R.string.string_not_bound));
                // Bound entries get the blue color and unbound ones the light gray, applied to
                // both text views.
                int idx = bound ? R.color.colorBlue3366FF : R.color.colorWhiteCCCCCC;
                holder.setTextColorRes(R.id.textView1, idx);
                holder.setTextColorRes(R.id.textView2, idx);
            }
        };
        mRecyclerView.setAdapter(bleAdapter);
        bleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Taps on entries the presenter reports as bound are ignored.
                if (presenter.checkDevice(position)) {
                    return;
                }
                if (!presenter.checkDevice(position))
                    showProgress(null);

                // This 13-character prefix is both the serial sent to the server and the
                // device_num returned to the caller.
                final String sn = presenter.getDeviceId(position).substring(0, 13);
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        // This is a blocking request, which is why the whole lookup runs inside
                        // ThreadUtils.execute rather than on the UI thread.
                        ResponseHandler<DeviceImformationBean> responseHandler = DeviceApi.getDeviceInformation(sn, "10");
                        if (responseHandler.isSucceeded()) {
                            hideProgress();
                            // Proceeds only when the serial in the response equals the requested
                            // one exactly. Any other value falls through to the dismiss toast.
                            if (TextUtils.equals(responseHandler.getData().getDevice_info().getIhdb_sn(), sn)) {
                                // Reading the intent and finishing the activity are posted to the
                                // main thread.
                                ThreadUtils.postToMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        // getExtras() must be non-null here, or this line throws.
                                        // A missing tyre_type key gives 0.
                                        int tyreType = activity.getIntent().getExtras().getInt("tyre_type", 0);

                                        Intent intent = new Intent();
                                        intent.putExtra("device_num", sn);
                                        intent.putExtra("tyre_type", tyreType);
                                        String deviceId = presenter.getDeviceId(position);
                                        // The pressure and voltage extras are parsed from the full
                                        // sensor ID, while tire_tp carries the raw ID itself.
                                        intent.putExtra("tire_press", TireSensorUtils.parsePressure(deviceId));
                                        intent.putExtra("tire_tp", presenter.getDeviceId(position));
                                        intent.putExtra("tire_voltage", TireSensorUtils.parseBatteryVoltage(presenter.getDeviceId(position)));
                                        // byte_11 receives the same parsed battery voltage as
                                        // tire_voltage.
                                        intent.putExtra("byte_11", TireSensorUtils.parseBatteryVoltage(presenter.getDeviceId(position)));
                                        // The caller sees result code 1 only on a matched serial.
                                        // On any failure the activity stays open.
                                        activity.setResult(1, intent);
                                        activity.finish();
                                    }
                                });
                            } else {
                                ToastUtils.showShort(R.string.str_device_dismiss);
                            }
                        } else {
                            // A failed request only hides the progress indicator, with no message
                            // to the user.
                            hideProgress();
                        }
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onDeviceFound() {
        // The refresh is posted to the main thread. The isAttached check skips it once the view is
        // detached, so a late scan result does not touch a dead adapter.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) {
                    bleAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    public final void setupStatusBar() {
        Sink.accept(true);
    }

    @BindView(R.id.imageViewLoading)
    public ProgressBar mImageViewLoading;

    @Override
    public BleScanPresenter createPresenter() {
        // A fresh presenter is returned on each call.
        return new BleScanPresenterImpl();
    }

    /**
     * Each instance holds its own adapter, created in initView.
     */
    public CommonAdapter<String> bleAdapter;
}
