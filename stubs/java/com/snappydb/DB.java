// Stand-in for SnappyDB (com.snappydb; its native library is an Android build that cannot load on the JVM): only the members this app calls.
package com.snappydb;

/** An open key-value store. */
public interface DB {
    /** Removes the key and its value; removing an absent key does nothing. */
    void del(String key) throws SnappydbException;

    /** Closes the store; later calls fail. */
    void close() throws SnappydbException;
}
