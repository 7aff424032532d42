/*
 * Base for full-window dialogs: onCreate calls setupContent, which wraps a subclass layout in a
 * ConstraintLayout, binds views and sizes and styles the window from overridable hooks. It then
 * routes taps on the wrapper to dismissal and an optional click listener. Subclasses supply
 * getLayoutId and onViewInflated and may override the hooks. When the callback registered on the
 * owning Activity fires, the dialog dismisses itself.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.minerix.unitesafecar.R;

import app.util.WindowUtils;
import app.util.process.lifecycle.ActivityCallback;
import app.util.process.lifecycle.ActivityLifecycle;

public abstract class BaseDialog extends Dialog {

    /**
     * Read by the wrapper's click listener at tap time, so it can be changed while the dialog is
     * showing.
     */
    public boolean dismissOnClick = true;

    public ConstraintLayout contentLayout;
    public View contentChild;
    public InputMethodManager inputMethodManager;
    public View.OnClickListener clickListener;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setupContent() {
        //如果传入的是Activity，通过Activity的回调取消Dialog
        if (getContext() instanceof Activity)
            ActivityLifecycle.register((Activity) getContext(), new ActivityCallback() {
                @Override
                public void onEvent(Object o) {
                    super.onEvent(o);
                    BaseDialog.this.dismiss();
                }
            });

        // Inflating with attachToRoot true returns the new ConstraintLayout wrapper, not the
        // layout's root, so child 0 of the wrapper is the subclass layout's root view.
        contentLayout = (ConstraintLayout) LayoutInflater.from(getContext())
                .inflate(getLayoutId(), new ConstraintLayout(getContext()), true);
        contentChild = contentLayout.getChildAt(0);
        setContentView(contentLayout);

        //是否设置背景色
        if (hasBackgroundTint()) {
            setBackgroundRes(R.color.colorBlack9913131A);
            contentLayout.setBackgroundResource(R.color.colorBlack9913131A);
        }
        // Binding runs after setContentView and against the wrapper, so annotated fields resolve
        // to views inside the subclass layout.
        ButterKnife.bind(this, contentLayout);
        Window window = getWindow();
        if (window != null) {
            //取消背景窗口变暗功能
            WindowManager.LayoutParams params = window.getAttributes();
            // This is an assignment, so it replaces every other window flag with
            // FLAG_NOT_TOUCH_MODAL and lets touches outside the window pass to what lies beneath.
            if (isNotFocusable())
                params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.width = getWidth();
            params.height = getHeight();
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (isNotFocusable())
                window.setDimAmount(0);
        }
        if (isImmersive())
            WindowUtils.applyImmersive(getWindow());
        //拦截事件不传递到外部
        contentChild.setClickable(true);
        // Because the content root is clickable it consumes its own taps, so this listener fires
        // only for taps on the wrapper area around the content; it dismisses first when allowed,
        // then passes the wrapper view to clickListener.
        contentLayout.setOnClickListener(v -> {
            if (dismissOnClick)
                dismiss();
            if (clickListener != null)
                clickListener.onClick(v);
        });
        // Back-key and outside-touch cancelling are off, so closing relies on the wrapper
        // listener, explicit dismiss calls or the Activity callback.
        setCancelable(false);
        onViewInflated(contentLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // A down touch that reaches the dialog hides the soft keyboard of whichever view holds
        // focus, before normal touch handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return super.onTouchEvent(event);
    }

    public abstract void onViewInflated(View view);

    public abstract int getLayoutId();

    public final void setBackgroundRes(int resId) {
        contentLayout.setBackgroundResource(resId);
    }

    /**
     * Defaults are a tinted background, an immersive window, non-modal touch and full-window size;
     * subclasses override these to change what setupContent applies.
     */
    public boolean hasBackgroundTint() {
        return true;
    }

    public boolean isImmersive() {
        return true;
    }

    public boolean isNotFocusable() {
        return true;
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getHeight() {
        return ConstraintLayout.LayoutParams.MATCH_PARENT;
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    /** Shows the dialog; the flag says whether a tap beside its content closes it. */
    public void showDialog(boolean dismissOnClick) {
        setDismissOnClick(dismissOnClick);
        show();
    }
}
