/*
 * Owner search screen: it binds SearchLenderView, typed as UserInfoView, to
 * activity_search_lender. The device bean is passed as an intent extra.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.mvp.searchlender.SearchLenderView;
import com.xt.common.mvp.BaseActivity;

import app.main.client.ui.userinfo.UserInfoView;

/**
 * 搜索车主信息
 */
public class SearchLenderActivity extends BaseActivity<UserInfoView> {
    public static void start(Context context, ControlDevBean deviceInfoBean) {
        Intent intent = new Intent(context, SearchLenderActivity.class);
        // This putExtra overload compiles only if ControlDevBean is Parcelable or Serializable.
        // The view must read it under the key deviceInfoBean.
        intent.putExtra("deviceInfoBean",  deviceInfoBean);
        context.startActivity(intent);
    }
    @Nullable
    @Override
    public UserInfoView createMvpView() {
        // Annotated @Nullable, but this implementation always returns a new view.
        return new SearchLenderView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_lender;
    }
}
