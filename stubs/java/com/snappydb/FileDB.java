// Stand-in for SnappyDB (com.snappydb; its native library is an Android build that cannot load on the JVM): only the members this app calls.
package com.snappydb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** DB kept in a plain directory: one file per key, the file name being the URL-encoded key. */
class FileDB implements DB {
    private final File dir;
    private boolean open;

    FileDB(File dir) throws SnappydbException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Could not create database folder " + dir);
        }
        this.dir = dir;
        this.open = true;
    }

    private File fileFor(String key) throws SnappydbException {
        if (key == null || key.isEmpty()) {
            throw new SnappydbException("Key must not be empty");
        }
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SnappydbException("Bad key " + key, e);
        }
    }

    private void checkOpen() throws SnappydbException {
        if (!open) {
            throw new SnappydbException("Database is not open");
        }
    }

    @Override
    public synchronized void del(String key) throws SnappydbException {
        checkOpen();
        File file = fileFor(key);
        if (file.exists() && !file.delete()) {
            throw new SnappydbException("Could not delete key " + key);
        }
    }

    @Override
    public synchronized void close() throws SnappydbException {
        checkOpen();
        open = false;
    }
}
