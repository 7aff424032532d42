/*
 * A dialog that lists plain strings, separated by one-unit dividers with no divider after the last
 * row. Subclasses receive clicks through onItemSelected, which StringItemClickListener delivers on
 * the main thread after a 100 ms delay. onViewInflated binds the list, the adapter, the close
 * button and a title size that depends on the locale. The caller's list becomes items directly, so
 * the adapter shows that list.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tire.util.LanguageUtils;
import app.tire.util.RecyclerViewUtils;

import com.minerix.unitesafecar.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class StringListDialog extends LayoutDialog {
    /**
     * This is the caller's list itself and stays null when the constructor gets null.
     */
    public List<String> items;
    public ImageView closeButton;
    /**
     * Color resource for the dividers. It is read when the view is inflated, so a change after
     * that has no effect.
     */
    public int dividerColor = R.color.colorWhiteF2F2F2;
    public CommonAdapter<String> adapter;

    public StringListDialog(Context context, List<String> list) {
        super(context);

        if (list == null) {
            return;
        }
        items = list;
    }

    /**
     * Called on the main thread about 100 ms after a click, with the row index and its string.
     */
    public abstract void onItemSelected(int i, String str);

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reset_equal;
    }

    @Override
    public void onViewInflated(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        closeButton = (ImageView) view.findViewById(R.id.img_dismiss);
        // Non-Chinese locales resize the title: 24 for English and 26 for others.
        if (!LanguageUtils.isChinese(getContext())) {
            TextView tv_title = view.findViewById(R.id.tv_title);
            if (LanguageUtils.isEnglish(getContext())) {
                tv_title.setTextSize(24);
            } else {
                tv_title.setTextSize(26);
            }
        }
        // Dividers are one unit thick with no inset, and none is drawn below the last row.
        RecyclerViewUtils.addDividerDecoration(recyclerView, 1, 0.0f, this.dividerColor).setShowLastDivider(false);
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(getContext(), R.layout.layout_item_recycler12, this.items) {

            @Override
            public void convert(ViewHolder viewHolder, String str, int i) {
                viewHolder.setText(R.id.textV, str);
            }
        };
        adapter = commonAdapter;
        recyclerView.setAdapter(commonAdapter);
        // Clicks go through StringItemClickListener and its delayed tasks, not straight to
        // onItemSelected.
        adapter.setOnItemClickListener(new StringItemClickListener(this));
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StringListDialog.this.dismiss();
            }

        });
    }
}
