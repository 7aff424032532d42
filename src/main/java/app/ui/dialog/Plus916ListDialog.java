/*
 * A full-width titled list dialog whose rows show string resources from ListItemBean items at a
 * fixed minimum height. Items and title may be set before or after initViews: before it, they are
 * stored and applied when the adapter and binding are built. Selection is tracked in selectedItem
 * and each item's select flag whatever the selectable setting is. That setting only decides
 * whether rows are drawn highlighted. Row clicks move the selection and report the clicked item to
 * the onItemSelected hook.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBindingDialog;

import com.blankj.utilcode.util.ConvertUtils;
import com.minerix.myapplication.bean.ListItemBean;
import com.minerix.myapplication.databinding.DialogPlus916ListBinding;
import com.minerix.unitesafecar.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning about the full notifyDataSetChanged refreshes used below.
 */
@SuppressLint("NotifyDataSetChanged")
public class Plus916ListDialog extends BaseBindingDialog<DialogPlus916ListBinding> {

    /**
     * The adapter is built over this list instance, so items added later appear after a refresh.
     */
    public List<ListItemBean> items = new ArrayList<>();
    public ListItemBean selectedItem;

    /**
     * String resource for the title. 0 and -1 mean no title.
     */
    @StringRes
    public int titleRes;
    /**
     * Minimum row height in pixels, applied to each row view as it is created.
     */
    public int itemHeight = ConvertUtils.dp2px(70);
    public CommonAdapter<ListItemBean> adapter;

    /**
     * When false, rows are never drawn selected, but clicks still update selectedItem and the
     * flags.
     */
    public boolean selectable = false;

    public Plus916ListDialog(@NonNull Context context) {
        this(context, R.style.NoDimAmountDialogTheme);
    }

    public Plus916ListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getWindowWidth() {
        return -1;
    }

    public void setTitleRes(@StringRes int res) {
        this.titleRes = res;
        if (binding != null) {
            // 0 and -1 both mean no title. A title set before the binding exists is applied in
            // initViews.
            if (titleRes != 0 && titleRes != -1) {
                binding.tvTitle.setText(titleRes);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new CommonAdapter<ListItemBean>(getContext(), R.layout.layout_textview, items) {

            @Override
            public void convert(ViewHolder holder, ListItemBean item, int position) {
                holder.setText(R.id.tvValue, getContext().getString(item.getTitleRes()));

                // Only the highlight depends on selectable. The selection itself is tracked either
                // way.
                if(selectable){
                    holder.getView(R.id.tvValue).setSelected(item.getSelectState() != null && item.getSelectState());
                }

                // An item flagged selected before display becomes selectedItem only once its row
                // is bound. An off-screen pre-selected row is not picked up until it scrolls into
                // view.
                if (selectedItem == null && item.getSelectState() != null && item.getSelectState()) {
                    selectedItem = item;
                }
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
                viewHolder.getConvertView().setMinimumHeight(itemHeight);
                return viewHolder;
            }
        };
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // This applies a title that was set before the binding existed.
        if (titleRes != 0 && titleRes != -1) {
            binding.tvTitle.setText(titleRes);
        }

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // This local shadows the field, so the field is reached through
                // Plus916ListDialog.this.
                ListItemBean selectedItem = items.get(position);
                if (Plus916ListDialog.this.selectedItem != selectedItem) {
                    int originIndex = -1;

                    if (Plus916ListDialog.this.selectedItem != null) {
                        Plus916ListDialog.this.selectedItem.setSelectState(false);
                        // indexOf finds the old row so that only it and the new row are redrawn.
                        originIndex = items.indexOf(Plus916ListDialog.this.selectedItem);
                    }

                    if (originIndex != -1) {
                        adapter.notifyItemChanged(originIndex);
                    }

                    Plus916ListDialog.this.selectedItem = selectedItem;
                    Plus916ListDialog.this.selectedItem.setSelectState(true);

                    adapter.notifyItemChanged(position);
                }

                // The hook gets the clicked item on every click, even when that item was already
                // selected.
                onItemSelected(Plus916ListDialog.this, selectedItem, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Empty hook that receives the dialog, the clicked item and its position.
     */
    public void onItemSelected(Dialog dialog, ListItemBean item, int position) {
    }

    public void setSelectable(boolean selectable){
        this.selectable = selectable;
    }

    /**
     * notifyUpdate=false lets callers add several items before one refresh. The adapter is null
     * before initViews.
     */
    public final void addItem(ListItemBean item, boolean notifyUpdate) {
        items.add(item);
        if (notifyUpdate && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void addItems(int[] textArray) {
        for (int textRes : textArray) {
            // Each item is added with notifyUpdate true. With an adapter present, the list
            // refreshes once per item and once more after the loop.
            addItem(ListItemBean.createItem(textRes), true);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range indexes are ignored. Before initViews only the flags change and there is no
     * scroll.
     */
    public void selectItem(int index) {
        if (index >= 0 && index < items.size()) {
            if (selectedItem != null) {
                selectedItem.setSelectState(false);
            }
            selectedItem = items.get(index);
            selectedItem.setSelectState(true);

            if (adapter != null) {
                // A full refresh redraws both the old and the new selected rows.
                adapter.notifyDataSetChanged();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                // This jumps to the row without animation.
                linearLayoutManager.scrollToPosition(index);
            }
        }
    }
}
