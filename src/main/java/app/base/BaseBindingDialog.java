/*
 * Base for dialogs built from a view binding: onCreate inflates the binding through
 * BindingFactory, installs it as content, makes the window transparent and sizes it from two
 * overridable hooks, then runs initViews for the subclass.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import lib.kit.view.binding.BindingFactory;
import lib.kit.view.binding.ViewBindingHost;

/**
 * Dialog whose content is the view binding T named by the subclass. binding exists once the
 * dialog is created (first show()); initViews then wires the views.
 */
public abstract class BaseBindingDialog<T extends ViewBinding> extends Dialog implements ViewBindingHost<T> {
    public T binding;

    public BaseBindingDialog(@NonNull Context context) {
        super(context);
    }

    public BaseBindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        return BindingFactory.createBinding(this, inflater);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above has to come before setContentView, because a window refuses
        // feature requests once content is set. The cast is unchecked, so a binding of the wrong
        // type fails only where a subclass uses it as T.
        binding = (T) inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The transparent background lets the layout's own root draw the dialog. The size
            // comes from the two hooks, which subclasses override, for example to fill the width.
            window.setLayout(getWindowWidth(), getWindowHeight());
        }
        initViews();
    }

    public void initViews() {
    }

    public int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
