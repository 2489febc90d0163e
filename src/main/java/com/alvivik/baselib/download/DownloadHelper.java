/*
 * Process-wide downloader that streams one HTTP response straight into a file under external
 * storage, named after the URL's last path segment. The request runs on OkHttp's threads, so
 * listener callbacks arrive off the main thread. The exception is a malformed URL, whose failure
 * is reported on the caller's thread before anything is queued. Only the most recently started
 * call is remembered, and cancelDownload acts on that one.
 */
package com.alvivik.baselib.download;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件到外部存储的指定目录，进度与结果在下载线程里回调
 */
public class DownloadHelper {

    /**
     * Created on first use under the class lock, so every caller shares one client and one
     * remembered call.
     */
    private static DownloadHelper instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Replaced by each new download, so after a second download starts, cancelDownload can no
     * longer reach the first.
     */
    private Call call;

    private DownloadHelper() {
    }

    public static synchronized DownloadHelper get() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    /**
     * @param url     文件地址，文件名取地址最后一段
     * @param saveDir 外部存储下的目录，如 "/路面施工3.0"
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request;
        try {
            // A URL that OkHttp cannot parse throws IllegalArgumentException; failure is then
            // reported at once and nothing is queued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed();
            return;
        }
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached when the call is cancelled before the response arrives, since
                // OkHttp reports cancellation as an IOException.
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure; the response is closed
                // first to release the connection.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                // mkdirs is tried only when the directory is missing, and its false result counts
                // as failure.
                if (!dir.exists() && !dir.mkdirs()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                // FileOutputStream truncates an existing file with this name, so an earlier
                // download is overwritten.
                File file = new File(dir, getNameFromUrl(url));
                // -1 when the server sends no length; progress is then never reported, only
                // success or failure.
                long total = body.contentLength();
                long done = 0;
                int lastProgress = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        if (total > 0) {
                            // Example: total 2,000,000 and done 20,000 give 1. Reporting only
                            // changes limits the calls to at most 101 (0 to 100), and done is a
                            // long, so done * 100 does not overflow for large files.
                            int progress = (int) (done * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    // A read or write error ends here, including one caused by cancelDownload
                    // during the transfer; the partly written file stays on disk.
                    listener.onDownloadFailed();
                    return;
                } finally {
                    // Closes the response on both paths, after try-with-resources has closed the
                    // streams.
                    response.close();
                }
                // Reached only when the copy finished and the file stream was flushed and closed.
                listener.onDownloadSuccess(file);
            }
        });
    }

    /**
     * 取消正在进行的下载（之后回调 onDownloadFailed）
     */
    public void cancelDownload() {
        if (call != null) {
            call.cancel();
            // Cleared so a second call does nothing.
            call = null;
        }
    }

    private static String getNameFromUrl(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download" : name;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
