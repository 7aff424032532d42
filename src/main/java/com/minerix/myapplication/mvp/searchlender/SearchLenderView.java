/*
 * Screen for finding a borrower by email or phone number and passing the result on to lending. The
 * search button trims the input and hands it to presenter.loadUser. The presenter's info rows are
 * shown as two-column rows. refresh shows the label and the next button only when rows exist. Next
 * finishes this screen and starts CarLendActivity with this activity's simple class name, the
 * "deviceInfoBean" parcelable from the incoming intent and the presenter's user info.
 */
package com.minerix.myapplication.mvp.searchlender;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.CarLendActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.main.client.ui.userinfo.UserInfoPresenter;
import app.main.client.ui.userinfo.UserInfoPresenterImpl;
import app.main.client.ui.userinfo.UserInfoView;
import app.topbar.TopBar;
import app.tire.util.RecyclerViewUtils;
import app.tire.util.StringUtils2;
import app.tire.util.ThreadUtils;

/**
 * 搜索借车人视图
 */
public class SearchLenderView extends UserInfoView {

    @BindView(R.id.textViewSearch)
    public TextView textViewSearch;
    @BindView(R.id.editText)
    public EditText editText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.textView2)
    public View textView2;
    @BindView(R.id.textViewNext)
    public View textViewNext;

    /**
     * Backed by presenter.getInfoRows(). Each row array needs at least two elements, for indexes 0
     * and 1.
     */
    public CommonAdapter<String[]> adapter;

    @Override
    public void initView() {

        TopBar.create(activity, R.string.string_vehicle_lend);

        textViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input made only of spaces trims to empty and gets the enter-something toast.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(R.string.string_please_enter_borrower_phone_number_email);
                    return;
                }

                // Input containing "@" is searched as an email, even if it also looks like a phone
                // number. Anything else must pass the phone check or no request is made.
                // loadUser takes (loginId, email): an e-mail address goes second, a phone number
                // (the login id) first.
                if (text.contains("@")) {
                    presenter.loadUser("", text);
                } else if (StringUtils2.isPhoneNumber(text)) {
                    presenter.loadUser(text, "");
                } else {
                    ToastUtils.showShort(R.string.string_please_input_right_phone_number);
                }
            }
        });

        RecyclerViewUtils.addDividerDecoration(recyclerView, 1, 0.5f, R.color.colorGray333333);
        // The adapter reads the presenter's list, so refresh only has to notify it after the
        // presenter changes the rows.
        adapter = new CommonAdapter<String[]>(activity, R.layout.item_layout_borrow_info, presenter.getInfoRows()) {
            @Override
            public void convert(ViewHolder holder, String[] strings, int position) {
                holder.setText(R.id.itemTextView1, strings[0]);
                holder.setText(R.id.itemTextView2, strings[1]);
            }
        };
        recyclerView.setAdapter(adapter);

        textViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
                // The activity's intent can still be read after finish, because finish only queues
                // the activity for closing.
                CarLendActivity.startFromActivity(activity, SearchLenderView.this.activity.getClass().getSimpleName(), (ControlDevBean) SearchLenderView.this.activity.getIntent().getParcelableExtra("deviceInfoBean"), presenter.getUserInfo());
            }
        });
    }

    @Override
    public void refresh() {
        // Posted to the main thread because refresh may be called from the presenter's thread.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) {
                    adapter.notifyDataSetChanged();
                    // An empty result hides both views. For example, a search that finds nobody
                    // leaves no way to reach the next step.
                    if (presenter.getInfoRows().isEmpty()) {
                        textView2.setVisibility(View.GONE);
                        textViewNext.setVisibility(View.GONE);
                    } else {
                        textView2.setVisibility(View.VISIBLE);
                        textViewNext.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenterImpl();
    }
}
