/*
 * Country picker for phone codes. Each row shows a country name and "+" plus its code. A tap saves
 * that code as an int under "unitareacode" in the private preferences file "phonecode", sets
 * result code 1 and closes the activity. The value reaches the caller only through those
 * preferences, since the result intent carries no extras. initPreferences runs in initView before
 * the adapter is created, because the click handler writes through the editor it sets up.
 */
package com.minerix.myapplication.mvp.selectphone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.PhoneCode_CN;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import country.code.CountryCodePresenterImpl;
import country.code.contract.CountryCodePresenter;
import country.code.contract.CountryCodeView;
import app.topbar.TopBar;
import app.tire.util.RecyclerViewUtils;

public class SelectPhoneView extends CountryCodeView {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public CommonAdapter<PhoneCode_CN> phoneAdapter;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;


    @Override
    public void initView() {
        TopBar.create(activity, R.string.str_select_country);

        initPreferences();

        RecyclerViewUtils.addDividerDecoration(mRecyclerView, 1, 0f, R.color.colorGray333333);
        // The list comes from presenter.loadPhoneCodes(). Taps read codes back by position through
        // getPhoneCodeAt.
        phoneAdapter = new CommonAdapter<PhoneCode_CN>(activity, R.layout.item_layout_select_country, presenter.loadPhoneCodes()) {
            @Override
            public void convert(ViewHolder holder, PhoneCode_CN phoneCode_cn, int position) {
                holder.setText(R.id.textView1, phoneCode_cn.getCountryName());
                holder.setText(R.id.textView2, "+" + phoneCode_cn.getPhoneCode());
            }
        };
        mRecyclerView.setAdapter(phoneAdapter);
        phoneAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The code must be all digits or parseInt throws. A code of "44" is stored as 44,
                // and any leading zeros are lost.
                editor.putInt("unitareacode", Integer.parseInt(presenter.getPhoneCodeAt(position)));
                // commit writes synchronously, so the value is saved before finish and the caller
                // can read it as soon as it gets the result.
                editor.commit();


                Intent intent = new Intent();

                activity.setResult(1, intent);
                activity.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * One editor is created here and reused for every tap.
     */
    public final void initPreferences() {
        //0 私有数据，只能被应用本身访问
        preferences = getActivity().getSharedPreferences("phonecode", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    @Override
    public CountryCodePresenter createPresenter() {
        return new CountryCodePresenterImpl();
    }

}
