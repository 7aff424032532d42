/*
 * Shared fragment base that creates the MVP view, inflates its layout, by default inside a frame
 * with a TopBar, and attaches the view. It forwards onActivityResult, onPause and onDestroy to
 * that view. Subclasses call initMvpView, createView and attachMvpView in that order, because each
 * step needs the result of the one before.
 */
package com.xt.common.mvp;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.minerix.unitesafecar.R;

import app.mvp.BaseView;
import app.topbar.TopBar;

public abstract class CommonFragment<MvpView extends BaseView> extends Fragment {

    public MvpView mvpView;

    public View rootView;

    public abstract int getLayoutId();

    public abstract MvpView createMvpView();

    public TopBar statusView;

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mvpView.onActivityResult(requestCode, resultCode, data);
    }

    public final void initMvpView() {
        mvpView = createMvpView();
    }

    public void createView(ViewGroup container) {
        int currentLayoutId = getLayoutId();
        // Same fallback as the activity base: -1 or 0 uses the MVP view's own layout.
        if (currentLayoutId == -1 || currentLayoutId == 0) {
            currentLayoutId = mvpView.getLayoutRes();
        }
        if (hasStatusView()) {
            // The page layout is inflated into the contentContainer frame of fragment_base, and
            // the TopBar is built from that root.
            rootView = getLayoutInflater().inflate(R.layout.fragment_base, container, false);
            FrameLayout container2 = rootView.findViewById(R.id.contentContainer);
            getLayoutInflater().inflate(currentLayoutId, container2, true);
            statusView = TopBar.create(rootView, 0);
        } else {
            // Inflated with no parent, so the root's XML layout params are not applied.
            rootView = getLayoutInflater().inflate(currentLayoutId, null, true);
        }
    }

    public boolean hasStatusView() {
        return true;
    }

    public void hideStatusView() {
        // statusView is set only when hasStatusView returned true in createView, so this needs
        // that case.
        statusView.topBarLayout.setVisibility(View.GONE);
    }

    public final void attachMvpView() {
        mvpView.attachFragment(this, rootView);
    }

    public final void detachMvpView() {
        if (mvpView != null) {
            mvpView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        // The MVP view is destroyed before the fragment finishes its own teardown.
        detachMvpView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mvpView != null) {
            mvpView.presenter.onPause();
        }
    }
}
