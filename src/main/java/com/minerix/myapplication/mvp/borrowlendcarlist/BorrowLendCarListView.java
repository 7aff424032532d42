/*
 * Shows the current user's lend or borrow device records from ControlDevPresenter as a list of
 * cards. Each row shows the device number and the other party: the lender when borrowing, the
 * borrower otherwise, falling back from login ID to email. It also shows the expiry time and a
 * colored status. Tapping a row opens CarLendActivity with that record. refresh redraws the list
 * on the main thread once the presenter's list has changed.
 */
package com.minerix.myapplication.mvp.borrowlendcarlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.CarLendActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.view.RecyclerVItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.main.client.ui.controldevs.ControlDevPresenter;
import app.main.client.ui.controldevs.ControlDevPresenterImpl;
import app.main.client.ui.controldevs.ControlDevView;
import app.device.AppHelper.DeviceHelper;
import app.tire.util.RecyclerViewUtils;
import app.tire.util.ThreadUtils;

public class BorrowLendCarListView extends ControlDevView {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @Override
    public void initView() {
        fragment.hideStatusView();
        // The divider color is transparent, so it adds gaps rather than lines. Hiding the first
        // and last dividers keeps the spacing only between rows.
        RecyclerVItemDecoration decoration = RecyclerViewUtils.addDividerDecoration(mRecyclerView,
                1,
                11.0F,
                android.R.color.transparent);
        decoration.setShowFirstDivider(false);
        decoration.setShowLastDivider(false);
        // The adapter binds to the list returned by presenter.getControlDevs(). The click handler
        // below also indexes that list by position, so the two must stay the same list.
        lendAdapter = new CommonAdapter<ControlDevBean>(fragment.getContext(), R.layout.item_layout_lend, presenter.getControlDevs()) {
            @Override
            public void convert(ViewHolder holder, ControlDevBean controlDevBean, int position) {
                // This is a nullable Boolean with three outcomes: true gives red Expired, false
                // gives green Borrowing or Lending, and null leaves the state text empty and its
                // color unchanged.
                Boolean authorizationExpired = DeviceHelper.isAuthorizationExpired(controlDevBean);

                String phoneLabel = null;
                String phoneValue = null;
                if (presenter.isBorrow()) {
                    phoneLabel = StringUtils.getString(R.string.string_lender);
                    phoneValue = DeviceHelper.getLoginId(controlDevBean);
                    // A null or empty login ID falls back to the email, so the row shows whichever
                    // one the record has.
                    if(TextUtils.isEmpty(phoneValue)){
                        phoneValue=DeviceHelper.getAuiEmail(controlDevBean);
                    }
                } else {
                    phoneLabel = StringUtils.getString(R.string.string_borrower);
                    phoneValue = DeviceHelper.getLendLoginId(controlDevBean);
                    if(TextUtils.isEmpty(phoneValue)){
                        phoneValue=DeviceHelper.getLendAuiEmail(controlDevBean);
                    }
                }


                // Stays empty when the expiry status is unknown.
                String currentState = "";
                if (authorizationExpired != null) {
                    if (authorizationExpired) {
                        currentState = StringUtils.getString(R.string.string_expired);
                        holder.setTextColorRes(R.id.textViewCurrentState, R.color.colorRedFF3333);
                    } else {
                        currentState = presenter.isBorrow() ? StringUtils.getString(R.string.string_borrowing) : StringUtils.getString(R.string.string_lending);
                        holder.setTextColorRes(R.id.textViewCurrentState, R.color.colorGreen00CC00);
                    }
                }

                holder.setText(R.id.textView1, fragment.getString(R.string.string_device_number) + ": " + DeviceHelper.getDevsn(controlDevBean));
                holder.setText(R.id.textView2, phoneLabel + ": " + phoneValue);
                holder.setText(R.id.textView3, fragment.getString(R.string.string_expiration_time) + ": " + controlDevBean.getIbdr_authorization_end_time());
                holder.setText(R.id.textViewCurrentState, currentState);
                TextView t1 = (TextView) holder.getView(R.id.textView1);
                TextView t2 = (TextView) holder.getView(R.id.textView2);
                TextView t3 = (TextView) holder.getView(R.id.textView3);
                View guideView = holder.getView(R.id.viewGuideH);
                // The guide view's width share and aspect ratio are set on every bind, so a
                // recycled row always gets the same card size.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideView.getLayoutParams();
                layoutParams.matchConstraintPercentWidth = 0.9333333333f;
                layoutParams.dimensionRatio = "336:121";
                guideView.setLayoutParams(layoutParams);

                // TextView.setTextSize(float) is in scaled pixels, so all three lines use 15sp
                // regardless of the layout's own size.
                t1.setTextSize(15);
                t2.setTextSize(15);
                t3.setTextSize(15);

            }
        };
        mRecyclerView.setAdapter(lendAdapter);
        lendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The label passed to CarLendActivity depends on presenter.isLend(), while the row
                // text above depends on isBorrow().
                String action = presenter.isLend() ? StringUtils.getString(R.string.string_lend) : StringUtils.getString(R.string.string_borrow);
                // Passes the record at the tapped position; the last argument is null.
                CarLendActivity.startFromFragment(fragment, action, presenter.getControlDevs().get(position), null);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void refresh() {
        // The redraw is posted to the main thread and skipped once the view is detached.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) {
                    lendAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Created in initView. refresh dereferences it, so refresh must not run before initView.
     */
    public CommonAdapter<ControlDevBean> lendAdapter;

    @Override
    public ControlDevPresenter createPresenter() {
        // A fresh presenter is returned on each call.
        return new ControlDevPresenterImpl();
    }
}
