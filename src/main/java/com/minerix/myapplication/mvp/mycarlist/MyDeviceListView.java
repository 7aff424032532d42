/*
 * Device list screen: initView builds a RecyclerView whose adapter draws each ControlDevBean from
 * presenter.getControlDevices(), and a tap opens CarInfoActivity for the device at that position
 * in the same list. refreshView may be called from any thread. It posts a rebind to the main
 * thread, which requires initView to have set adapter first.
 */
package com.minerix.myapplication.mvp.mycarlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.CarInfoActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.view.RecyclerVItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.device.AppHelper;
import devicelist.DeviceListBasePresenter;
import devicelist.DeviceListBaseView;
import devicelist.DeviceListPresenter;
import app.tire.util.LanguageUtils;
import app.tire.util.RecyclerViewUtils;
import app.tire.util.ThreadUtils;

public class MyDeviceListView extends DeviceListBaseView {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public CommonAdapter<ControlDevBean> adapter;

    @Override
    public DeviceListBasePresenter createPresenter() {
        return new DeviceListPresenter();
    }

    @Override
    public void initView() {
        fragment.hideStatusView();
        // Transparent gaps of 11 units act as spacing between cards, with none above the first
        // card or below the last.
        RecyclerVItemDecoration decoration = RecyclerViewUtils.addDividerDecoration(mRecyclerView, LinearLayout.VERTICAL, 11f, android.R.color.transparent);
        decoration.setShowLastDivider(false);
        decoration.setShowFirstDivider(false);
        adapter = new CommonAdapter<ControlDevBean>(fragment.getContext(), R.layout.item_layout_my_device, presenter.getControlDevices()) {
            @Override
            public void convert(ViewHolder holder, ControlDevBean devBean, int position) {
                String text = fragment.getString(R.string.string_type) + ":";
                // result is not used
                LanguageUtils.checkLocale(fragment.getContext());
                // Owned devices get the "my" label in one color and all other devices get the
                // "borrow" label in another. Both colors are fully opaque ARGB values.
                if (AppHelper.DeviceHelper.hasOwnerAuthorization(devBean)) {
                    text += fragment.getString(R.string.string_my);
                    holder.setTextColor(R.id.textViewMy, 0xff8c90fe);
                } else {
                    text += fragment.getString(R.string.string_borrow);
                    holder.setTextColor(R.id.textViewMy, 0xff07b0cb);
                }
                holder.setText(R.id.textViewMy, text);
                holder.setText(R.id.textView1, fragment.getString(R.string.string_car_name) + ": " + AppHelper.DeviceHelper.getDisplayName(devBean));
                holder.setText(R.id.textView2, fragment.getString(R.string.string_device_number) + ": " + AppHelper.DeviceHelper.getDevsn(devBean));
                // The current-state text is hidden for every row in this list.
                holder.setVisible(R.id.textViewCurrentState, false);
            }

        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                openCarInfo(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public void refreshView() {
        // Adapter updates are posted to the main thread, and isAttached() skips them once the view
        // is no longer attached, so a late refresh does not touch a detached list.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) adapter.notifyDataSetChanged();
            }
        });
    }

    public final void openCarInfo(int position) {
        // The position comes from the adapter, so it indexes the list the presenter returns. If
        // that list changed without a refresh, the index can point to a different device than the
        // one shown.
        ControlDevBean controlDevBean = presenter.getControlDevices().get(position);
        CarInfoActivity.start(fragment.getContext(), controlDevBean);
    }

}
