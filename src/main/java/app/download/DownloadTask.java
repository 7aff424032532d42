/*
 * Mutable state of one download passed along the Rx chain: the manager fills in the directory,
 * name and totalSize, then rewrites the offset as bytes are written.
 */
package app.download;

public class DownloadTask {
    public String directory;
    public String fileName;
    public String url;
    /**
     * Bytes already in the target file, which is also where the requested range starts.
     */
    public long offset;
    /**
     * -1 when the length probe failed or the server gave no length.
     */
    public long totalSize;

    public DownloadTask(String url) {
        this.url = url;
    }

    public String getDirectory() {
        return directory;
    }

    public long getOffset() {
        return offset;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
