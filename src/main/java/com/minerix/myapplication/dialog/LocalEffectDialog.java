/*
 * Dialog fragment that loads the preset effects once into eqInfoList and shows them under four
 * tabs. onViewCreated calls loadEffectList, which reads the presets from the host activity's
 * device manager on an I/O thread, numbers them on the main thread and posts a
 * LocalEffectLoadedEvent. Each time a tab is checked, its fragment is shown and handed this
 * dialog, so it can call filterByTab for its entries or removeEffect to drop one. The binding, the
 * tab switcher and the loaded list survive view recreation, but a pending load is disposed along
 * with the view.
 */
package com.minerix.myapplication.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.bean.LocalEqInfoBean;
import com.minerix.myapplication.bean.events.LocalEffectLoadedEvent;
import com.minerix.myapplication.databinding.DialogLocalEffectBinding;
import com.minerix.myapplication.mvp.plus916.LocalEffectListFragment;
import com.minerix.myapplication.view.MyRadioGroup;

import app.bluetooth.scan.ScanListener;
import app.nav.FragmentSwitcher;
import app.tire.util.LanguageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocalEffectDialog extends DialogFragment implements DialogInterface {
    /**
     * Inflated once and then reused, because onCreateView builds it only while it is null.
     */
    public DialogLocalEffectBinding binding;

    public FragmentSwitcher tabAdapter;


    /**
     * Receives true when the close button is pressed; nothing else here reports to it.
     */
    public ScanListener.Callback<Boolean> resultCallback;

    /**
     * The in-flight preset load; loadEffectList starts a new one only when this is null or already
     * disposed.
     */
    public Disposable disposable;

    /**
     * Stays null until a load emits a list; once set it blocks further loads, and filterByTab and
     * removeEffect work on it in place.
     */
    public List<LocalEqInfoBean> eqInfoList;


    public LocalEffectDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NoDimAmountDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DialogLocalEffectBinding.inflate(inflater);
            // Tab labels drop to 22dp when the app language is not the default one.
            if (!LanguageUtils.isDefaultLanguage(getContext())) {
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                binding.tvCollect.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                binding.tvLike.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                binding.tvRecent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            }
            // The cast below assumes the current fragment is a LocalEffectListFragment, which
            // matches all four addFragment calls further down.
            binding.radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(MyRadioGroup group, int checkedId) {

                    tabAdapter.showMenu(checkedId);
                    LocalEffectListFragment fragment = (LocalEffectListFragment) tabAdapter.getCurrentFragment();
                    fragment.setEffectDialog(LocalEffectDialog.this);
                }
            });
            // Dismisses first, then reports true to the callback if one is set.
            binding.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (resultCallback != null) {
                        resultCallback.onResult(true);
                    }
                }
            });

            // The tags "1" to "4" are the same tab ids that filterByTab accepts.
            tabAdapter = new FragmentSwitcher(getChildFragmentManager(), R.id.contentContainer);
            tabAdapter.addFragment(R.id.tvName, LocalEffectListFragment.class, "1");
            tabAdapter.addFragment(R.id.tvCollect, LocalEffectListFragment.class, "2");
            tabAdapter.addFragment(R.id.tvLike, LocalEffectListFragment.class, "3");
            tabAdapter.addFragment(R.id.tvRecent, LocalEffectListFragment.class, "4");
        }
        // Must stay after the switcher is built, because the check listener dereferences
        // tabAdapter; it runs on every view creation, so a recreated view opens on the first tab.
        binding.radioGroup.check(R.id.tvName);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadEffectList();
    }

    /**
     * Does nothing once a list is loaded or while a load is still live; otherwise it reads on
     * Schedulers.io() and delivers the result on the main thread.
     */
    public final void loadEffectList() {
        if (eqInfoList != null) {
            return;
        }
        if (disposable == null || disposable.isDisposed()) {
            // Requires the host to be Plus916MainActivity; a failed cast or a null activity throws
            // inside subscribe and goes to the error consumer.
            disposable = Observable.create(new ObservableOnSubscribe<List<LocalEqInfoBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<LocalEqInfoBean>> emitter) throws Exception {
                    //1.获取库中列表
                    List<LocalEqInfoBean> localEqInfoBeans = ((Plus916MainActivity) getActivity()).getDeviceManager().getPresetEffects();
                    // Emits nothing if the subscription was disposed during the read, for example
                    // by onDestroyView.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    // A null result skips onNext, so eqInfoList stays null, no event is posted,
                    // and a later call can load again.
                    if (localEqInfoBeans != null) {
                        emitter.onNext(localEqInfoBeans);
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LocalEqInfoBean>>() {
                @Override
                public void accept(List<LocalEqInfoBean> localEqInfoBeans) throws Exception {
                    eqInfoList = localEqInfoBeans;
                    // Each entry stores its position, so three presets get indexes 0, 1 and 2; a
                    // list with a single entry is left unnumbered.
                    if (eqInfoList != null && eqInfoList.size() >= 2) {
                        for (int index = 0; index < eqInfoList.size(); index++) {
                            eqInfoList.get(index).setIndexInList(index);
                        }
                    }
                    // Posted only after numbering, on the main thread.
                    EventBus.getDefault().post(new LocalEffectLoadedEvent());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failures are only printed; eqInfoList stays null, so the load can run again.
                    throwable.printStackTrace();
                }
            });
        }
    }

    /**
     * Returns a new list on each call, so changing it leaves eqInfoList alone, although the beans
     * are shared. With A liked and B not, "3" gives [A], "1" gives [A, B], and an unknown id or an
     * unloaded list gives an empty list.
     */
    public List<LocalEqInfoBean> filterByTab(String tabId) {
        List<LocalEqInfoBean> eqInfoList2 = new ArrayList<>();
        if (eqInfoList == null) {
            return eqInfoList2;
        }
        if ("1".equalsIgnoreCase(tabId)) {
            eqInfoList2.addAll(eqInfoList);
        } else {
            for (LocalEqInfoBean localEqInfoBean : eqInfoList) {
                if ("2".equalsIgnoreCase(tabId)) {//收藏
                    if (localEqInfoBean.isFavorite()) {
                        eqInfoList2.add(localEqInfoBean);
                    }
                } else if ("3".equalsIgnoreCase(tabId)) {//喜爱
                    if (localEqInfoBean.isLike()) {
                        eqInfoList2.add(localEqInfoBean);
                    }
                } else if ("4".equalsIgnoreCase(tabId)) {//最近
                    if (localEqInfoBean.isRecent()) {
                        eqInfoList2.add(localEqInfoBean);
                    }
                }
            }
        }
        return eqInfoList2;
    }

    /**
     * Removes the bean from the shared list, which drops it from every tab's later filterByTab
     * result; no event is posted.
     */
    public void removeEffect(LocalEqInfoBean info) {
        if (eqInfoList == null || info == null) {
            return;
        }
        eqInfoList.remove(info);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the window to full width with height fitted to content; clearing the
        // background leaves only the layout's own drawing.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Stops a pending load so it won't emit after the view is gone; the next onViewCreated
        // starts a fresh one because this is now disposed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        tabAdapter.clearAll();
        super.onDestroy();
    }
}
