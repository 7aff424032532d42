/*
 * Observer base for download progress that ignores onSubscribe and onNext unless overridden,
 * leaving onError and onComplete to subclasses.
 */
package app.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DownloadObserver implements Observer<DownloadTask> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(DownloadTask task) {

    }
}
