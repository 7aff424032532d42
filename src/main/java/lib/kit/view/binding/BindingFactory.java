package lib.kit.view.binding;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the view binding a host names as its type argument (e.g. AbstractBaseActivity&lt;
 * ActivityXBinding&gt;) through the binding's static inflate(LayoutInflater).
 */
public class BindingFactory {

    /**
     * Null when the host's class hierarchy names no binding class.
     */
    public static ViewBinding createBinding(Object host, LayoutInflater inflater) {
        Class<? extends ViewBinding> bindingClass = findBindingClass(host.getClass());
        if (bindingClass == null) return null;
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) inflate.invoke(null, inflater);
        } catch (Exception e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends ViewBinding> findBindingClass(Class<?> clazz) {
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<? extends ViewBinding>) arg;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
