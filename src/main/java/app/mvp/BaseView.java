/*
 * Base for the view half of a view-presenter pair, hosted by either an activity or a fragment.
 * attachActivity or attachFragment binds views, records the host, creates and attaches the
 * presenter, builds a progress HUD, then runs initView, onResume and presenter.init in fixed
 * order. The host field alone drives isAttached, so progress calls do nothing before attach and
 * after destroy. showProgress and hideProgress act directly on the main thread and post themselves
 * there from any other thread.
 */
package app.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.xt.common.mvp.BaseActivity;
import com.xt.common.mvp.CommonFragment;

import app.tire.util.ThreadUtils;

public abstract class BaseView<MvpPresenter extends BasePresenter> {

    public BaseActivity activity;
    public CommonFragment fragment;
    public View rootView;
    public MvpPresenter presenter;
    /**
     * Non-null from attach until destroy; isAttached reads only this field.
     */
    public Object host;

    public BaseView() {
    }

    @LayoutRes
    public int getLayoutRes() {
        return -1;
    }

    public abstract MvpPresenter createPresenter();

    public abstract void initView();

    public void onResume() {
    }

    public void onDestroyed() {

    }

    /**
     * Order matters. Views are bound before initView, and the presenter is attached before
     * initView. presenter.init() runs last, after onResume(), for activity and fragment hosts.
     */
    public final void attachActivity(BaseActivity activity) {
        ButterKnife.bind(this, activity);
        this.setHost(activity);
        this.activity = activity;
        this.presenter = this.createPresenter();
        this.presenter.attachView(this);
        // The HUD exists before initView, so initView may already show progress.
        hudHolder = new HudHolder(activity);
        this.initView();
        this.onResume();
        this.presenter.init();
    }

    public HudHolder hudHolder;

    public final void attachFragment(CommonFragment fragment, View view) {
        // A fragment binds against its inflated root view instead of the activity.
        ButterKnife.bind(this, view);
        this.setHost(fragment);
        this.fragment = fragment;
        this.rootView = view;
        this.presenter = this.createPresenter();
        this.presenter.attachView(this);
        // The HUD is built from the fragment's current activity.
        hudHolder = new HudHolder(fragment.getActivity());
        this.initView();
        this.onResume();
        this.presenter.init();
    }

    public final void showProgress(String message) {
        // The HUD changes views, so it is touched only on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (isAttached()) {
                getHud().setLabel(message);
                getHud().show();
            }
        } else {
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the posted task because destroy may run before the task
                    // does.
                    if (isAttached()) {
                        getHud().setLabel(message);
                        getHud().show();
                    }
                }
            });
        }
    }

    public final void hideProgress() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The && stops at isAttached, so getHud is never reached before attach, while
            // hudHolder is still null.
            if (isAttached() && getHud() != null) getHud().dismiss();
        } else {
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (isAttached() && getHud() != null) getHud().dismiss();
                }
            });
        }
    }


    /**
     * An activity host wins; a fragment host gives its activity, which is null while the fragment
     * is detached.
     */
    public final FragmentActivity getActivity() {
        if (activity != null) return activity;
        Fragment fragment = this.fragment;
        if (fragment != null) return fragment.getActivity();
        return null;
    }

    public CommonFragment getFragment() {
        return fragment;
    }

    public final KProgressHUD getHud() {
        return HudHolder.getHud(hudHolder);
    }

    public final MvpPresenter getPresenter() {
        return this.presenter;
    }

    public boolean isAttached() {
        return this.host != null;
    }

    public final void setHost(Object host) {
        this.host = host;
    }

    /**
     * A fragment host starts it through the fragment, so the result returns to that fragment.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Valid only after attach, since presenter and hudHolder are set there. host is cleared first,
     * so progress tasks still queued see the view as detached; hudHolder is kept, so getHud still
     * works for the dismiss.
     */
    public final void destroy() {
        this.host = null;
        this.presenter.detach();
        this.activity = null;
        this.fragment = null;
        this.rootView = null;
        this.getHud().dismiss();
        this.onDestroyed();
    }

    /**
     * Builds a HUD that the user cannot cancel; only hideProgress or destroy dismiss it.
     */
    public static class HudHolder {
        public KProgressHUD hud;

        public static KProgressHUD getHud(HudHolder holder) {
            return holder.hud;
        }

        public HudHolder(Activity activity) {
            hud = KProgressHUD.create(activity);
            hud.setCancellable(false);
        }
    }
}
