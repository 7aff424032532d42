package app.mvp;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

public abstract class BasePresenter<MvpView extends BaseView, MvpModel extends BaseModel> {
    public MvpView view;

    /**
     * getModel() is called here for its side effect only; its result is discarded.
     */
    public final void attachView(MvpView view) {
        this.view = view;
        getModel();
    }

    /**
     * Tries the view's activity first, then the fragment's context. Returns an empty string when
     * neither exists.
     */
    public String getString(@StringRes int resId) {
        Context context = view.getActivity();
        if (context == null && view.getFragment() != null) context = view.getFragment().getContext();
        if (context == null) return "";
        return context.getString(resId);
    }

    public abstract void init();

    public abstract MvpModel getModel();

    public void detach() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Load hook: the host calls it each time the screen starts (activity onStart) and on a
     * fragment's first load. Teardown is detach().
     */
    public abstract void onScreenStart();

    public void onStart() {
        onScreenStart();
    }

    public void onLoad() {
        onScreenStart();
    }

    /**
     * This method can be overwritten in subclasses to respond to the event onActivityResult().
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the result data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
