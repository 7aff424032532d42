package lib.kit.view.binding;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * A screen part whose content is a view binding of type T.
 */
public interface ViewBindingHost<T extends ViewBinding> {

    ViewBinding inflateBinding(LayoutInflater inflater);
}
