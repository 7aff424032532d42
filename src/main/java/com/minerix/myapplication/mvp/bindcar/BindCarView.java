/*
 * Lists the presenter's devices and lets the user bind one that is not yet bound. A tip dialog
 * opens first, and its OK button turns on the loading spinner. Tapping an unbound row shows the
 * binding dialog and hands the position to the presenter. The presenter later calls
 * dismissDialogs, refreshAdapter or showBindResult, which post their UI work to the main thread.
 * onDestroyed closes every dialog still open.
 */
package com.minerix.myapplication.mvp.bindcar;

import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.dialog.BindingDialog;
import com.minerix.myapplication.dialog.My1ButtonDialog;
import com.xt.common.mvp.BaseActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import bindcar.BindCarBaseView;
import app.bindcar.BindCarPresenter;
import app.tire.util.RecyclerViewUtils;
import app.tire.util.ThreadUtils;
import app.topbar.TopBar;

public class BindCarView extends BindCarBaseView {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.imageViewLoading)
    public ProgressBar mImageViewLoading;

    public BindingDialog bindingDialog;
    public My1ButtonDialog confirmDialog;
    public My1ButtonDialog tipDialog;
    private My1ButtonDialog initialTipDialog;

    public CommonAdapter<String> adapter;

    /**
     * Gives ConfirmDialogTask and ConfirmClickListener in this package access to the view's
     * activity.
     */
    static BaseActivity getActivity(BindCarView view) {
        return view.activity;
    }

    @Override
    public void initView() {
        TopBar.create(activity, R.string.string_bind_car);
        bindingDialog = new BindingDialog(activity);
        mImageViewLoading.setVisibility(View.GONE);
        RecyclerViewUtils.addDividerDecoration(mRecyclerView, RecyclerView.VERTICAL, 0.5f, R.color.colorGray333333);
        // The adapter uses the list returned by the presenter. refreshAdapter only shows changes
        // the presenter makes to that same list.
        adapter = new CommonAdapter<String>(activity, R.layout.item_layout_bind_car, presenter.getBoundCarList()) {
            @Override
            public void convert(ViewHolder holder, String carName, int position) {
                // A row's title is the device label string followed by the item text.
                String device_sn= Utils.getApp().getString(R.string.string_device) + carName;
                holder.setText(R.id.textView1,device_sn);
                boolean isBound = presenter.isBound(position);
                holder.setText(R.id.textView2, Utils.getApp().getString(isBound ? R.string.string_bound : R.string.string_not_bound));
                // Bound rows use blue for both texts, and unbound rows use light gray.
                int colorId = isBound ? R.color.colorBlue3366FF : R.color.colorWhiteCCCCCC;
                holder.setTextColorRes(R.id.textView1, colorId);
                holder.setTextColorRes(R.id.textView2, colorId);
            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Bound rows ignore taps. An unbound row shows the binding dialog and then passes
                // its position to presenter.unbind.
                if (presenter.isBound(position)) {
                    return;
                } else {
                    if (!presenter.isBound(position)) {
                        bindingDialog.show();
                    }
                    presenter.unbind(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        presenter.getBoundCarList();
        // Kept in a field so onDestroyed can close it. Pressing OK closes it and shows the loading
        // spinner.
        My1ButtonDialog dialog= initialTipDialog = new My1ButtonDialog(activity);
        dialog.show();
        dialog.getTextViewOk().setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                setLoading(true);
            }
        });

    }
    @Override
    public void onDestroyed() {
        super.onDestroyed();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (bindingDialog != null && bindingDialog.isShowing()) {
            bindingDialog.dismiss();
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (initialTipDialog != null && initialTipDialog.isShowing()) {
            initialTipDialog.dismiss();
        }
    }
    @Override
    public bindcar.BindCarPresenter createPresenter() {
        return new BindCarPresenter();
    }

    /**
     * Runs on the main thread and only while attached. bindingDialog is created in initView, so
     * this expects initView to have run.
     */
    public void dismissDialogs() {
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) {
                    if (bindingDialog.isShowing()) {
                        bindingDialog.dismiss();
                    }
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Returns false before initView has created the dialog.
     */
    public boolean isBindingDialogShowing() {
        if (bindingDialog == null) {
            return false;
        }
        return bindingDialog.isShowing();
    }

    public void refreshAdapter() {
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()){
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    public void showBindResult(final String deviceSn, final String deviceMode, final String secretKey, final String productId) {
        // The task's constructor takes deviceMode before deviceSn, and productId before secretKey.
        // This differs from this method's parameter order.
        ThreadUtils.postToMain(new ConfirmDialogTask(this, deviceMode, deviceSn, productId, secretKey));
    }

    /**
     * Does nothing once detached, so a late call cannot touch a view that is gone.
     */
    public final void setLoading(boolean isLoading) {
        if (!isAttached()) return;
        if (isLoading) {
            mImageViewLoading.setVisibility(View.VISIBLE);
        } else {
            mImageViewLoading.setVisibility(View.GONE);
        }
    }
}
