/*
 * Wraps an object in a weak reference usable as a hash key: equality and hash follow the referent
 * while it lives, and the hash saved at construction keeps the key in its bucket after collection.
 */
package app.cache.ref;

import java.lang.ref.WeakReference;

/**
 * 弱引用键：相等性比较所引用的对象，引用被回收后哈希值使用 fallbackHash
 */
public class ReferenceKey<T> extends WeakReference<T> {
    public int fallbackHash;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof ReferenceKey) {
            T v = get();
            Object ov = ((ReferenceKey<?>) o).get();

            // Two keys whose referents are both cleared count as equal; otherwise the other side's
            // equals decides.
            if (v != ov) {
                if (v == null && ov != null) return false;
                if (v != null && ov == null) return false;
                return ov.equals(v);
            }
            return true;
        } else {
            T v = get();

            if (v != o) {
                if (v == null && o != null) return false;
                if (v != null && o == null) return false;
                return o.equals(v);
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        T v = get();

        if (v != null) {
            return v.hashCode();
        }

        return fallbackHash;
    }

    /**
     * Keeps the referent's hash, so a key whose referent was cleared stays in its hash bucket.
     */
    protected ReferenceKey(T referent) {
        super(referent);
        fallbackHash = referent == null ? 0 : referent.hashCode();
    }
}
