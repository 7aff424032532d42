/*
 * Handles a row click in StringListDialog. Rows 0 and 1 are recolored at once. Then a background
 * task is queued that waits briefly and delivers the selection to the dialog on the main thread.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.unitesafecar.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.tire.util.ThreadUtils;

public class StringItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final StringListDialog dialog;

    public StringItemClickListener(StringListDialog stringListDialog) {
        dialog = stringListDialog;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, final int i) {
        // Only the first two rows get the highlight color. Clicks on other rows leave their text
        // color unchanged.
        if (i == 0) {
            TextView textview = view.findViewById(R.id.textV);
            textview.setTextColor(Color.parseColor("#F05A24"));
        } else if (i == 1) {
            TextView textview = view.findViewById(R.id.textV);
            textview.setTextColor(Color.parseColor("#F05A24"));
        }
        // Delivery is deferred off the click callback, so onItemSelected runs after the highlight
        // has been drawn.
        StringItemDelayTask task = new StringItemDelayTask(this, i);
        ThreadUtils.execute(task);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        return false;
    }
}
