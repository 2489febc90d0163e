/*
 * Plain stand-in for PdfViewPager (not served here), written for this app's calls only. The pager
 * fetches the file it is given into the app's cache folder and tells its download listener; the
 * adapter keeps the file it shows and its page count (read with android.graphics.pdf.PdfRenderer when
 * that works, else 0). Pages are not drawn. No setting feeds it.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * A pager that, when made, fetches the file at url (http or https: downloaded; else a local path:
 * copied) into the cache folder under its file name, on a background thread, and tells the listener
 * on the main looper: progress, then onSuccess(url, path) or onFailure.
 */
public class RemotePDFViewPager extends ViewPager {

    private final String url;

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        this.url = url;
        File dest = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                fetch(url, dest, (done, total) -> main.post(() -> listener.onProgressUpdate(done, total)));
                main.post(() -> listener.onSuccess(url, dest.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e));
            }
        }, "pdf-download").start();
    }

    public String getUrl() {
        return url;
    }

    private interface Progress {
        void update(int done, int total);
    }

    private static void fetch(String url, File dest, Progress progress) throws IOException {
        InputStream in;
        int total;
        HttpURLConnection conn = null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() >= 400) throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            in = conn.getInputStream();
            total = conn.getContentLength();
        } else {
            File src = new File(url.startsWith("file://") ? url.substring(7) : url);
            in = new FileInputStream(src);
            total = (int) src.length();
        }
        try (InputStream i = in; OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n, done = 0;
            while ((n = i.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                progress.update(done, total);
            }
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
