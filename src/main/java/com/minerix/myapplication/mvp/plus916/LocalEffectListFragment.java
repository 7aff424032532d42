/*
 * Lists local EQ effects for one tab, picked by the "arg" argument, copying rows from
 * effectDialog.filterByTab into the adapter's backing list. Apply and delete clicks record
 * pendingEffect and operation, then open one reused confirmation dialog that hands off to
 * ConfirmClickListener. Like and favourite clicks save the item and post LocalEffectModifyEvent.
 * Every live instance handles those events to refilter its own list, which keeps the tabs in step.
 * After a successful apply, sendEqBands pushes the bands to the device.
 */
package com.minerix.myapplication.mvp.plus916;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.valratix.base.fragments.AbstractBaseFragment;
import com.minerix.myapplication.view.RecyclerVItemDecoration;
import com.valratix.lib.view.IconTextView;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.adapter.SelectAdapter;
import com.minerix.myapplication.bean.EqInfoBean;
import com.minerix.myapplication.bean.LocalEqInfoBean;
import com.minerix.myapplication.bean.events.LocalEffectLoadedEvent;
import com.minerix.myapplication.bean.events.LocalEffectModifyEvent;
import com.minerix.myapplication.databinding.FragmentLoaclEffectBinding;
import com.minerix.myapplication.dialog.LocalEffectDialog;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.tire.util.LanguageUtils;
import app.ui.dialog.Plus916GeneralDialog;
import app.util.box.RecentEffectChangedEvent;
import app.helper.AisleDataUtils;
import app.helper.FileShareUtils;
import app.main.core.model.eq.EqState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalEffectListFragment extends AbstractBaseFragment<FragmentLoaclEffectBinding> {
    public LocalEffectDialog effectDialog;
    /**
     * Tab key: listenerModifyEvent keeps favourites on "2", liked items on "3" and recent items on
     * "4". Tab "1" keeps its whole list and only redraws.
     */
    public String filterType = "1";
    public SelectAdapter<LocalEqInfoBean> adapter;
    public List<LocalEqInfoBean> effects = new ArrayList<>();
    /**
     * The item the open confirmation dialog acts on, read later by ConfirmClickListener and
     * ApplyResultCallback.
     */
    public LocalEqInfoBean pendingEffect;
    /* 1: apply, 2: delete */
    public int operation = -1;
    public KProgressHUD progressHud;
    /**
     * The confirmation dialog for apply and delete, built once in showApplyDialog and reused
     * afterwards.
     */
    public Plus916GeneralDialog loadingDialog;

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each row button carries its adapter position as an Integer tag, set in convert.
            int pos = (int) v.getTag();
            LocalEqInfoBean info = effects.get(pos);
            if (R.id.btnApply == v.getId()) {
                applyEffect(info);
            } else if (R.id.btnDel == v.getId()) {
                operation = 2;
                showApplyDialog(info);
                // The text is set after showApplyDialog because that call may be what creates the
                // dialog.
                loadingDialog.binding.tvContent.setText(R.string.str_del_file);
            } else if (R.id.btnLike == v.getId()) {
                // The toggle is saved through the device manager, then broadcast (option 3 for
                // like, 2 for favourite) so the tab lists refilter.
                info.toggleLike();
                updateEffectStatus(info);
                EventBus.getDefault().post(new LocalEffectModifyEvent(3, info));
            } else if (R.id.btnFavorite == v.getId()) {
                info.toggleFavorite();
                updateEffectStatus(info);
                EventBus.getDefault().post(new LocalEffectModifyEvent(2, info));
            } else if (R.id.btnShare == v.getId()) {
                // With no local file there is nothing to share.
                if (info.getLocalFilePath() == null) {
                    return;
                }
                FileShareUtils.shareFile(getActivity(), new File(info.getLocalFilePath()));
            } else if (R.id.tvTitle == v.getId()) {
                applyEffect(info);
            } else if (R.id.ivMore == v.getId()) {
                // Only one row is expanded at a time. Tapping the open row's More collapses it (-1
                // means none), and tapping another row moves the selection; convert shows btnGroup
                // only for the selected position.
                if (adapter.getSelectedPosition() == pos) {
                    adapter.setSelectedPosition(-1);
                } else {
                    adapter.setSelectedPosition(pos);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };
    public View.OnClickListener confirmClickListener = new ConfirmClickListener(this);

    /**
     * Both the Apply button and a tap on the title come here.
     */
    public final void applyEffect(LocalEqInfoBean info) {
        operation = 1;
        showApplyDialog(info);
        loadingDialog.binding.tvContent.setText(R.string.str_apply_eq_file);
    }

    public final void reloadEffects() {
        // Cleared and refilled in place because the adapter holds this same list object. With no
        // effectDialog the tab ends up empty.
        effects.clear();
        if (effectDialog != null) {
            effects.addAll(effectDialog.filterByTab(filterType));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if one object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts for the fragment's lifetime, not its view's.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Cleared with the view, so finishApply and reloadEffects skip it until setEffectDialog is
        // called again.
        effectDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "arg" keeps tab "1".
            filterType = bundle.getString("arg", "1");
        }
        adapter = new SelectAdapter<LocalEqInfoBean>(getContext(), R.layout.layout_effect_item, effects) {
            @Override
            public void convert(ViewHolder holder, LocalEqInfoBean item, int pos) {
                boolean isSel = pos == getSelectedPosition();
                holder.setText(R.id.tvTitle, item.getEffectName());
                // The favourite mark shows on tabs 1, 2 and 4, and the like mark on 1, 3 and 4.
                // For example, an item that is both favourite and liked shows only the like mark
                // on tab "3".
                holder.setVisible(R.id.ivFavorite, item.isFavorite() && ("1".equalsIgnoreCase(filterType) || "2".equalsIgnoreCase(filterType) || "4".equalsIgnoreCase(filterType)));
                holder.setVisible(R.id.ivLike, item.isLike() && ("1".equalsIgnoreCase(filterType) || "3".equalsIgnoreCase(filterType) || "4".equalsIgnoreCase(filterType)));
                holder.getView(R.id.btnFavorite).setSelected(item.isFavorite());
                holder.getView(R.id.btnLike).setSelected(item.isLike());
                holder.setText(R.id.tvType, getString(item.getEffectType() == 1 ? R.string.str_type_whole : R.string.str_type_single));
                holder.setVisible(R.id.btnGroup, isSel);
                holder.getView(R.id.ivMore).setSelected(isSel);
                // Listeners and position tags are set on every bind because recycled holders move
                // to other positions.
                holder.setOnClickListener(R.id.btnApply, itemClickListener);
                holder.setOnClickListener(R.id.btnShare, itemClickListener);
                holder.setOnClickListener(R.id.btnFavorite, itemClickListener);
                holder.setOnClickListener(R.id.btnLike, itemClickListener);
                holder.setOnClickListener(R.id.btnDel, itemClickListener);
                holder.setOnClickListener(R.id.tvTitle, itemClickListener);
                holder.setOnClickListener(R.id.ivMore, itemClickListener);
                holder.setTag(R.id.tvTitle, pos);
                holder.setTag(R.id.ivMore, pos);
                holder.setTag(R.id.btnApply, pos);
                holder.setTag(R.id.btnShare, pos);
                holder.setTag(R.id.btnFavorite, pos);
                holder.setTag(R.id.btnLike, pos);
                holder.setTag(R.id.btnDel, pos);
                // Button text is made smaller and centred only when the language is not the
                // default and needs compact text.
                if (!LanguageUtils.isDefaultLanguage(getContext()) && LanguageUtils.needsCompactText(getContext())) {
                    IconTextView tv = (IconTextView) holder.getView(R.id.btnApply);
                    tv.setTextSize(8);
                    tv.setGravity(Gravity.CENTER);
                    tv = (IconTextView) holder.getView(R.id.btnShare);
                    tv.setTextSize(8);
                    tv.setGravity(Gravity.CENTER);
                    tv = (IconTextView) holder.getView(R.id.btnFavorite);
                    tv.setTextSize(8);
                    tv.setGravity(Gravity.CENTER);
                    tv = (IconTextView) holder.getView(R.id.btnLike);
                    tv.setTextSize(8);
                    tv.setGravity(Gravity.CENTER);
                    tv = (IconTextView) holder.getView(R.id.btnDel);
                    tv.setTextSize(8);
                    tv.setGravity(Gravity.CENTER);
                }
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerVItemDecoration decoration = new RecyclerVItemDecoration(getContext(), RecyclerView.VERTICAL);
        // The spacing drawable goes between rows but not after the last one.
        decoration.setShowLastDivider(false);
        decoration.setDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.shape_color_00000000_height30));
        binding.recyclerView.addItemDecoration(decoration);

        // Fills from effectDialog if it is already set; LocalEffectLoadedEvent reloads the list
        // once the data is ready.
        reloadEffects();
    }

    public final void showProgressHud() {
        if (progressHud == null) {
            progressHud = new KProgressHUD(getContext());
            // The HUD is not cancellable, so it stays up until finishApply calls hideProgress.
            progressHud.setCancellable(false);
        }
        progressHud.show();
    }

    public final void hideProgress() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    public final void showApplyDialog(LocalEqInfoBean info) {
        // Hidden rather than dismissed, so finishApply can show it again after a failure or a
        // cancel.
        if (effectDialog != null) effectDialog.getDialog().hide();
        pendingEffect = info;
        // Listeners are attached only when the dialog is first built; later calls just show it
        // again.
        if (loadingDialog == null) {
            loadingDialog = new Plus916GeneralDialog(getContext());
            loadingDialog.show();
            loadingDialog.binding.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close ends the flow: both dialogs are dismissed, nothing is shown again, and
                    // the dismiss listener resets operation.
                    loadingDialog.dismiss();
                    if (effectDialog != null) effectDialog.dismiss();
                }
            });
            loadingDialog.binding.btnConfirm.setOnClickListener(confirmClickListener);
            loadingDialog.binding.btnCancel.setOnClickListener(confirmClickListener);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    operation = -1;
                }
            });
        } else {
            loadingDialog.show();
        }
    }

    public final void finishApply(boolean success) {
        // Called after apply, cancel or delete; it closes the HUD and the confirmation dialog
        // first.
        hideProgress();
        if (loadingDialog != null) loadingDialog.dismiss();
        // When success is true the effect dialog is dismissed; when false it is shown again after
        // being hidden in showApplyDialog.
        if (effectDialog != null
                && effectDialog.getDialog() != null) {
            if (success) {
                effectDialog.getDialog().dismiss();
            } else {
                effectDialog.getDialog().show();
            }
        }
    }

    public final void sendEqBands(Plus916MainActivity activity) {
        // For channel 4, the low Hz is read by position with valueAt and set as the secondary Hz
        // before any band is sent.
        int lowZhop = activity.getDeviceManager().getAisleInfos().valueAt(4).getLowHz();
        activity.getDeviceManager().setAisleHzSecondary(4, (short) lowZhop);
        SparseArray<EqInfoBean> dataList = activity.getDeviceManager().getAisleInfos().get(4).getEqInfos();
        EqState state = new EqState();
        // Copies band keys 2..32 into state.bands[0..30], for example key 2 to bands[0] and key 32
        // to bands[30]. Every key in that range must be present in dataList.
        for (int i = 2; i <= 32; i++) {
            EqInfoBean item = dataList.get(i);
            state.bands[i - 2].frequency = item.getHzValue();
            state.bands[i - 2].gain = item.getGainValue();
            state.bands[i - 2].qIndex = AisleDataUtils.indexOfNearestGain(item.getqValue());
            state.bands[i - 2].qValue = item.getqValue();
            state.bands[i - 2].qValueShow = item.getqValueShow();
            state.bands[i - 2].type = item.getType();
        }
        // A single-thread executor, so the sends run off the caller's thread and one at a time.
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        // Sends bands 2..11 one by one, 200 ms apart
        service.schedule(new Runnable() {
            // Kept across runs because the same Runnable instance reschedules itself.
            public int index = 2;

            @Override
            public void run() {
                if (index <= 11) {
                    EqInfoBean eqInfo = new EqInfoBean(4, index);
                    eqInfo.setqValue((short) state.bands[index - 2].qValue)
                            .setGainValue((short) state.bands[index - 2].gain)
                            .setHzValue((short) state.bands[index - 2].frequency);
                    activity.getDeviceManager().queueEqBand(index, eqInfo, (byte) 0x14);
                    index++;
                    // Ten sends go out at 0, 200 and so on up to 1800 ms. After band 11 the index
                    // is 12 and the executor shuts down.
                    if (index <= 11) {
                        service.schedule(this, 200, TimeUnit.MILLISECONDS);
                    } else {
                        service.shutdown();
                    }
                }
            }
        }, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Saves the item's like and favourite flags through the device manager after a toggle.
     */
    public void updateEffectStatus(LocalEqInfoBean info) {
        ((Plus916MainActivity) getActivity()).getDeviceManager().saveEffectLocal(info, false);
    }

    public void removeEffect(LocalEqInfoBean item) {
        // Removed from this tab, from device storage and from effectDialog's own list; other tabs
        // drop it when the option 4 event arrives.
        effects.remove(item);
        ((Plus916MainActivity) getActivity()).getDeviceManager().deleteEffect(item);
        if (effectDialog != null) {
            effectDialog.removeEffect(item);
        }
    }

    public void setEffectDialog(LocalEffectDialog dialog) {
        effectDialog = dialog;
    }

    /**
     * 监听本地动态文件数据加载完毕事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerDataLoaded(LocalEffectLoadedEvent event) {
        reloadEffects();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerModifyEvent(LocalEffectModifyEvent event) {
        LocalEqInfoBean item = event.getItem();
        // Options 2 and 3 are the favourite and like toggles posted from itemClickListener; option
        // 4 is a delete.
        if (event.getOption() == 2
                || event.getOption() == 3) {
            if ("1".equalsIgnoreCase(filterType)) {
                adapter.notifyDataSetChanged();
            } else if ("2".equalsIgnoreCase(filterType)) {
                if (item.isFavorite()) {
                    // The contains check prevents duplicates. Sorting by getIndexInList ascending
                    // then puts the item back in list order, for example indices [1, 5] plus 3
                    // become [1, 3, 5].
                    if (!effects.contains(item)) {
                        effects.add(item);
                        Collections.sort(effects, new Comparator<LocalEqInfoBean>() {
                            @Override
                            public int compare(LocalEqInfoBean o1, LocalEqInfoBean o2) {
                                return o1.getIndexInList() - o2.getIndexInList();
                            }
                        });
                    }
                } else {
                    // The item no longer qualifies for this tab; remove does nothing if it is
                    // absent.
                    effects.remove(item);
                }
                adapter.notifyDataSetChanged();
            } else if ("3".equalsIgnoreCase(filterType)) {
                if (item.isLike()) {
                    if (!effects.contains(item)) {
                        effects.add(item);
                        Collections.sort(effects, new Comparator<LocalEqInfoBean>() {
                            @Override
                            public int compare(LocalEqInfoBean o1, LocalEqInfoBean o2) {
                                return o1.getIndexInList() - o2.getIndexInList();
                            }
                        });
                    }
                } else {
                    effects.remove(item);
                }
                adapter.notifyDataSetChanged();
            } else if ("4".equalsIgnoreCase(filterType)) {
                // The recent tab also refilters on like and favourite toggles, keeping items whose
                // isRecent is true.
                if (item.isRecent()) {
                    if (!effects.contains(item)) {
                        effects.add(item);
                        Collections.sort(effects, new Comparator<LocalEqInfoBean>() {
                            @Override
                            public int compare(LocalEqInfoBean o1, LocalEqInfoBean o2) {
                                return o1.getIndexInList() - o2.getIndexInList();
                            }
                        });
                    }
                } else {
                    effects.remove(item);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (event.getOption() == 4) {
            // Other tabs drop the deleted item. The tab that deleted it has already removed it, so
            // this call does nothing there.
            effects.remove(item);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerRecentEffectChangeEvent(RecentEffectChangedEvent event) {
        // Only the recent tab reacts to this event.
        if ("4".equals(filterType)) {
            // The event carries the identity hash of the fragment that applied the effect, so
            // recent tabs reload except the one that posted it.
            if (System.identityHashCode(this) != event.getSenderHash()) {
                reloadEffects();
            }
        }
    }
}
