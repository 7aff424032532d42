/*
 * Abstract RecyclerView adapter that holds at most one selected row. A click on an item toggles it
 * as the selection, and every change triggers a full rebind so subclasses can draw the state from
 * getSelectedPosition.
 */
package com.minerix.myapplication.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public abstract class SelectAdapter<T> extends CommonAdapter<T> {
    /**
     * -1 means that no row is selected.
     */
    private int selectedPosition = -1;

    public SelectAdapter(Context context, @LayoutRes int layoutId, List<T> datas) {
        super(context, layoutId, datas);
        setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Example: with row 2 selected, tapping 2 clears the selection to -1, and tapping
                // 4 moves it to 4.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // There is no range check here, and callers pass -1 to clear the selection.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
