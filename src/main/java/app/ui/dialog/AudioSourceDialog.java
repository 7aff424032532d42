/*
 * A full-width dialog that lists audio-source items in a RecyclerView sized to three rows. Up and
 * down buttons move the list by one row, and a close button dismisses the dialog. initViews builds
 * the adapter over the shared items list, so setItems and selectItem only refresh the screen after
 * it has run. The selection is held in selectedItem and mirrored in each ListItemBean's select
 * flag. A row click moves the selection, calls the onItemSelected hook and scrolls a clipped row
 * fully into view.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBindingDialog;

import com.blankj.utilcode.util.ConvertUtils;
import com.minerix.myapplication.bean.ListItemBean;
import com.minerix.myapplication.databinding.DialogAudioSouceBinding;
import com.minerix.unitesafecar.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AudioSourceDialog extends BaseBindingDialog<DialogAudioSouceBinding> {

    /**
     * The adapter holds this same list instance, so setItems changes its contents in place rather
     * than replacing it.
     */
    public List<ListItemBean> items = new ArrayList<>();
    /**
     * Compared by reference in the click handler. Its select flag is the one set to true.
     */
    public ListItemBean selectedItem;

    /**
     * Height of one row in pixels, used only to size the list to three rows.
     */
    public int itemHeight = ConvertUtils.dp2px(80);
    public CommonAdapter<ListItemBean> adapter;
    public LinearLayoutManager layoutManager;

    public AudioSourceDialog(@NonNull Context context) {
        this(context, R.style.NoDimAmountDialogTheme);
    }

    public AudioSourceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getWindowWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    public void initViews() {
        super.initViews();
        // With no preset choice, the first item becomes selected so that one row is always
        // highlighted when the list is not empty.
        if (items.size() > 0 && selectedItem == null) {
            selectedItem = items.get(0);
            selectedItem.setSelectState(true);
        }
        adapter = new CommonAdapter<ListItemBean>(getContext(), R.layout.layout_textview, items) {

            @Override
            public void convert(ViewHolder holder, ListItemBean item, int position) {
                holder.setText(R.id.tvValue, getContext().getString(item.getTitleRes()));
                // A null select state counts as not selected.
                holder.getView(R.id.tvValue).setSelected(item.getSelectState() != null && item.getSelectState());
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
                // Each row gets a minimum of one third of the list's current height, for example
                // 80 px in a 240 px list. If the list has not been laid out yet, its height is 0
                // and so is the minimum.
                viewHolder.getConvertView().setMinimumHeight(binding.recyclerView.getHeight() / 3);
                return viewHolder;
            }
        };

        ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
        // Three rows tall: with 80 dp rows the list is 240 dp high.
        layoutParams.height = itemHeight * 3;
        binding.recyclerView.setLayoutParams(layoutParams);

        binding.recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.btnClickUp.setOnClickListener(v -> {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstPosition > -1) {
                // The target is the row above the first visible one, clamped at 0. A first visible
                // row of 4 targets 3, and a first visible row of 0 targets 0, which only realigns
                // a partly hidden top row.
                int scrollToIndex = firstPosition - 1 < 0 ? 0 : firstPosition - 1;

                if (scrollToIndex < items.size()) {
                    View view = layoutManager.findViewByPosition(scrollToIndex);
                    // A null view means the target row is not laid out, so the list scrolls to its
                    // position instead of by an offset.
                    if (view == null) {
                        binding.recyclerView.smoothScrollToPosition(scrollToIndex);
                    } else if (view.getBottom() < binding.recyclerView.getPaddingTop()) {
                        //不能露缝了，直接滑动到顶部
                        binding.recyclerView.smoothScrollToPosition(scrollToIndex);
                    } else if (view.getTop() < binding.recyclerView.getPaddingTop()) {
                        //还能露缝，填上以上行的缝
                        binding.recyclerView.smoothScrollBy(0, view.getTop() - binding.recyclerView.getPaddingTop());
                    }
                }
            }
        });

        binding.btnClickDown.setOnClickListener(v -> {
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            if (lastPosition > -1) {
                // The pre-increment gives the row after the last visible one, clamped to the last
                // index. With 5 items, a last visible row of 2 targets 3 and a last visible row of
                // 4 stays 4.
                int scrollToIndex = ++lastPosition >= items.size() ? items.size() - 1 : lastPosition;

                // This guards against -1, which the clamp yields when items is empty.
                if (scrollToIndex >= 0 && scrollToIndex < items.size()) {
                    View view = layoutManager.findViewByPosition(scrollToIndex);
                    if (view == null) {
                        binding.recyclerView.smoothScrollToPosition(scrollToIndex);
                    } else if (view.getTop() >= binding.recyclerView.getHeight() - binding.recyclerView.getPaddingBottom()) {
                        //不能露缝了，直接滑动到该位置
                        binding.recyclerView.smoothScrollToPosition(scrollToIndex);
                    } else if (view.getBottom() > binding.recyclerView.getHeight() - binding.recyclerView.getPaddingBottom()) {
                        //还能露缝，填上以下行的缝
                        binding.recyclerView.smoothScrollBy(0,
                                view.getBottom() - binding.recyclerView.getHeight() + binding.recyclerView.getPaddingBottom());
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // This local shadows the field, so the field is reached through
                // AudioSourceDialog.this.
                ListItemBean selectedItem = items.get(position);

                if (AudioSourceDialog.this.selectedItem != selectedItem) {
                    int originIndex = -1;

                    if (AudioSourceDialog.this.selectedItem != null) {
                        AudioSourceDialog.this.selectedItem.setSelectState(false);
                        // indexOf finds the old row so that only it and the new row are redrawn.
                        originIndex = items.indexOf(AudioSourceDialog.this.selectedItem);
                    }

                    if (originIndex != -1) {
                        adapter.notifyItemChanged(originIndex);
                    }

                    AudioSourceDialog.this.selectedItem = selectedItem;
                    AudioSourceDialog.this.selectedItem.setSelectState(true);

                    adapter.notifyItemChanged(position);
                }

                // The hook runs on every click, including a click on the row that is already
                // selected.
                onItemSelected(AudioSourceDialog.this, position);

                // A row cut off at the top scrolls by a negative offset to reveal it. A row cut
                // off at the bottom scrolls by the overhang past the bottom padding.
                if (view.getTop() < binding.recyclerView.getPaddingTop()) {
                    binding.recyclerView.smoothScrollBy(0, view.getTop() - binding.recyclerView.getPaddingTop());
                } else if (view.getBottom() > binding.recyclerView.getHeight() - binding.recyclerView.getPaddingBottom()) {
                    binding.recyclerView.smoothScrollBy(0,
                            view.getBottom() - binding.recyclerView.getHeight() + binding.recyclerView.getPaddingBottom());
                }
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
     * Copies into the existing list, and a null argument just empties it. selectedItem is left as
     * it is.
     */
    public void setItems(List<ListItemBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty hook called after each row click with this dialog and the clicked position.
     */
    public void onItemSelected(Dialog dialog, int position) {

    }

    /**
     * Out-of-range indexes are ignored. Before initViews the adapter is null, so only the
     * selection flags change and nothing scrolls.
     */
    public void selectItem(int index) {
        if (index >= 0 && index < items.size()) {
            if (selectedItem != null) {
                selectedItem.setSelectState(false);
            }
            selectedItem = items.get(index);
            selectedItem.setSelectState(true);

            if (adapter != null) {
                // A full refresh redraws both the old and the new highlighted rows.
                adapter.notifyDataSetChanged();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                // This jumps to the row without animation.
                linearLayoutManager.scrollToPosition(index);
            }
        }
    }
}
