/*
 * Drives the key-learning list for one device. The constructor stores the device identifiers, and
 * initView fills a RecyclerView from the list returned by presenter.getLearnItems. A tap forwards
 * that item and its position to presenter.learnKey. The presenter reports back through
 * refreshItem, showTipDialog and dismissTipDialog. The top-bar back button, system Back and the
 * confirm button all ask presenter.exitLearning(true) first and call finishLearning only when it
 * returns true.
 */
package com.minerix.myapplication.mvp.learnkey;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valratix.lib.view.IconTextView;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.bean.ListItemBean;
import com.minerix.myapplication.dialog.LearningTipDialog;
import com.minerix.myapplication.dialog.My1ButtonDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.topbar.TopBar;
import app.keylearn.KeyLearnPresenter;
import app.mvp.BaseView;
import app.keylearn.base.KeyLearnBasePresenter;

/**
 * Key-learning list. When learning ends it returns to the caller or opens DevActivity, depending
 * on backToLastPage.
 */
public class LearnView extends BaseView<KeyLearnBasePresenter> {
    public My1ButtonDialog buttonDialog;
    /**
     * onDestroyed dismisses both dialogs when they are set.
     */
    public LearningTipDialog tipDialog;

    public String deviceSn;
    public String deviceMode;
    public String secretKey;
    public boolean backToLastPage;
    public String productId;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public CommonAdapter<ListItemBean> adapter;

    /**
     * productId is passed on to DevActivity.
     */
    public LearnView(String deviceSn, String deviceMode, String secretKey, String productId, boolean backToLastPage) {
        this.deviceMode = deviceMode;
        this.deviceSn = deviceSn;
        this.backToLastPage = backToLastPage;
        this.secretKey = secretKey;
        this.productId = productId;
    }

    @Override
    public
    int getLayoutRes() {
        return R.layout.activity_key_learning;
    }

    @Override
    public KeyLearnBasePresenter createPresenter() {
        return new KeyLearnPresenter();
    }

    @Override
    public void initView() {
        TopBar topBar = TopBar.create(getActivity(), getActivity().getString(R.string.str_key_learn_title));
        topBar.backButton.setVisibility(View.VISIBLE);
        // The top bar gets an opaque black background.
        topBar.topBarLayout.setBackgroundColor(0xff000000);
        //返回按钮
        topBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving only happens when the presenter accepts exitLearning(true). Otherwise the
                // screen stays.
                if (presenter.exitLearning(true)) {
                    finishLearning();
                }
            }
        });

        adapter = new CommonAdapter<ListItemBean>(getActivity(),
                R.layout.layout_key_learning_item,
                presenter.getLearnItems()) {
            @Override
            public void convert(ViewHolder holder, ListItemBean t, int position) {
                IconTextView itvTitle = (IconTextView) holder.getView(R.id.tvItemTitle);
                // Both 0 and -1 mean no resource. Clearing the text in that case stops a recycled
                // row from keeping the previous item's title.
                if (t.getTitleRes() != -1 && t.getTitleRes() != 0) {
                    itvTitle.setText(t.getTitleRes());
                } else {
                    itvTitle.setText(null);
                }
                if (t.getIconRes() != -1 && t.getIconRes() != 0) {
                    itvTitle.setIconSrc(t.getIconRes());
                } else {
                    itvTitle.setIconSrc(null);
                }

                //显示是否选中item的item
                if (t.getSelectState() != null && t.getSelectState()) {
                    itvTitle.setSelected(true);
                } else {
                    itvTitle.setSelected(false);
                }
                //显示是否选中itemlog的item
                if (t.getItemCheckState() != null && t.getItemCheckState()) {
                    holder.getView(R.id.ivSelFlag).setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the flag's space, so rows keep the same
                    // layout whether checked or not.
                    holder.getView(R.id.ivSelFlag).setVisibility(View.INVISIBLE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                presenter.learnKey(adapter.getDatas().get(position), position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
    }

    @Override
    public void onDestroyed() {
        // Dismissing here keeps the dialogs from outliving the screen that owns them.
        super.onDestroyed();
        if (buttonDialog != null) {
            buttonDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    /**
     * System Back does what the top-bar back button does and is always consumed.
     */
    public boolean handleBackPressed() {
        if (presenter.exitLearning(true)) {
            finishLearning();
        }
        return true;
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClick(View v) {
        // Confirm marks all keys learned before asking to exit, so exitLearning sees the finished
        // state.
        presenter.allKeysLearned();
        if (presenter.exitLearning(true)) {
            finishLearning();
        }
    }

    public void resetView() {
    }

    public void finishLearning() {
        // With backToLastPage the screen just closes. Otherwise DevActivity opens with the serial,
        // mode and product id, and then this screen finishes.
        if (backToLastPage) {
            getActivity().finish();
            return;
        }
        DevActivity.launch(activity, deviceSn, deviceMode, productId);
        getActivity().finish();
    }

    public void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    public void refreshItem(int position) {
        // Before initView creates the adapter, refresh requests are ignored.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    public void showTipDialog(String msg) {
        // The dialog is built once and reused. It cannot be dismissed by back or an outside tap,
        // and closing it cancels the pending key.
        if (tipDialog == null) {
            tipDialog = new LearningTipDialog(getActivity()) {


                @Override
                public void onTipClosed() {
                    super.onTipClosed();
                    // Closing the tip cancels the key the presenter is waiting for.
                    presenter.cancelPendingKey();
                }
            };
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setClosable(false);
        }
        tipDialog.show();
        // The description text is set again on each show.
        tipDialog.tvTipDes.setText(R.string.str_learn_tip_des);
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public String getSecretKey() {
        return secretKey;
    }

    /**
     * Returns whether it navigated. Unlike finishLearning it does not finish the screen when
     * backToLastPage is true.
     */
    public boolean openDevPage() {
        if (backToLastPage) {
            return false;
        } else {
            DevActivity.launch(activity, deviceSn, deviceMode, productId);
            getActivity().finish();
            return true;
        }
    }

}
