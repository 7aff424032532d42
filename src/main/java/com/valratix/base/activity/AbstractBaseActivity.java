/*
 * Sets up an activity from a ViewBinding and applies status-bar and font-scale settings around it.
 * onCreate hands off to initActivity, which runs the onPreCreate hook, applies full-screen window
 * flags if requested, inflates the binding through BindingFactory and sets it as content. If a
 * content view exists, setupViews then runs initTitleBar, applyWindowInsets and initData, and
 * initView runs last. Font scale is held at 1.0 unless isFontScaleAllowed is true, both when
 * resources are read and on configuration changes. On destroy, fragments that implement
 * DestroyListener are notified first, then the binding is cleared.
 */
package com.valratix.base.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.valratix.base.databinding.LibLayoutTitleBarBinding;

import app.lifecycle.DestroyListener;
import lib.kit.view.titlebar.TitleBarBinder;
import lib.kit.view.binding.BindingFactory;
import lib.kit.view.binding.ViewBindingHost;
import app.statusbar.StatusBarUtils;

import java.util.List;

public abstract class AbstractBaseActivity<T extends ViewBinding> extends AppCompatActivity implements ViewBindingHost<T> {
    /**
     * Assigned in initActivity and set back to null by releaseBinding after onDestroy; when it is
     * null, isViewReady falls back to checking whether content was set some other way.
     */
    public T binding;
    /**
     * Filled by initTitleBar from TitleBarBinder.bindTitleBar and left null until setupViews runs.
     */
    public @Nullable
    LibLayoutTitleBarBinding titleBarBinding;

    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    public void setStatusBarColor(int color) {
        StatusBarUtils.setColor(this, color);
    }

    /**
     * Order matters: full-screen setup comes before setContentView because Android only accepts
     * requestWindowFeature before content is added.
     */
    public void initActivity(@Nullable Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        boolean fullScreen = isFullScreen();
        if (fullScreen) {
            setFullScreen();
        }

        // inflateBinding is declared to return ViewBinding, so the result is cast to the
        // subclass's binding type without a check.
        binding = (T) inflateBinding(getLayoutInflater());
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // View setup and initView are skipped entirely when there is neither a binding nor any
        // child under android.R.id.content.
        if (isViewReady()) {
            setupViews(fullScreen);
            initView();
        }
    }

    public abstract void initData();

    public boolean shouldPadStatusBar() {
        return false;
    }

    public boolean useStatusBarPadding() {
        return true;
    }

    public boolean isFontScaleAllowed() {
        return false;
    }

    public boolean isStatusBarLight() {
        return true;
    }

    public final void setStatusBarLightMode(boolean isLightMode) {
        StatusBarUtils.setLightMode(this, isLightMode);
    }

    public boolean isFullScreen() {
        return false;
    }

    public void onPreCreate(Bundle savedInstanceState) {

    }


    public void setStatusBarVisible(boolean visible) {
        StatusBarUtils.setVisible(this, visible);
    }

    /**
     * Reports whether anything has been placed in the window's content frame, which lets a
     * subclass that sets its own layout still pass isViewReady.
     */
    public final boolean hasContentView() {
        View contentView = findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) contentView;
            return container.getChildCount() > 0;
        }
        return false;
    }


    public abstract void initView();

    /**
     * initData runs after the title bar and insets are in place but before initView, which
     * initActivity calls next.
     */
    public void setupViews(boolean fullScreen) {
        initTitleBar();
        applyWindowInsets();
        initData();
    }

    /**
     * Subclasses that override this must call super so titleBarBinding is still assigned.
     */
    @CallSuper
    public void initTitleBar() {
        titleBarBinding = TitleBarBinder.bindTitleBar(this);
    }

    /**
     * Top padding is added only if status-bar padding is enabled and requested, the root holds no
     * view tagged TAG_STATUS_BAR, and the root neither fits system windows nor already has top
     * padding, so the offset is never doubled. Light mode is applied even when padding is
     * disabled.
     */
    public void applyWindowInsets() {
        if (useStatusBarPadding()) {
            if (binding != null && binding.getRoot().findViewWithTag("TAG_STATUS_BAR") == null) {
                if (shouldPadStatusBar()) {
                    if (!binding.getRoot().getFitsSystemWindows() && binding.getRoot().getPaddingTop() == 0) {
                        // For example, root padding (16, 0, 16, 16) becomes (16, statusBarHeight,
                        // 16, 16); the other three sides are kept.
                        binding.getRoot().setPadding(binding.getRoot().getPaddingLeft(), StatusBarUtils.getStatusBarHeight(), binding.getRoot().getPaddingRight(), binding.getRoot().getPaddingBottom());
                    }
                }
            }
            setStatusBarColor(getStatusBarColor());
        }
        setStatusBarLightMode(isStatusBarLight());
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A system font scale such as 1.3 is forced back to 1.0 on every call unless the subclass
        // allows scaling, so text sizes stay fixed.
        if (resources != null && resources.getConfiguration().fontScale != 1.f && !isFontScaleAllowed()) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.f;
            resources.updateConfiguration(configuration,
                    resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        return BindingFactory.createBinding(this, inflater);
    }

    public boolean isViewReady() {
        if (binding != null) {
            return true;
        } else {
            return hasContentView();
        }
    }

    public void releaseBinding() {
        binding = null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfiguration) {

        // The scale is reset before super dispatches the change, so the rest of the activity only
        // ever sees 1.0 when scaling is not allowed.
        if (newConfiguration.fontScale != 1.f && !isFontScaleAllowed()) {
            newConfiguration.fontScale = 1.f;
        }
        super.onConfigurationChanged(newConfiguration);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Only fragments held directly by the activity's support fragment manager are notified;
        // child fragments nested inside them are not walked.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (Fragment f : fragments) {
                if (f instanceof DestroyListener) {
                    ((DestroyListener) f).onDestroy();
                }
            }
        }
        super.onDestroy();
        releaseBinding();
    }

    public void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        // Failures such as an unmatched intent are printed and not rethrown, so the caller
        // continues as if the launch happened.
        try {
            super.startActivity(intent, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        try {
            super.startActivityForResult(intent, requestCode, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
