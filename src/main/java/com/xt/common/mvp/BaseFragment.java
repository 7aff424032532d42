/*
 * Top-level fragment base that builds its view once and reuses it when the view is recreated,
 * calling the presenter's onLoad only on that first build. Each time it becomes visible, by being
 * shown or by resuming while not hidden, it calls the presenter's onResume. It then renotifies its
 * child fragments, so nested pages refresh along with it.
 */
package com.xt.common.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.helper.Task;
import app.mvp.BaseView;

import java.util.List;

public abstract class BaseFragment<MvpView extends BaseView> extends CommonFragment<MvpView> {

    public boolean isViewNotCreated() {
        // rootView is never cleared here, so after onDestroyView the next onCreateView reuses the
        // old view.
        return rootView == null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Task subclasses run execute once the host activity has been created.
        if (this instanceof Task) {
            ((Task) this).execute();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载的新的视图
        if (isViewNotCreated()) {
            initMvpView();
            createView(container);
            attachMvpView();
            // onLoad runs only when rootView is first built, not each time the view is recreated.
            mvpView.getPresenter().onLoad();
        }

        // 已有视图时复用旧的视图
        else {
            // The reused view gets its host set again to this fragment.
            mvpView.setHost(this);
        }

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only showing the fragment triggers the work below; hiding it does nothing beyond super.
        if (hidden == false) {
            // 可见时记录,并递归记录
            notifyVisible();
            List<Fragment> subFragments = getChildFragmentManager()
                    .getFragments();
            if (!subFragments.isEmpty()) {
                boolean subHidden;
                for (Fragment fragment : subFragments) {
                    subHidden = fragment.isHidden();
                    // Each child gets its own hidden state, so visible children that are
                    // BaseFragments repeat this notification down the tree.
                    fragment.onHiddenChanged(subHidden);

                    if (fragment instanceof BasePageFragment) {
                        // Only resumed pages get onResume again, which runs their
                        // notifyPageVisible.
                        if (fragment.isResumed()) {
                            fragment.onResume();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment skips the presenter's onResume when it resumes; it fires later through
        // onHiddenChanged.
        if (isHidden() == false) {
            // 可见时记录,并递归记录
            notifyVisible();
            List<Fragment> subFragments = getChildFragmentManager().getFragments();
            if (!subFragments.isEmpty()) {
                for (Fragment fragment : subFragments) {
                    if (fragment instanceof BasePageFragment) {
                        if (fragment.isResumed()) {
                            fragment.onResume();
                        }
                    }
                }
            }
        }
    }

    public final void notifyVisible() {
        mvpView.getPresenter().onResume();
    }
}
