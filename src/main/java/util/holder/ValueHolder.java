package util.holder;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有一个值；相等性比较所持有的对象，值被回收后getValue返回null
 */
public class ValueHolder<T> extends WeakReference<T> {
    public final int hash;

    public ValueHolder(T value) {
        super(value);
        this.hash = value != null ? value.hashCode() : 0;
    }

    public T getValue() {
        return get();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueHolder)) return false;
        Object v = get();
        Object ov = ((ValueHolder<?>) o).get();
        return v == null ? ov == null : v.equals(ov);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
