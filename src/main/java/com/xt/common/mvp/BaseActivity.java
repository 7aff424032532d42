/*
 * Base for the app's MVP activities. onCreate applies the language context, runs Task subclasses,
 * inflates the layout, makes the status bar transparent, then calls initData before attaching the
 * MVP view. Later lifecycle callbacks forward to the view's presenter. A static counter tracks
 * activities created but not yet destroyed, and the data store's loaded state is reset when it
 * drops to zero. Start and finish add slide transitions, and a touch outside the focused EditText
 * hides the soft keyboard.
 */
package com.xt.common.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.minerix.myapplication.activity.WelcomeActivity;
import com.minerix.unitesafecar.R;

import app.mvp.BaseView;
import app.statusbar.StatusBarHelper;
import app.tire.util.LanguageUtils;
import app.helper.Task;
import app.device.AppDataStore;

import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseActivity<MvpView extends BaseView> extends AppCompatActivity {
    /**
     * Created in onCreate; onResume, onStart and onActivityResult use it without a null check, so
     * createMvpView must not return null.
     */
    public MvpView mvpView;

    /**
     * 获取布局文件ID
     */
    public abstract int getLayoutId();

    public abstract MvpView createMvpView();

    /* 在setContentView之前调用 */
    public void beforeCreate(Bundle savedInstanceState) {

    }

    /* 初始化数据 */
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wrapping the base context before any resources are resolved makes the activity load them
        // under the configuration LanguageUtils applies.
        super.attachBaseContext(LanguageUtils.wrapContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUtils.applyConfiguration(this, newConfig);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtils.wrapContext(this);
        // Paired with the decrement in onDestroy; the count decides when the data store is reset.
        liveCount.incrementAndGet();
        // Task subclasses run execute before beforeCreate and before any content view exists.
        if (this instanceof Task) {
            ((Task) this).execute();
        }

        // beforeCreate runs before requestWindowFeature and setContentView, so it may still
        // request window features, which Android forbids after content is set.
        beforeCreate(savedInstanceState);

        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        /* 锁定当前屏幕方向 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // SCREEN_ORIENTATION_LOCKED needs API 18; older devices keep their default
            // orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }

        // 设置ContentView
        mvpView = createMvpView();
        int currentLayoutId = getLayoutId();
        // -1 or 0 means the subclass gives no layout, so the MVP view's own layout is used;
        // getLayoutId returning 0 with getLayoutRes returning some layout id inflates that layout.
        if (currentLayoutId == -1 || currentLayoutId == 0) {
            currentLayoutId = mvpView.getLayoutRes();
        }
        setContentView(currentLayoutId);

        /* 设置透明状态栏,同时设置DecorView背景颜色 */
        StatusBarHelper.applyTransparent(getWindow());
        // Set on the decor view after the status bar is made transparent, so this color shows
        // behind the bar; black unless getBackgroundColor is overridden.
        getWindow().getDecorView().setBackgroundResource(getBackgroundColor());

        // initData runs once the content view exists but before attachMvpView, so the view is
        // attached after the activity's data is set up.
        initData(savedInstanceState);
        // 此方法在initData后调用
        attachMvpView();
    }

    /* 所有的Activity都是黑色，如果需要设置其他颜色，必须复写该方法 */
    public int getBackgroundColor() {
        return R.color.colorBlack000000;
    }

    public final void attachMvpView() {
        mvpView.attachActivity(this);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Every copy of this activity leaves activityStack, since removeAll with a singleton drops
        // duplicates too.
        liveCount.decrementAndGet();
        activityStack.removeAll(Collections.singleton(this));
        detachMvpView();
        super.onDestroy();
        // Checked after the decrement, so the last activity to be destroyed triggers the reset.
        if (!hasLiveActivities()) {
            AppDataStore.resetLoaded();
        }
    }

    public final void detachMvpView() {
        if (mvpView != null) {
            mvpView.destroy();
        }
    }

    /* 设置Activity全屏 */
    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mvpView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause checks mvpView for null; the other forwarding callbacks do not.
        if (mvpView != null) {
            mvpView.presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mvpView.presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mvpView.presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        /* 欢迎页不适用 */
        if (!(this instanceof WelcomeActivity)) {
            // The slide-in animation replaces the default transition for every activity except the
            // welcome screen.
            overridePendingTransition(R.anim.in_from_right, R.anim.anim_no);
        }
    }

    @Override
    public void finish() {
        super.finish();
        /* 欢迎页不适用 */
        if (!(this instanceof WelcomeActivity)) {
            overridePendingTransition(R.anim.anim_no, R.anim.out_to_right);
        }
    }

    /**
     * Filled only through addToStack; onDestroy removes entries and finishAll walks it.
     */
    public static LinkedList<Activity> activityStack = new LinkedList<>();

    public void addToStack(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Entries leave the list later in their own onDestroy, not during this loop.
     */
    public void finishAll() {
        for (Activity activity : activityStack) {
            activity.finish();
            // 欢迎页不适用
            if (!(this instanceof WelcomeActivity)) {
                overridePendingTransition(R.anim.in_from_right, R.anim.anim_no);
            }
        }
    }

    /*
     *
     * 全局点击空白隐藏键盘
     *
     */
    public class TouchDispatcher {

        public TouchDispatcher() {

        }

        public final void onTouchOutside() {

        }

        /**
         * True only when v is an EditText and the touch lies outside its window bounds; null or
         * any other view gives false. An EditText at (100,200) sized 300x80 spans x 100–400 and y
         * 200–280, so a touch at (50,240) is outside.
         */
        public final boolean isOutsideEditText(View v, MotionEvent event) {
            boolean outside = false;
            if (v instanceof EditText) {
                int[] leftTop = {0, 0};
                // 获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                outside = !(event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom);
            }
            return outside;
        }

        public final boolean handleTouch(MotionEvent event) {
            // On ACTION_DOWN the keyboard is hidden first, and the event is still dispatched, so
            // the tap reaches its target.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isOutsideEditText(v, event)) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    onTouchOutside();
                }
                // Goes through the outer helper to reach Activity's dispatchTouchEvent; calling
                // dispatchTouchEvent here would re-enter this override.
                return BaseActivity.this.superDispatchTouchEvent(event);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
            // Other actions go to the window first and fall back to onTouchEvent when no view
            // consumed them.
            return onTouchEvent(event);
        }
    }

    /**
     * Gives the inner TouchDispatcher access to the superclass dispatch.
     */
    private boolean superDispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A fresh dispatcher per event is enough because it holds no state.
        return new TouchDispatcher().handleTouch(event);
    }

    /**
     * Static, so it counts instances of every subclass together.
     */
    public static AtomicInteger liveCount = new AtomicInteger();

    public static boolean hasLiveActivities() {
        return liveCount.get() > 0;
    }
}
