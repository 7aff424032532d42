/*
 * Wraps an Android SparseArray that maps int keys to items. contains reports a stored key when
 * indexOfKey returns a non-negative index.
 */
package app.alarm;

import android.util.SparseArray;

public final class SparseStore<E> {

    public SparseArray<E> items;

    public SparseStore() {
        items = new SparseArray<>();
    }

    public void put(int key, E item) {
        items.put(key, item);
    }

    public E get(int key) {
        return items.get(key);
    }

    public int indexOfKey(int key) {
        return items.indexOfKey(key);
    }

    public void clear() {
        items.clear();
    }

    public boolean contains(int key) {
        return indexOfKey(key) >= 0;
    }
}
