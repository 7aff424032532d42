package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.minerix.myapplication.bean.ListItemBean;
import com.minerix.unitesafecar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of the seven audio sources (device modes 3, 4, 7, 14, 15, 16, 11 in this
 * order). setCheckedItem marks a row; onItemClick is the hook called with the clicked row.
 */
public class ChoiceDialog extends AudioSourceDialog {

    public static final int[] ITEM_RES = {R.string.str_audio_source_1, R.string.str_audio_source_2,
            R.string.str_audio_source_3, R.string.str_audio_source_4, R.string.str_audio_source_5,
            R.string.str_audio_source_6, R.string.str_audio_source_7};

    public ChoiceDialog(@NonNull Context context) {
        super(context);
        List<ListItemBean> list = new ArrayList<>();
        for (int res : ITEM_RES) {
            list.add(ListItemBean.createItem(res));
        }
        setItems(list);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.tvTitle.setText(R.string.str_select_mode);
    }

    @Override
    public void onItemSelected(Dialog dialog, int position) {
        super.onItemSelected(dialog, position);
        onItemClick(dialog, position);
    }

    /**
     * No-op hook for subclasses, called with the clicked row.
     */
    public void onItemClick(Dialog dialog, int which) {
    }

    public void setCheckedItem(int which) {
        selectItem(which);
    }
}
