/*
 * Abstract list dialog that shows the given strings in a RecyclerView through CommonAdapter. It
 * routes row clicks to SelectItemClickListener, which after a short delay calls the subclass's
 * onItemSelected with the position and that row's string. Subclasses supply only onItemSelected.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.unitesafecar.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import app.tire.util.RecyclerViewUtils;

/**
 * 列表选择对话框
 */

public abstract class SelectDialog extends LayoutDialog {

    public List<String> items;
    public CommonAdapter<String> adapter;
    /**
     * Colour resource id, not a resolved colour, handed to the divider decoration.
     */
    public int bgColor = R.color.colorWhiteF2F2F2;
    public Context ctx;

    public SelectDialog(Context ctx, List<String> items) {
        super(ctx);
        // On a null list the constructor returns early, leaving both items and ctx unset.
        if (null == items) {
            return;
        }
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select;
    }

    @Override
    public void onViewInflated(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // Dividers go between rows, with none drawn after the last row.
        RecyclerViewUtils.addDividerDecoration(recyclerView, 1, 0.0F, bgColor)
                .setShowLastDivider(false);
        recyclerView.setAdapter(adapter = new CommonAdapter<String>(getContext(), R.layout.layout_item_recycler10, items) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.textV, item);
            }
        });
        // The listener keeps this dialog so that its delayed callback can reach items and
        // onItemSelected.
        adapter.setOnItemClickListener(new SelectItemClickListener(this));
    }

    public abstract void onItemSelected(int position, String value);

    /**
     * Static accessor that the click listener uses to load resources from the context given at
     * construction.
     */
    public static Context getOwnerContext(SelectDialog selectDialog){
        return selectDialog.ctx;
    }
}
