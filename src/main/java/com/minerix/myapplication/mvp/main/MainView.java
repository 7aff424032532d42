/*
 * Home screen listing control devices. initView makes the status bar transparent, clears the
 * selected device, fills a banner with three bundled images, and builds a two-column grid over
 * presenter.getControlDevices(), drawing entries without a serial as an add-device tile. Tapping
 * such a tile or btnAdd opens SelectDevTypeActivity; tapping a real device stores it in
 * SelectedDeviceManager and asks the presenter to return to it. showControlDevices redraws the
 * grid on the main thread, and btnMenu opens SettingsActivity.
 */
package com.minerix.myapplication.mvp.main;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.SelectDevTypeActivity;
import com.minerix.myapplication.activity.SettingsActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.view.GridItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.controldevice.ControlDevicePresenter;
import app.controldevice.base.ControlDeviceBasePresenter;
import app.controldevice.base.ControlDeviceView;
import app.device.SelectedDeviceManager;
import app.device.AppHelper.DeviceHelper;
import app.tire.util.ThreadUtils;
import app.statusbar.StatusBarUtils;

import java.util.LinkedList;
import java.util.List;

public class MainView extends ControlDeviceView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.topPanel)
    public Banner<Integer, BannerImageAdapter<Integer>> topPanel;
    @BindView(R.id.btnAdd)
    public ImageView btnAdd;
    @BindView(R.id.btnMenu)
    public ImageView btnMenu;

    /**
     * Created in initView; showControlDevices skips the refresh while it is still null.
     */
    public CommonAdapter<ControlDevBean> adapter;
    /**
     * Banner data: drawable resource ids, each set as an image background in onBindView.
     */
    public List<Integer> bannerImages = new LinkedList<>();

    @Override
    public void initView() {
        StatusBarUtils.setTranslucent(activity);
        //状态栏纯色
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(activity, false);

        // Cleared so this screen starts with no chosen device until an item is tapped.
        SelectedDeviceManager.getInstance().setDevice(null);

        // 添加图片
        bannerImages.add(R.mipmap.img_sc100_guangao);
        bannerImages.add(R.mipmap.img_tpms_guangao);
        bannerImages.add(R.mipmap.img_sw916plus_guangao);

        topPanel.setBackground(null);
        // The activity is registered as lifecycle observer, tying the banner to its lifecycle;
        // CircleIndicator draws the page dots.
        topPanel.addBannerLifecycleObserver(getActivity()).setAdapter(new BannerImageAdapter<Integer>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setBackgroundResource(data);
            }
        }).setIndicator(new CircleIndicator(getActivity()));

        // The adapter shows the list returned by getControlDevices at this call and binds each
        // item through convert.
        adapter = new CommonAdapter<ControlDevBean>(activity, R.layout.layout_main_item, presenter.getControlDevices()) {

            @Override
            public void convert(ViewHolder holder, ControlDevBean device, int i) {
                // The params are read here, changed per case and written back at the end, which
                // moves the devType title vertically.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.
                        getView(R.id.devType).getLayoutParams();
                // A null entry or an empty getIbdr_devsn marks the add slot: no icon, the
                // add-device title, a blank name, and the title pinned to the top by bias 0.
                if (device == null || TextUtils.isEmpty(device.getIbdr_devsn())) {
                    //显示加号键
                    //隐藏图标
                    holder.setVisible(R.id.imgDevIcon, false);
                    //显示“添加设备”标题
                    holder.setText(R.id.devType, activity.getString(R.string.str_add_dev));

                    //底部名称
                    holder.setText(R.id.devName, "");
                    holder.setVisible(R.id.devNameDes, false);

                    layoutParams.verticalBias = 0f;
                } else {
                    holder.setVisible(R.id.devNameDes, false);

                    //显示类型图标
                    holder.setVisible(R.id.imgDevIcon, true);
                    // -1 means the type has no icon; the image is cleared so a recycled holder
                    // does not keep a previous device's icon.
                    int typeIconId = device.getDevTypeIcon();
                    if (typeIconId != -1) {
                        holder.setImageResource(R.id.imgDevIcon, typeIconId);
                    } else {
                        holder.setImageDrawable(R.id.imgDevIcon, null);
                    }

                    //设置类型
                    int devTypeTitleId = device.getDevTypeDes();
                    // -1 again means no description, so the generic device-type string is shown
                    // instead.
                    if (devTypeTitleId != -1) {
                        String devTypeTitle = activity.getString(devTypeTitleId);
                        holder.setText(R.id.devType, devTypeTitle);
                    } else {
                        holder.setText(R.id.devType, activity.getString(R.string.str_dev_type));
                    }
                    //底部设备名称
                    holder.setText(R.id.devName, DeviceHelper.getDisplayName(device));

                    // Bias 0.5 centres the title between its constraints for real devices.
                    layoutParams.verticalBias = .5f;
                }
                holder.getView(R.id.devType).setLayoutParams(layoutParams);
            }
        };
        // Two columns; the decoration spaces the cells and adds a bottom offset of 12.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        GridItemDecoration decoration = new GridItemDecoration(9);
        decoration.setBottomOffset(12f);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ControlDevBean device = adapter.getDatas().get(position);
                // Same test as convert, so taps match what the tile shows: add tiles open
                // SelectDevTypeActivity and return before the selection changes.
                if (device == null || TextUtils.isEmpty(device.getIbdr_devsn())) {
                    activity.startActivity(new Intent(activity, SelectDevTypeActivity.class));
                    return;
                }
                // Stored first, so the device is set when returnToDevice runs with the
                // slide-in-from-right and no-motion animation ids.
                SelectedDeviceManager.getInstance().setDevice(device);
                // 点击控制设备
                presenter.returnToDevice(R.anim.in_from_right, R.anim.anim_no);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void showControlDevices() {
        // Checked on the calling thread before posting; notifyDataSetChanged itself runs later on
        // the main thread.
        if (adapter != null && isAttached()) {
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @OnClick({R.id.btnAdd, R.id.btnMenu})
    public void viewClick(View v) {
        // Only btnAdd and btnMenu route here, so any other id is the menu button.
        if (v.getId() == R.id.btnAdd){
            //添加设备
            activity.startActivity(new Intent(activity,SelectDevTypeActivity.class));
        }else {
            activity.startActivity(new Intent(activity,SettingsActivity.class));
        }
    }

    @Override
    public ControlDeviceBasePresenter createPresenter() {
        return new ControlDevicePresenter();
    }
}
