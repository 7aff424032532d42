/*
 * Abstract list dialog with an editable title. The first list entry seeds the title, and the
 * remaining entries become clickable rows. Clicks go through TitledVoiceItemClickListener and its
 * delayed task to onVoiceSelected, which also receives the title text. The close image dismisses
 * the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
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

public abstract class TitledVoiceSelectDialog extends LayoutDialog {

    public List<String> items;
    public CommonAdapter<String> adapter;
    public int bgColor = R.color.colorWhiteF2F2F2;
    public ImageView dismissView;
    /**
     * Read by the selection callback through getTitleEdit when it runs.
     */
    public EditText titleEdit;

    public TitledVoiceSelectDialog(Context ctx, List<String> items) {
        super(ctx);
        // On a null list, items stays unset and onViewInflated fails at items.get(0).
        if (null == items) {
            return;
        }
        this.items = items;
    }

    public static EditText getTitleEdit(TitledVoiceSelectDialog dialog) {
        return dialog.titleEdit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.save_voice_select;
    }

    @Override
    public void onViewInflated(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        titleEdit = rootView.findViewById(R.id.ed_title);
        dismissView = rootView.findViewById(R.id.img_dismiss);
        // Element 0 is the initial title, not a row. The list needs at least one element. For
        // example, ["A","B","C"] shows title A and rows B and C at positions 0 and 1.
        titleEdit.setText(items.get(0));
        // Places the cursor after the initial title.
        titleEdit.setSelection(items.get(0).length());
        // Removes the title entry from the caller's own list object, so row positions match the
        // shortened list.
        items.remove(0);
        RecyclerViewUtils.addDividerDecoration(recyclerView, 1, 0.0F, bgColor)
                .setShowLastDivider(false);
        // Keeps the adapter in a field, bound to the already shortened list.
        recyclerView.setAdapter(adapter = new CommonAdapter<String>(getContext(), R.layout.layout_item_recycler12, items) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.textV, item);
            }
        });
        adapter.setOnItemClickListener(new TitledVoiceItemClickListener(this));
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * position indexes the list after the title entry is removed. customTitle is the field's text
     * when the callback runs.
     */
    public abstract void onVoiceSelected(int position, String value, String customTitle);
}
