/*
 * Downloads URLs to files with resumable byte ranges through one shared OkHttp client that keeps
 * its cookies. download builds an RxJava chain: it skips URLs already in the calls map, creates a
 * task whose total size comes from a separate request, and moves the task to a free or resumable
 * file name. It then streams the body to disk while emitting progress to the observer on the main
 * thread. The calls map, guarded by synchronizing on itself, holds the active Call per URL that
 * cancel uses to abort a transfer.
 */
package app.download;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    /**
     * Shared by length probes and downloads, with 30-second connect, read and write timeouts and
     * cookies persisted in SharedPreferences.
     */
    public OkHttpClient client;
    /**
     * Active Call per URL; every access synchronizes on this map.
     */
    public HashMap<String, Call> calls;
    public static final AtomicReference<DownloadManager> instance = new AtomicReference<>();

    public DownloadManager() {
        calls = new HashMap<>();
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(Utils.getApp()));
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .build();
    }

    /**
     * 获取文件总大小，失败返回-1
     */
    public long fetchContentLength(String url) {
        Request request = new Request.Builder().url(url).build();
        // Stays -1 on IOException, on a non-success status, on a missing body (0 mapped to -1) or
        // when the body reports an unknown length.
        long contentLength = -1;
        try {
            final Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                contentLength = response.body() != null ?
                        response.body().contentLength() : 0;
                if (contentLength == 0L) contentLength = -1;
            }
            response.close();
        } catch (IOException e) {

        }
        return contentLength;
    }

    /**
     * Lock-free lazy singleton: when two threads race, only the compareAndSet winner is stored,
     * and the loop hands it to the loser, whose new manager is dropped.
     */
    public static DownloadManager getInstance() {
        for (; ; ) {
            DownloadManager manager = instance.get();
            if (manager != null)
                return manager;
            manager = new DownloadManager();
            if (instance.compareAndSet(null, manager))
                return manager;
        }
    }

    public Call getCall(String url) {
        synchronized (calls) {
            return calls.get(url);
        }
    }

    private void removeCall(String url) {
        synchronized (calls) {
            calls.remove(url);
        }
    }

    /**
     * @param fileName  @Nullable重复名会添加如abc(1).apk，abc(2).apk，以此类推
     */
    public void download(String url, String directory, String fileName, DownloadObserver observer) {
        // subscribeOn covers the whole chain, so the filter, the length probe in createTask and
        // the file write all run on an io thread; only observer callbacks move to the main thread.
        // A URL already running is filtered out, so its observer gets only onComplete.
        Observable.just(url)
                .filter(url0 -> {
                    synchronized (calls) {
                        return !calls.containsKey(url0);
                    }
                })//当map中没有任务时执行下载
                .flatMap((Function<String, ObservableSource<DownloadTask>>) url0 -> {//创建DownloadTask
                    return Observable.just(createTask(url0, directory, fileName));
                })
                .map(new UniqueNameMapper(this))//处理名字冲突
                .flatMap((Function<DownloadTask, ObservableSource<DownloadTask>>) task -> Observable.create(new DownloadEmitter(task)))//真正处理文件下载
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public class DownloadEmitter implements ObservableOnSubscribe<DownloadTask> {

        public DownloadTask task;

        public DownloadEmitter(DownloadTask task) {
            this.task = task;
        }

        /**
         * Runs once per subscription: registers the call and emits the task once before
         * connecting, then again after each written chunk with its new offset. It completes when
         * the range is consumed or the stream ends.
         */
        @Override
        public void subscribe(final ObservableEmitter<DownloadTask> emitter) throws Exception {
            String url = task.getUrl();
            long offset = task.getOffset();
            long totalSize = task.getTotalSize();
            //根据断点执行下载任务
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + offset + "-" + totalSize)
                    .url(url)
                    .build();
            // The range runs from offset to totalSize; with offset 40 and totalSize 100 the header
            // reads bytes=40-100.
            Call call = client.newCall(request);
            // Checked again under the lock, because another subscription for the same URL may have
            // registered after the filter; the later one completes without downloading.
            synchronized (calls) {
                if (calls.containsKey(url)) {
                    emitter.onComplete();
                    return;
                }
                calls.put(url, call);
            }
            emitter.onNext(task);
            Response response;
            try {
                response = call.execute();
            } catch (IOException e) {
                removeCall(url);
                throw e;
            }
            if (!response.isSuccessful()) {//服务器拒绝，例如404
                response.close();
                removeCall(url);
                emitter.tryOnError(new IOException("HTTP " + response.code() + " for " + url));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                return;
            }
            // Appending needs both a non-zero offset and a 206 reply; a 200 means the server sent
            // the whole body, so writing restarts at 0 and the task offset is reset to match.
            boolean append = offset > 0 && response.code() == 206;
            if (!append) {
                offset = 0;
                task.setOffset(0);
            }
            File file = new File(task.getDirectory(), task.getFileName());
            FileOutputStream fos = null;
            InputStream inputStream = null;
            byte[] bytes = new byte[2048];
            try {

                // When the server honours the range (206), append mode puts the new bytes after the
                // offset bytes already present from resolveFileName; otherwise the file restarts.
                fos = new FileOutputStream(file, append);
                inputStream = body.byteStream();
                int read;
                // With an unknown total (-1) the offset never equals it, so the loop ends only
                // when read returns -1.
                while (offset != totalSize) {
                    read = inputStream.read(bytes);
                    if (read == -1) {//终止
                        break;
                    }
                    // After the observer disposes, this returns without onComplete; the finally
                    // block still closes both streams and drops the call.
                    if (emitter.isDisposed()) {//中途中断的情况下
                        return;
                    }
                    fos.write(bytes, 0, read);//写文件
                    offset += read;
                    //如果是断点下载的话直接从断点的位置继续下载
                    task.setOffset(offset);
                    emitter.onNext(task);//通知文件偏移量
                }
                fos.flush();
                removeCall(url);
            } catch (Exception e) {
                removeCall(url);
                e.printStackTrace();
                emitter.tryOnError(e);
                return;
            } finally {
                try {
                    if (fos != null)
                        fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCall(url);
            }
            emitter.onComplete();
        }

    }

    /**
     * Cancels the running call for the URL, if there is one, and frees the URL so a new download
     * can start.
     */
    public void cancel(String url) {
        synchronized (calls) {
            Call c = calls.get(url);
            if (c != null)
                c.cancel();
            calls.remove(url);
        }
    }

    /**
     * Makes a blocking request for the total size, so it has to run off the main thread, as it
     * does inside download.
     */
    public final DownloadTask createTask(String url, String directory, String fileName) {
        DownloadTask task = new DownloadTask(url);
        task.setTotalSize(fetchContentLength(url));
        task.setDirectory(directory);
        task.setFileName(TextUtils.isEmpty(fileName) ?
                url.substring(url.lastIndexOf('/')) : fileName);
        return task;
    }

    /**
     * Keeps the given name while its existing length is below totalSize, which gives a resume
     * offset; otherwise it tries a(1).apk, a(2).apk and so on, each built from the original name.
     * Example: a.apk holding 100 bytes with totalSize 100 is taken, a missing a(1).apk has length
     * 0, so the task becomes a(1).apk with offset 0.
     */
    public final DownloadTask resolveFileName(DownloadTask task) {
        final String fileName = task.getFileName();
        final long totalSize = task.getTotalSize();
        File file = new File(task.getDirectory(), fileName);
        long exists = file.exists() ? file.length() : 0;
        int record = 1;
        // With an unknown length (-1) only a non-empty file counts as taken, so the loop ends.
        while (totalSize > 0 ? exists >= totalSize : exists > 0) {
            int index = fileName.lastIndexOf('.');
            final String newName = index == -1 ? fileName + "(" + record + ")" : fileName.substring(0, index)
                    + "(" + record + ")"
                    + fileName.substring(index);
            file = new File(task.getDirectory(), newName);
            exists = file.length();
            record++;
        }
        task.setOffset(exists);
        task.setFileName(file.getName());
        return task;
    }

    /**
     * 当前文件已经下载完成
     */
    public boolean isDownloaded(String localPath, String remotePath) {
        //判断是否已经有缓存
        if (FileUtils.isFileExists(localPath)) {
            final long localSize = FileUtils.getFileLength(localPath);//本地大小
            final long remoteSize = fetchContentLength(remotePath);//服务器大小
            // With an unknown remote length (-1), the local file is kept.
            if (remoteSize > 0 && localSize > remoteSize)//本地文件比服务器大则删除
                FileUtils.delete(localPath);
            // True only when the local length equals the remote one; a local file of 120 bytes
            // against a remote 100 is deleted and the method returns false.
            return localSize == remoteSize;
        } else {
            return false;
        }
    }
}
