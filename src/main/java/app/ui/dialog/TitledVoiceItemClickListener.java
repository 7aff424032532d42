/*
 * Handles a row click in TitledVoiceSelectDialog. It colours the clicked row's text, then hands a
 * TitledVoiceItemSelectTask to ThreadUtils.execute, which reports the choice together with the
 * title later.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.unitesafecar.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.tire.util.ThreadUtils;

public class TitledVoiceItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final TitledVoiceSelectDialog dialog;

    public TitledVoiceItemClickListener(TitledVoiceSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Positions 0 to 2 all get the same fixed text colour, and later rows are left unchanged.
        // Nothing here restores the colour afterwards.
        if (position == 0){
            ((TextView)view.findViewById(R.id.textV)).setTextColor(Color.parseColor("#F05A24"));
        }else if (position == 1){
            ((TextView)view.findViewById(R.id.textV)).setTextColor(Color.parseColor("#F05A24"));
        }else if (position == 2){
            ((TextView)view.findViewById(R.id.textV)).setTextColor(Color.parseColor("#F05A24"));
        }
        // The click returns immediately, and the task waits 100 ms before posting the callback.
        ThreadUtils.execute(new TitledVoiceItemSelectTask(this, position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }
}
