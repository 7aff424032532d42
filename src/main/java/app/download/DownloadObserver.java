package app.download;

import g.a.j_2;
import g.a.o.b;

/**
 * Empty defaults so subclasses override only the callbacks they use.
 */
public abstract class DownloadObserver implements j_2<DownloadTask> {

    @Override
    public void onSubscribe(b d) {

    }

    @Override
    public void onNext(DownloadTask task) {

    }
}
