/*
 * Abstract bottom list dialog that shows a title and a list of strings, one row each. When the
 * view is inflated it fills the title, adds a one-pixel divider in itemColor with no line under
 * the last row, attaches the adapter and wires the cancel view to dismiss. A tap on a row calls
 * the subclass's onItemSelected with the position and the string taken from items.
 */
package com.minerix.myapplication.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.minerix.myapplication.R;
import com.minerix.myapplication.utils.MyRecyclerUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.ui.dialog.LayoutDialog;

import java.util.List;

public abstract class NewBottomDialog extends LayoutDialog {

    @BindView(R.id.textViewTitle)
    public TextView textViewTitle;
    public String title;
    public List<String> items;
    public CommonAdapter<String> adapter;
    public TextView cancelView;
    /**
     * Used only when onViewInflated builds the divider, so a change must be made before inflation
     * to take effect.
     */
    public int itemColor = R.color.colorBlack000000;

    public NewBottomDialog(Context context, String title, List<String> items) {
        super(context);
        this.title = title;
        // A null list leaves items null; no empty list is substituted.
        if (items == null) {
            return;
        }
        this.items = items;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom;
    }

    @Override
    public void onViewInflated(View contentView) {
        textViewTitle.setText(title);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        MyRecyclerUtils.addDefaultDivider(recyclerView, 1f, itemColor).drawBottom = false;
        recyclerView.setAdapter(adapter = new CommonAdapter<String>(getContext(), R.layout.layout_item_recycler11, items) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.textV, s);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads from the same list the adapter displays, so the position and value always
                // refer to the tapped row.
                onItemSelected(position, items.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        cancelView = (TextView) contentView.findViewById(R.id.textVCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The only hook for subclasses; the dialog does not dismiss itself after a selection.
     */
    public abstract void onItemSelected(int position, String value);
}
