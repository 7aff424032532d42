/*
 * Wraps DownloadManager.resolveFileName as an RxJava map step, so the download chain renames or
 * resumes each task before streaming.
 */
package app.download;

import io.reactivex.functions.Function;

public final class UniqueNameMapper implements Function<DownloadTask, DownloadTask> {

    private final DownloadManager manager;

    public UniqueNameMapper(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final DownloadTask apply(DownloadTask task) {
        return manager.resolveFileName(task);
    }
}
