package util.holder;

/**
 * 持有一个值；相等性比较所持有的对象。The scanner keeps its listeners through this holder, and
 * callers such as PanelPresenterImpl keep no other reference to their listener, so the value is
 * held strongly.
 */
public class ValueHolder<T> {
    public final T value;
    public final int hash;

    public ValueHolder(T value) {
        this.value = value;
        this.hash = value != null ? value.hashCode() : 0;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueHolder)) return false;
        Object ov = ((ValueHolder<?>) o).value;
        return value == null ? ov == null : value.equals(ov);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
