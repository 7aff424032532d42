/*
 * Abstract list dialog that shows the given strings in a RecyclerView and closes from a dismiss
 * image. Row clicks go to VoiceSelectItemClickListener. After a delayed task, it calls the
 * subclass's onItemSelected with the position and the row's string. Subclasses supply only
 * onItemSelected.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.unitesafecar.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import app.tire.util.RecyclerViewUtils;

/**
 * 列表选择对话框
 */

public abstract class VoiceSelectDialog extends LayoutDialog {

    public List<String> items;
    public CommonAdapter<String> adapter;
    /**
     * Colour resource id, not a resolved colour, passed to the divider decoration.
     */
    public int bgColor = R.color.colorWhiteF2F2F2;
    public ImageView dismissView;

    public VoiceSelectDialog(Context ctx, List<String> items) {
        super(ctx);
        // On a null list the constructor returns early and items stays unset.
        if (null == items) {
            return;
        }
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_voice_select;
    }

    @Override
    public void onViewInflated(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        dismissView = rootView.findViewById(R.id.img_dismiss);
        // Dividers go between rows, with none after the last row.
        RecyclerViewUtils.addDividerDecoration(recyclerView, 1, 0.0F, bgColor)
                .setShowLastDivider(false);
        recyclerView.setAdapter(adapter = new CommonAdapter<String>(getContext(), R.layout.layout_item_recycler12, items) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.textV, item);
            }
        });
        // The listener keeps this dialog so that the delayed callback can read items and call
        // onItemSelected.
        adapter.setOnItemClickListener(new VoiceSelectItemClickListener(this));
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * position indexes items as given, since this dialog removes no entry.
     */
    public abstract void onItemSelected(int position, String value);
}
