/*
 * Abstract MVP view base that manages up to eight subviews supplied by subclasses and shows or
 * hides them from the presenter's device model. On each resume it fetches every view again through
 * the provide methods and sets each one's visibility from the aisle mask, where a missing index
 * counts as visible. It then applies the current firmware flag, which switches between the left
 * and right views. The view registers itself on the default EventBus in initView and unregisters
 * in onDestroyed, so while it is alive any posted FirmwareFlagEvent re-runs the same left/right
 * switch. Subclasses that override those two methods must call super, or registration breaks.
 */
package app.device.control;

import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.CallSuper;

import app.control.aisle.ControlBasePresenter;
import app.mvp.BaseView;
import app.util.box.FirmwareFlagEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 前/后置共通View 封装; 默认在 EventBus.getDefault().register(this) 之后注册 onDestroyed{EventBus.getDefault().unregister(this);}
 */
public abstract class FrontBackBaseView<MvpPresenter extends ControlBasePresenter> extends BaseView<MvpPresenter> {
    public View leftView;
    public View rightView;

    /**
     * Called on each onResume; a null return is allowed, and that view is then skipped by every
     * visibility step.
     */
    public abstract View provideLeftView();

    public abstract View provideRightView();

    public View topView;
    public View bottomView;
    public View middleView;
    public View headerView;
    public View footerView;
    public View overlayView;

    public abstract View provideTopView();

    public abstract View provideBottomView();

    public abstract View provideMiddleView();

    public abstract View provideHeaderView();

    public abstract View provideFooterView();

    public abstract View provideOverlayView();


    /**
     * applyModeEvent acts on whatever these two fields hold at the time it runs.
     */
    public void setLeftAndRightViews(View leftView, View rightView) {
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @Override
    @CallSuper
    public void initView() {
        // Checked first because the default EventBus throws when one subscriber is registered
        // twice, for example if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    @CallSuper
    public void onDestroyed() {
        // Unregister only when registered, so onDestroyed also works when initView never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fields are replaced before any visibility is set, so a provider returning a new instance
        // gets the mask and flag applied to that instance.
        setLeftAndRightViews(provideLeftView(), provideRightView());
        topView = provideTopView();
        bottomView = provideBottomView();
        middleView = provideMiddleView();
        headerView = provideHeaderView();
        footerView = provideFooterView();
        overlayView = provideOverlayView();

        // 按索引决定各视图是否可见,缺省为可见
        SparseBooleanArray deviceApp = getPresenter().getDeviceModel().getAisleMask();
        // A null mask leaves every view's visibility as it was; the firmware flag below is still
        // applied.
        if (deviceApp != null) {
            if (leftView != null) {
                // Index map: header 0, top 1, overlay 2, middle 3, left 4, right 5, footer 6,
                // bottom 7. A hidden view becomes INVISIBLE and so keeps its layout space.
                // Example: a mask holding only 5 -> false hides the right view and shows the other
                // seven.
                leftView.setVisibility(deviceApp.get(4, true) ? View.VISIBLE : View.INVISIBLE);
            }
            if (rightView != null) {
                rightView.setVisibility(deviceApp.get(5, true) ? View.VISIBLE : View.INVISIBLE);
            }
            if (topView != null) {
                topView.setVisibility(deviceApp.get(1, true) ? View.VISIBLE : View.INVISIBLE);
            }
            if (bottomView != null) {
                bottomView.setVisibility(deviceApp.get(7, true) ? View.VISIBLE : View.INVISIBLE);
            }
            if (middleView != null) {
                middleView.setVisibility(deviceApp.get(3, true) ? View.VISIBLE : View.INVISIBLE);
            }
            if (headerView != null) {
                headerView.setVisibility(deviceApp.get(0, true) ? View.VISIBLE : View.INVISIBLE);
            }
            if (footerView != null) {
                footerView.setVisibility(deviceApp.get(6, true) ? View.VISIBLE : View.INVISIBLE);
            }
            if (overlayView != null) {
                overlayView.setVisibility(deviceApp.get(2, true) ? View.VISIBLE : View.INVISIBLE);
            }
        }

        // Runs after the mask, so the flag can override it: a mask with 4 -> false makes left
        // INVISIBLE, then flag value 1 makes it VISIBLE again.
        applyModeEvent(new FirmwareFlagEvent(getPresenter().getDeviceModel().getFirmwareFlag()));
    }

    /**
     * Receives every FirmwareFlagEvent posted on the default bus, on the main thread; it is also the
     * subscriber method EventBus needs for register to succeed.
     */
    @SuppressWarnings("WeakerAccess")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerFrontBackBugleModeEvent(FirmwareFlagEvent event) {
        applyModeEvent(event);
    }

    /**
     * Value 0 shows the right view and removes the left one (GONE); value 1 does the reverse; any
     * other value leaves both untouched. Marked final so that resume and the bus subscriber always
     * behave alike.
     */
    public final void applyModeEvent(FirmwareFlagEvent event) {
        if (event.getValue() == 0) {
            if (leftView != null) {
                leftView.setVisibility(View.GONE);
            }
            if (rightView != null) {
                rightView.setVisibility(View.VISIBLE);
            }
        } else if (event.getValue() == 1) {
            if (rightView != null) {
                rightView.setVisibility(View.GONE);
            }
            if (leftView != null) {
                leftView.setVisibility(View.VISIBLE);
            }
        }
    }

}
