/*
 * Adapter for a settings list that wires itself into the given RecyclerView with a vertical linear
 * layout and a group divider built from the same data list. convert binds each SettingItemBean to
 * the row's icon, title, value text, more arrow and toggle image.
 */
package com.minerix.myapplication.adapter;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.SettingItemBean;
import com.minerix.myapplication.view.RecycleViewSimpleGroupDivider;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SettingItemAdapter extends CommonAdapter<SettingItemBean> {
    public Context context;

    public SettingItemAdapter(RecyclerView recyclerView, List<SettingItemBean> datas) {
        super(recyclerView.getContext(), R.layout.layout_settings_item, datas);
        context = recyclerView.getContext();
        // Constructing the adapter attaches it, so callers need no further setup on the
        // RecyclerView.
        recyclerView.setAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider receives datas too, so it reads the same list the adapter binds.
        recyclerView.addItemDecoration(new RecycleViewSimpleGroupDivider(context, ConvertUtils.dp2px(1),
                0, datas, ConvertUtils.dp2px(12)));
    }

    /**
     * Subclasses that override convert must call this method so the shared row fields are still
     * bound.
     */
    @CallSuper
    @Override
    public void convert(ViewHolder holder, SettingItemBean item, int position) {
        holder.setVisible(R.id.itemImageViewMore, item.isShowMore());
        holder.setVisible(R.id.itemImageToggle, item.isShowSwitch());
        if (item.isShowSwitch()) {
            holder.setImageResource(R.id.itemImageToggle, item.isSwitchChecked() ? R.mipmap.icon_clickopen : R.mipmap.icon_clickclose);
        }
        holder.setText(R.id.itemTextView1, context.getString(item.getItemTitleId()));
        holder.setImageResource(R.id.itemImageView, item.getItemIconId());
        String itemValue = item.getItemValue();
        // A literal value string wins. Otherwise the resource id is used unless it is 0 or -1, and
        // when neither applies the text is set to null.
        if (itemValue == null && item.getItemValueId() != 0 && item.getItemValueId() != -1) {
            itemValue = context.getString(item.getItemValueId());
        }
        holder.setText(R.id.itemTextView2, itemValue);
    }
}
