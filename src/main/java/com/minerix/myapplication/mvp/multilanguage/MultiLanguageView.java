/*
 * Language picker screen: initView fills a RecyclerView with five fixed language codes, labels
 * each row with a name and a localized caption, and marks the row whose code equals
 * LanguageUtils.getLanguage(activity). Tapping an unmarked row passes its code to
 * LanguageUtils.changeLanguage with MainActivity as the target, then rebinds all rows so the mark
 * follows the stored language.
 */
package com.minerix.myapplication.mvp.multilanguage;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.MainActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import multilanguage.MultiLanguagePresenter;
import multilanguage.base.MultiLanguageBasePresenter;
import multilanguage.base.MultiLanguageBaseView;
import app.topbar.TopBar;
import app.tire.util.LanguageUtils;
import app.tire.util.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiLanguageView extends MultiLanguageBaseView {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @Override
    public MultiLanguageBasePresenter createPresenter() {
        return new MultiLanguagePresenter();
    }

    @Override
    public void initView() {
        TopBar.create(activity, R.string.multi_language);

        // Draws thin gray dividers between rows, with none after the last row.
        RecyclerViewUtils.addDividerDecoration(mRecyclerView, LinearLayout.VERTICAL, 0.5f, R.color.colorGray333333).setShowLastDivider(false);
        // The codes are matched as strings in convert. Their order here sets the row order, and
        // the click listener uses position to index back into this same list.
        final List<String> languageCodes = new ArrayList<>();
        languageCodes.add("0");
        languageCodes.add("1");
        languageCodes.add("2");
        languageCodes.add("3");
        languageCodes.add("4");
        final CommonAdapter<String> adapter = new CommonAdapter<String>(activity, R.layout.item_select_language, languageCodes) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                TextView titleView = holder.getView(R.id.textViewLanguageTitle);
                TextView textView = holder.getView(R.id.textViewLanguage);
                if (TextUtils.equals(s, "1")) {
                    titleView.setText("简体中文");
                    textView.setText(getLocalizedFor(R.string.Simplified_Chinese));
                } else if (TextUtils.equals(s, "2")) {
                    titleView.setText("English");
                    textView.setText(getLocalizedFor(R.string.English));
                } else if (TextUtils.equals(s, "3")) {
                    titleView.setText("فارسی");
                    textView.setText(getLocalizedFor(R.string.Farsi));
                } else if (TextUtils.equals(s, "4")) {
                    titleView.setText("Tiếng Việt");
                    textView.setText(getLocalizedFor(R.string.Vi));
                } else {
                    titleView.setText("跟随系统");
                    textView.setText(getLocalizedFor(R.string.following_system));
                }
                // Re-evaluated on every bind, so calling notifyDataSetChanged after a change moves
                // the check mark to the new code.
                holder.setVisible(R.id.imageViewSelected, TextUtils.equals(s, LanguageUtils.getLanguage(activity)));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the row that already matches the current language does nothing, so
                // changeLanguage is never called again for the current code.
                if (!TextUtils.equals(LanguageUtils.getLanguage(activity), languageCodes.get(position))) {
                    LanguageUtils.changeLanguage(activity, languageCodes.get(position), MainActivity.class);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Resolves the string through the application context from Utils.getApp(), not through the
     * activity.
     */
    public final String getLocalizedFor(@StringRes int key) {
        return Utils.getApp().getString(key);
    }
}
