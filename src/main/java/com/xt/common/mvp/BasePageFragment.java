/*
 * Child page fragment whose presenter gets onLoad on the first visible pass after each view
 * creation and onResume on every pass. It is notified through its own onResume, which a parent
 * BaseFragment also calls when the parent becomes visible.
 */
package com.xt.common.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.BaseView;

/* 子页面Fragment，由父级BaseFragment在可见时通知 */
public abstract class BasePageFragment<MvpView extends BaseView> extends CommonFragment<MvpView> {

    /**
     * Reset by onDestroyView, so onLoad runs again after the view is destroyed, even though
     * rootView itself is reused.
     */
    public boolean firstLoad = true;

    public final void notifyPageVisible() {
        if (firstLoad) {
            firstLoad = false;
            // First pass calls onLoad then onResume; later passes call only onResume.
            mvpView.getPresenter().onLoad();
        }
        mvpView.getPresenter().onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载的新的视图
        if (rootView == null) {
            initMvpView();
            createView(container);
            attachMvpView();
        }

        // 已有视图时复用旧的视图
        else {
            mvpView.setHost(this);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firstLoad = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyPageVisible();
    }
}
