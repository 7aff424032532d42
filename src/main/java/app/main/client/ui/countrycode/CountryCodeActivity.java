/*
 * Shows a selectable list of countries with their dialing codes and returns the chosen code to the
 * calling activity. initView reads a raw JSON resource and parses it with Gson on a worker thread.
 * It then binds the list to a RecyclerView on the main thread. Tapping a row sets RESULT_OK with
 * the "+"-prefixed code in the "phoneCode" extra and finishes the activity.
 */
package app.main.client.ui.countrycode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.minerix.myapplication.bean.PhoneCode_CN;
import com.minerix.unitesafecar.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.topbar.TopBar;
import app.tire.util.RecyclerViewUtils;
import app.tire.util.ThreadUtils;

import java.util.List;

public class CountryCodeActivity extends CountryCodeView {

    @Override
    public void initView() {
        TopBar.create(activity, R.string.string_select_country);
        // Progress stays up during the read and parse. It is hidden on the main thread before the
        // attached check, so it is cleared even when the screen has gone.
        showProgress("");
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                String jsonRes = ResourceUtils.readRaw2String(R.raw.country_phone_code);
                final List<PhoneCode_CN> countryInfos = GsonUtils.fromJson(jsonRes, new TypeToken<List<PhoneCode_CN>>() {}.getType());
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        // The screen can be detached while parsing runs; returning here stops the
                        // code from looking up views and setting an adapter on a detached screen.
                        if (!isAttached()) {
                            return;
                        }
                        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
                        RecyclerViewUtils.addDividerDecoration(recyclerView, RecyclerView.VERTICAL, 0.5f, R.color.colorGray333333);
                        MultiItemTypeAdapter<PhoneCode_CN> adapter = new CommonAdapter<PhoneCode_CN>(activity, R.layout.item_layout_country_info, countryInfos) {
                            @Override
                            public void convert(ViewHolder holder, PhoneCode_CN countryInfo, int position) {
                                holder.setText(R.id.countryNameTextView, countryInfo.getCountryName());
                                holder.setText(R.id.phoneCodeTextView, formatPhoneCode(countryInfo));
                            }
                        };
                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // The adapter was built on this same list, so a row's position
                                // indexes straight into it.
                                PhoneCode_CN countryInfo = countryInfos.get(position);
                                Intent intent = new Intent();
                                intent.putExtra("phoneCode", formatPhoneCode(countryInfo));
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // Returning false leaves long presses unhandled.
                                return false;
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                });
            }
        });
    }

    @Override
    public CountryCodePresenter createPresenter() {
        return new CountryCodePresenterImpl();
    }

    /**
     * Used both to bind each row and to build the click result, so the code shown is the code
     * returned; a phone code of 44 becomes +44.
     */
    private String formatPhoneCode(PhoneCode_CN countryInfo) {
        return "+" + countryInfo.getPhoneCode();
    }
}
