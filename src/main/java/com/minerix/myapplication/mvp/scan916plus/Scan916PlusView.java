/*
 * Shows the device ids held by a BLE device-list presenter, each labelled bound or not bound, and
 * turns a tap on an unbound id into a binding flow. initView turns on scanning through Sink, then
 * builds an adapter backed directly by presenter.getDeviceIds(). A tap takes a 13-character serial
 * from the end of the id and checks it against AppHelper.DeviceHelper. It then runs two DeviceApi
 * calls in order on a worker thread: the information call gives the serial the second call needs.
 * On success the view shows a toast, finishes the activity stack and opens Plus916MainActivity.
 * refresh only redraws the list, on the main thread.
 */
package com.minerix.myapplication.mvp.scan916plus;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.bean.DeviceImformationBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.device.AppHelper;
import app.device.DeviceApi;
import app.device.net.ResponseHandler;
import app.ble.devicelist.BleDeviceListPresenterImpl;
import app.main.client.ui.bledevices.base.DeviceListPresenter;
import app.main.client.ui.bledevices.base.DeviceListView;
import app.delay.Sink;
import app.topbar.TopBar;
import app.tire.util.RecyclerViewUtils;
import app.tire.util.ThreadUtils;

public class Scan916PlusView extends DeviceListView {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.imageViewLoading)
    public ProgressBar mImageViewLoading;

    /**
     * Each instance keeps its own adapter, created in initView.
     */
    public CommonAdapter<String> bleAdapter;

    /**
     * Set from the device information response on the worker thread and read by the second call
     * right after it. Stays null until a lookup succeeds.
     */
    public String deviceSn = null;

    @Override
    public void initView() {
        TopBar.create(activity, R.string.str_ble_match);
        // Scanning is switched on before the list is built, so ids found later show up through
        // refresh.
        enableBleScan();

        RecyclerViewUtils.addDividerDecoration(mRecyclerView, 1, 0f, R.color.colorGray333333);
        // The adapter holds the presenter's list itself rather than a copy of it. The row position
        // passed to presenter.isKnown therefore points at the same entry as the id shown in that
        // row.
        bleAdapter = new CommonAdapter<String>(activity, R.layout.item_layout_ble_match, presenter.getDeviceIds()) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.textView1, s);
                boolean isBinded = presenter.isKnown(position);
                holder.setText(R.id.textView2, Utils.getApp().getString(isBinded ? R.string.string_bound : R.string.string_not_bound));
                holder.setTextColorRes(R.id.textView1, isBinded ? R.color.colorBlue3366FF : R.color.colorWhiteCCCCCC);
                holder.setTextColorRes(R.id.textView2, isBinded ? R.color.colorBlue3366FF : R.color.colorWhiteCCCCCC);
            }
        };
        mRecyclerView.setAdapter(bleAdapter);
        bleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Bound entries ignore taps entirely: no progress indicator and no request.
                if (presenter.isKnown(position)) {
                    return;
                }

                if (!presenter.isKnown(position)) {
                    showProgress(null);
                }

               //校验
                String id = presenter.getDeviceId(position);
                // Needs ids of at least 13 characters. For a 20-character id this keeps characters
                // 7 through 19.
                final String devsn = id.substring(id.length() - 13, id.length());
                // When this check accepts the serial, the progress shown above is hidden again and
                // no network call is made.
                if (AppHelper.DeviceHelper.isNotRestrictedModel(devsn)) {
                    hideProgress();
                    return;
                }


                // Both API calls block, so they run off the main thread. Every exit path below
                // hides the progress indicator.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {


                        //获取设备信息
                        ResponseHandler<DeviceImformationBean> responseHandlerForDeviceInfo = DeviceApi.getDeviceInformation(devsn, "10");
                        // If the information lookup fails, the flow stops here and deviceSn keeps
                        // its earlier value.
                        if (responseHandlerForDeviceInfo.isSucceeded()) {
                            DeviceImformationBean deviceImformationBean = responseHandlerForDeviceInfo.getData();
                            deviceSn = deviceImformationBean.getDevice_info().getIhdb_sn();
                        } else {
                            hideProgress();
                            return;
                        }

                        //绑定设备
                        ResponseHandler<?> response = DeviceApi.getDeviceInfoList("10", null, deviceSn, null);
                        if (response.isSucceeded()) {
                            hideProgress();

                            // The toast is posted to the main thread because this code runs on the
                            // worker thread.
                            ThreadUtils.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(activity.getResources().getText(R.string.string_bind_success));
                                }
                            });

                            // This activity is added to the stack before finishAll runs. The main
                            // screen is started only afterwards, with the serial from the
                            // information call.
                            activity.addToStack(Scan916PlusView.this.activity);
                            Scan916PlusView.this.activity.finishAll();

                            Plus916MainActivity.start(deviceSn, null, null);
                            return;
                        }
                        hideProgress();
                    }
                });


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void refresh() {
        // May be called from any thread. The isAttached check skips the redraw once the view is
        // detached.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) {
                    bleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public DeviceListPresenter createPresenter() {
        return new BleDeviceListPresenterImpl();
    }

    public final void enableBleScan() {
        // Passes true to Sink. This is the only call in this class that starts scanning.
        Sink.accept(true);
    }

}
