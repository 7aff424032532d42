/*
 * Drives the settings screen: it binds seven menu rows, fills them from a presenter-supplied list
 * of icon and text resource pairs, and opens whatever activity the presenter returns for a tapped
 * position. The second row becomes a gesture password toggle, and refresh() redraws it from
 * AppDataStore. There are two exit paths. A confirmation dialog logs out locally at once, while
 * LogoffDialog first asks DeviceApi and logs out only on success. When AppLog.isSkipEmpty() holds,
 * a title-bar button mails the log file, and that upload's Disposable is kept in one field that a
 * new upload or onDestroyed cancels. initView must run before refresh or showMenu, because it sets
 * toggleView and allocates itemHolders.
 */
package com.minerix.myapplication.mvp.settings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.CreateGesturePasswordActivity;
import com.minerix.myapplication.activity.LoginActivity;
import com.minerix.myapplication.dialog.My2ButtonDialog;

import app.helper.MainThreadCallback;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.net.ResponseHandler;
import app.device.version.VersionProvider;
import app.helper.AppLog;
import app.helper.MailSender;
import app.settings.menu.SettingsPresenter;
import app.settings.menu.base.SettingsPresenterBase;
import app.settings.menu.base.SettingsViewBase;
import app.dialog.LogoffDialog;
import app.topbar.TopBar;
import com.blankj.utilcode.util.FileUtils;
import libs.ui.kit.graphics.TintUtils;
import libs.ui.kit.graphics.menu.MenuHelper;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses activity, presenter, showProgress and hideProgress from SettingsViewBase; the presenter
 * instance comes from createPresenter.
 */
public class SettingsView extends SettingsViewBase {
    /**
     * Array order follows this id list, not the numbers in the ids: index 1 is item2 (the toggle
     * row) and index 2 is item6, so menu entry 2 from showMenu lands on the item6 view.
     */
    @BindViews({
            R.id.item1,
            R.id.item2,
            R.id.item6,
            R.id.item7,
            R.id.item3,
            R.id.item4,
            R.id.item5})
    public View[]mItemViews;
    /**
     * Assigned in initView; refresh dereferences it, so refresh must not run earlier.
     */
    public View toggleView;
    public MenuHelper menuHelper = new MenuHelper();
    /**
     * Sized to all seven rows in initView but filled only by showMenu, up to menus.size() entries;
     * showLoginAccount reads a slot by index, so showMenu must have covered that index first.
     */
    public SettingsItemViewHolder[]itemHolders;
    /**
     * Built on the first logout tap and reused afterward, so the dialog and its listener are
     * created once.
     */
    public My2ButtonDialog logoutDialog;

    @Override
    public void initView() {
        TopBar topBar = TopBar.create(activity, R.string.str_mine);
        // The upload button is added only while AppLog.isSkipEmpty() returns true.
        if(AppLog.isSkipEmpty()){
            menuHelper.addRightButton(topBar.titleView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadLogs();
                }
            },10,true);
        }

        // Allocation only; each holder is created per row in showMenu.
        itemHolders = new SettingsItemViewHolder[mItemViews.length];
        // the second item carries the gesture password toggle instead of the arrow
        mItemViews[1].findViewById(R.id.itemImageViewMore).setVisibility(View.GONE);
        toggleView = mItemViews[1].findViewById(R.id.itemImageToggle);
        toggleView.setVisibility(View.VISIBLE);
        // With a stored gesture password a tap turns the feature off and redraws the toggle;
        // without one it opens the creation screen and changes nothing here.
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppDataStore.hasGesturePassword()){
                    AppDataStore.setGesturePasswordEnabled(false);
                    refresh();
                }else{
                    CreateGesturePasswordActivity.start(activity);
                }
            }
        });
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Cancels a log upload that uploadLogs may still have running.
        disposeRequest();
    }

    @OnClick(R.id.textViewLogout)
    public void onClick() {
        if (logoutDialog == null) {
            // Only the second listener is given; it runs the local logout directly, with no server
            // request, unlike the logoff path.
            logoutDialog = My2ButtonDialog.create(activity, R.string.string_tips, R.string.string_is_logout, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout();
                }
            });
        }
        logoutDialog.show();
    }

    @Override
    public void showLogoffConfirm(){
        // Every message the dialog reports is also shown as a toast, and confirming dismisses the
        // dialog before the server request starts.
        LogoffDialog logoffDialog = new LogoffDialog(getActivity(), true){
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                ToastUtils.showShort(msg);
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                requestLogout();
            }
        };
        logoffDialog.show();

        // recolor the dialog background and icon
        Drawable tint1= TintUtils.tint(logoffDialog.binding.getRoot().getChildAt(0).getBackground(), Color.parseColor("#323244"));
        logoffDialog.binding.getRoot().getChildAt(0).setBackground(tint1);
        Drawable tint2= TintUtils.tint(logoffDialog.binding.btnClose.getDrawable(), -1);
        logoffDialog.binding.btnClose.setImageDrawable(tint2);
    }

    @Override
    public void refresh(){
        // Reads the stored state each time, so call it after anything that changes the gesture
        // password, as the toggle listener does.
        if(AppDataStore.hasGesturePassword())
            toggleView.setBackgroundResource(R.mipmap.icon_clickopen);
        else
            toggleView.setBackgroundResource(R.mipmap.icon_clickclose);
    }

    /**
     * Holds only the latest upload; uploadLogs cancels the previous one before replacing it.
     */
    public Disposable disposable;
    public final void disposeRequest(){
        // Null before any upload and skipped once disposed, so repeated calls do nothing extra.
        if(disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
    /**
     * Second step of the logoff path: asks the device API first and runs logout() only when the
     * response reports success.
     */
    public final void requestLogout(){
        DeviceApi.fetchDeviceStatusAsync(new MainThreadCallback<ResponseHandler<String>>(){
            @Override
            public void onComplete() {
                super.onComplete();
                showProgress(getActivity().getString(R.string.str_logffing));
            }

            @Override
            public void onSuccess(ResponseHandler<String> handler) {
                hideProgress();
                // A toast on failure appears only when the network is disconnected; a failed
                // response while connected just hides the progress.
                if(handler.isSucceeded()){
                    ToastUtils.showShort(getActivity().getString(R.string.str_logff_success));
                    logout();
                }else if(!NetworkUtils.isConnected()){
                    ToastUtils.showShort(getActivity().getString(R.string.str_network_disconnect));
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error shows the throwable's message as a toast and never logs out.
                super.onError(e);
                hideProgress();
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public boolean needsMainThread() {
                // Asks for these callbacks on the main thread, where the toasts and progress calls
                // run.
                return true;
            }
        });
    }
    public final void uploadLogs(){
        // Cancels any earlier upload so only one mail send is tracked at a time.
        disposeRequest();
        File logFile = AppLog.getLogFile();
        // With no log file the user only sees the strNoLogs toast and nothing is sent.
        if(logFile!=null && logFile.exists()){
            List<File> files = new ArrayList<>();
            files.add(logFile);
            // Mail body lists manufacturer, model, Android release and SDK level, app version name
            // and code, and a fixed channel line.
            String content = "详细见附件！\n" +
                    "************* Android设备信息 ****************\n" +
                    "     Device Manufacturer: "+Build.MANUFACTURER+"\n" +
                    "     Device Model       : "+Build.MODEL+"\n" +
                    "     Android Version    : "+ Build.VERSION.RELEASE +"\n" +
                    "     Android SDK        : "+ Build.VERSION.SDK_INT +"\n" +
                    "     App VersionName    : "+ VersionProvider.getVersionName(true) +"\n" +
                    "     App VersionCode    : "+ AppUtils.getAppVersionCode() +"\n" +
                    "     App Channel    : defaultFlavor\n" +
                    "************* Android设备信息 ****************\n\n";

            // The listener shows progress on start; on finish it hides progress, toasts the
            // result, and deletes the log file only after a successful send, so after a failure
            // the file is still there for another try.
            disposable = MailSender.getInstance().send("日志反馈：绑定log_国外统一APP_SC100产品", content, files, true, "绑定log_国外统一APP_SC100产品日志文件", new MailSender.SendListener() {
                @Override
                public void onResult(boolean result) {
                    LogUtils.i(">>>>>>>>>>>>上传结果：" + result);
                    ToastUtils.showShort(result ? "upload success" : "upload fail");
                    hideProgress();
                    if (result) {
                        AppLog.deleteLogFile();
                    }
                }

                @Override
                public void onStart() {
                    LogUtils.i(">>>>>>>>>>>>开始执行上传");
                    showProgress("upload...");
                }
            });
        }else{
            ToastUtils.showShort(R.string.strNoLogs);
        }
    }
    /**
     * Runs the presenter's logout, deletes the log folder under the external cache directory, then
     * opens LoginActivity; this screen is not finished here.
     */
    public final void logout(){
        presenter.onLogout();
        FileUtils.delete(Utils.getApp().getExternalCacheDir().getAbsolutePath()+"/log/");
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void showLoginAccount(String account,int index){
        // index must be a row that showMenu already built; otherwise the holder slot is still
        // null.
        itemHolders[index].mItemTextView2.setText(account);
    }
    @Override
    public void showMenu(ArrayList<int[]> menus){
        // Binds rows 0 to count-1 in mItemViews order, and rows beyond count get no holder or
        // listener. Each int[] holds an icon resource at [0] and a string resource at [1]. For
        // example, menus.get(2) sets the icon and text of the item6 view.
        int count  = menus.size();
        for(int i = 0;i<count;++i){
            itemHolders[i] = new SettingsItemViewHolder(mItemViews[i]);
            SettingsItemViewHolder holder = itemHolders[i];
            holder.mImageView.setBackgroundResource(menus.get(i)[0]);
            int str_id = menus.get(i)[1];
            holder.mItemTextView1.setText(str_id);

            // The login account row hides its arrow; its second text is filled later by
            // showLoginAccount.
            if(str_id==R.string.string_login_account){
                holder.mItemImageViewMore.setVisibility(View.GONE);
            }
            // Final copy of i for the listener; the presenter picks the target per position, and a
            // null result makes the tap do nothing.
            final int position = i;
            mItemViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Class targetActivity = presenter.getTargetActivity(position);
                    if (targetActivity != null)
                        activity.startActivity(new Intent(activity,targetActivity));
                }
            });
        }
    }
    @Override
    public SettingsPresenterBase createPresenter() {
        return new SettingsPresenter();
    }


    /**
     * Binds one row's icon, two texts and arrow from the row view passed in.
     */
    public static class SettingsItemViewHolder{
        @BindView(R.id.itemImageView)
        public ImageView mImageView;
        @BindView(R.id.itemTextView1)
        public TextView mItemTextView1;
        @BindView(R.id.itemTextView2)
        public TextView mItemTextView2;
        @BindView(R.id.itemImageViewMore)
        public ImageView mItemImageViewMore;
        public SettingsItemViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

}
