/*
 * Hosts a bottom-navigation screen whose tabs swap content fragments through a FragmentSwitcher,
 * and a toggleable overlay panel that is added on top of the content. The header buttons call into
 * the presenter and open dialogs. toggleRhythmPanel, showPanel and the back callback share
 * selectedView and currentFragment to track whether the overlay is open. While the overlay is
 * open, a back press or a tab tap closes it instead of acting normally. A main-thread handler
 * holds a 5-second timeout that hides the progress shown by the logo tap, and showPanelLevel
 * cancels it.
 */
package com.minerix.myapplication.mvp.plus916;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.minerix.myapplication.R;
import com.minerix.myapplication.frament.Plus916AisleFragment;
import com.minerix.myapplication.frament.Plus916DelayFragment;
import com.minerix.myapplication.frament.Plus916EqFragment;
import com.minerix.myapplication.frament.Plus916HomeFragment;
import com.minerix.myapplication.frament.Plus916RhythmLightFragment;
import com.xt.common.mvp.BaseAnimateFragment;

import app.ui.dialog.ChoiceDialog;
import app.nav.FragmentSwitcher;
import app.device.control.PanelPresenterImpl;
import app.device.control.SettingsDialogManager;
import app.control.aisle.PanelPresenter;
import app.control.aisle.PanelView;

public class MainScreenView extends PanelView {
    @BindView(R.id.navigation)
    public BottomNavigationView navigation;
    @BindView(R.id.contentContainer)
    public View contentContainer;
    @BindView(R.id.ivLogo)
    public ImageView ivLogo;
    @BindView(R.id.ivLeft2)
    public View ivLeft2;

    /**
     * Created in initView and released in onDestroyed, so it must not be used before initView or
     * after destruction.
     */
    public SettingsDialogManager screenHelper;

    /**
     * The header view whose overlay panel is currently open, or null when no overlay is shown.
     */
    public View selectedView;
    public FragmentSwitcher fragmentSwitcher;

    public FragmentManager fragmentManager;
    /**
     * The overlay fragment now in topContainer. It is separate from the tab fragments that
     * fragmentSwitcher manages in contentContainer.
     */
    public Fragment currentFragment;
    public ChoiceDialog optionDialog;

    /**
     * Bound to the main looper, so timeoutTask runs on the UI thread where hideProgress may touch
     * views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            hideProgress();
        }
    };

    /**
     * Registered only while an overlay is shown and removed when it closes. A back press clicks
     * the selected view again, which runs onViewClick and toggleRhythmPanel to close the overlay.
     */
    public OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            setEnabled(currentFragment != null);
            if(selectedView.isSelected()) {
                selectedView.performClick();
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.activity_916_plus;
    }

    /**
     * Dismisses any open settings or option dialog so it does not stay over a refreshed panel.
     */
    @Override
    public void refreshPanel() {
        if (screenHelper != null) {
            screenHelper.dismissDialog();
        }
        if(optionDialog != null) {
            optionDialog.dismiss();
        }
    }

    @Override
    public PanelPresenter createPresenter() {
        return new PanelPresenterImpl();
    }

    @Override
    public void initView() {
        screenHelper = new SettingsDialogManager();
        fragmentManager = getActivity().getSupportFragmentManager();
        navigation.setItemIconTintList(null);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // While the overlay is open, a tab tap only closes it. Returning false leaves the previous
        // tab highlighted.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (ivLeft2.isSelected()) {
                    toggleRhythmPanel(ivLeft2);
                    return false;
                } else {
                    fragmentSwitcher.showMenu(item.getItemId());
                }
                return true;
            }
        });
        // Tabs must be registered before setSelectedItemId below, because selecting navi1 fires
        // the listener, which calls showMenu for that id.
        fragmentSwitcher = new FragmentSwitcher(getActivity().getSupportFragmentManager(), R.id.contentContainer);
        fragmentSwitcher.registerFragment(R.id.navi1, Plus916HomeFragment.class, null);
        fragmentSwitcher.registerFragment(R.id.navi2, Plus916DelayFragment.class, null);
        fragmentSwitcher.registerFragment(R.id.navi3, Plus916AisleFragment.class, null);
        fragmentSwitcher.registerFragment(R.id.navi4, Plus916EqFragment.class, null);

        navigation.setSelectedItemId(R.id.navi1);
    }

    @OnClick({R.id.ivLeft, R.id.ivLeft2, R.id.ivRight2, R.id.ivRight, R.id.ivLogo})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                presenter.finishWithTransition(true);
                break;
            case R.id.ivLeft2:
                toggleRhythmPanel(v);
                break;
            case R.id.ivRight2:
                // Built lazily and only once per showing. The dismiss listener clears the field,
                // so the next tap builds a fresh dialog.
                if(optionDialog == null) {
                    (optionDialog = new ChoiceDialog(getActivity()) {

                        @Override
                        public void onItemClick(Dialog dialog, int which) {
                            super.onItemClick(dialog, which);
                            // dialog positions map to these panel modes
                            int[] values = new int[]{3, 4, 7, 14, 15, 16, 11};
                            // The value at the tapped position is sent to the presenter. For
                            // example, position 2 sends 7.
                            presenter.setPanelBrightness(values[which]);
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            optionDialog = null;
                        }
                    });
                }
                optionDialog.show();
                // This switch inverts the values table to preselect the matching row. For example,
                // mode 14 checks row 3. A mode outside the table leaves id at 0, so the first row
                // is checked.
                int mode = presenter.getPanelMode();
                int id = 0;
                switch (mode) {
                    case 3:
                        id = 0;
                        break;
                    case 4:
                        id = 1;
                        break;
                    case 7:
                        id = 2;
                        break;
                    case 14:
                        id = 3;
                        break;
                    case 15:
                        id = 4;
                        break;
                    case 16:
                        id = 5;
                        break;
                    case 11:
                        id = 6;
                        break;
                }
                optionDialog.setCheckedItem(id);
                break;
            case R.id.ivRight:
                screenHelper.showMenu(getActivity());
                break;
            case R.id.ivLogo:
                if (!presenter.isPanelOn()) {
                    int brightness = presenter.getPanelBrightness();
                    // With brightness 0 or -1 the tap does nothing: no progress is shown and no
                    // timeout is set.
                    if (brightness == 0 || brightness == -1) {
                        return;
                    }
                    showProgress(getActivity().getString(R.string.str_connect_ble));
                    // Removing first means repeated taps restart the 5000 ms timeout instead of
                    // stacking several hideProgress calls.
                    handler.removeCallbacks(timeoutTask);
                    handler.postDelayed(timeoutTask, 5000);
                }
                break;
        }

    }


    public final Fragment instantiateFragment(@NonNull Class<? extends Fragment> pCls, Bundle args) {
        return Fragment.instantiate(getActivity(), pCls.getName(), args);
    }


    /**
     * Only ivLeft2 yields a fragment, so any other view returns early. The view's selected state
     * flips on each call, and a different previously selected view is deselected. Each call
     * creates a new fragment instance. When closing, that instance only supplies the animation and
     * flag settings, because showPanel removes currentFragment.
     */
    public final void toggleRhythmPanel(View view) {
        BaseAnimateFragment fragment = null;
        switch (view.getId()) {
            case R.id.ivLeft2:
                fragment = (BaseAnimateFragment) instantiateFragment(Plus916RhythmLightFragment.class, null);
                break;
        }
        if (fragment == null) return;

        boolean isSelected = !view.isSelected();
        view.setSelected(isSelected);
        if (view.isSelected()) {
            if (selectedView != null && selectedView != view) {
                selectedView.setSelected(false);
            }
            selectedView = view;
        } else selectedView = null;
        showPanel(fragment, isSelected);
    }

    /**
     * Runs the open or close in a single transaction. When opening, any existing overlay is
     * removed in the same commit, so at most one overlay sits in topContainer. Closing assumes
     * currentFragment is set, since it is what gets removed, and resets selectedView and the back
     * callback. The content container is hidden only for animated overlays, because it is hidden
     * and restored under the same isAnimationEnabled check.
     */
    public final void showPanel(BaseAnimateFragment fragment, boolean show) {
        if (fragment == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (show) {
            if (fragment.isBackEnabled()) {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.setCustomAnimations(fragment.getEnterAnim(), R.anim.anim_no);
            }
            if(currentFragment != null) {
                transaction.remove(currentFragment);
            }
            currentFragment = fragment;
            transaction.add(R.id.topContainer, fragment);
            if (fragment.isAnimationEnabled()) {
                contentContainer.setVisibility(View.INVISIBLE);
            }
            // Adding the callback on each open is paired with backCallback.remove on close.
            getActivity().getOnBackPressedDispatcher().addCallback(backCallback);
        } else {
            if (fragment.isBackEnabled()) {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                transaction.setCustomAnimations(R.anim.anim_no, fragment.getExitAnim());
            }
            transaction.remove(currentFragment);
            currentFragment = null;
            if (fragment.isAnimationEnabled()) {
                contentContainer.setVisibility(View.VISIBLE);
            }
            selectedView = null;
            backCallback.remove();
        }
        transaction.commit();
    }

    @Override
    public void onDestroyed() {
        // The timeout is cancelled first, so hideProgress cannot run after the view is torn down.
        handler.removeCallbacks(timeoutTask);
        fragmentSwitcher.clearAll();
        super.onDestroyed();
        screenHelper.release();
    }


    @Override
    public void showPanelLevel(int levelType) {
        // Only level type 1 cancels the pending timeout and syncs the logo's selected state with
        // whether the panel is on. Other level types are ignored.
        if (levelType == 1) {
            handler.removeCallbacks(timeoutTask);
            ivLogo.setSelected(presenter.isPanelOn());
        }
    }

    /**
     * Returns false for every device, whatever the MAC address, id or name.
     */
    @Override
    public boolean checkDevice(String macAddress, String devId, String name) {
        return false;
    }
}
