/*
 * Handles a row click in SelectDialog. It first restyles the clicked row according to its
 * position, then hands a SelectItemTask to ThreadUtils.execute, which reports the selection after
 * a delay.
 */
package app.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.unitesafecar.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.tire.util.ThreadUtils;

public class SelectItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final SelectDialog dialog;

    public SelectItemClickListener(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Only positions 0, 1 and 2 get a new background. Later rows keep their look but are still
        // reported.
        if (position == 0){
            view.setBackground(SelectDialog.getOwnerContext(dialog).getResources().getDrawable(R.drawable.shape_select_dialog_01));
        } else if (position == 1){
            view.setBackgroundColor(SelectDialog.getOwnerContext(dialog).getResources().getColor(R.color.colorGray808080));
        } else if (position == 2){
            view.setBackground(SelectDialog.getOwnerContext(dialog).getResources().getDrawable(R.drawable.shape_select_dialog_02));
        }
        // The click returns at once, and the task waits 100 ms before posting the callback.
        ThreadUtils.execute(new SelectItemTask(this, position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }
}
