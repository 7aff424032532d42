/*
 * Base fragment whose root view comes from a view binding. onCreateView calls inflateBinding,
 * which hands this fragment and the inflater to BindingFactory, and returns the binding's root
 * view. If no binding comes back, it falls back to Fragment's own onCreateView. The binding field
 * is released in onDestroyView, while the fragment itself may live on.
 */
package com.valratix.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import lib.kit.view.binding.BindingFactory;
import lib.kit.view.binding.ViewBindingHost;

/**
 * Fragment whose view is the view binding T named by the subclass, built through BindingFactory
 * in onCreateView. binding is set from onCreateView until onDestroyView.
 */
public abstract class AbstractBaseFragment<T extends ViewBinding> extends Fragment implements ViewBindingHost<T> {
    public T binding;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // Which binding class to build is worked out by BindingFactory from this fragment;
        // subclasses can override this method to build the binding another way.
        return BindingFactory.createBinding(this, inflater);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast is unchecked, so a binding of the wrong class only fails where subclass code
        // uses it as T.
        binding = (T) inflateBinding(inflater);
        return binding != null ? binding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view tree be garbage collected while the fragment
        // object stays alive, for example on the back stack.
        binding = null;
    }
}
