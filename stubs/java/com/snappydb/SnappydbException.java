// Stand-in for SnappyDB (com.snappydb; its native library is an Android build that cannot load on the JVM): only the members this app calls.
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
