/*
 * Plain stand-in for VideoCompressor (not served here: it re-encodes with the device's MediaCodec),
 * written for this app's calls only. "Compressing" copies the file unchanged and tells the listener.
 * No setting feeds it.
 */
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * Copies srcPath to destPath on a background thread. The listener hears, on the main looper,
     * onStart, then onProgress (0 to 100) as bytes are copied, then onSuccess, or onFail when the
     * copy fails.
     */
    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            File src = new File(srcPath);
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
                long total = Math.max(1, src.length()), done = 0;
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    final float percent = done * 100f / total;
                    main.post(() -> listener.onProgress(percent));
                }
                main.post(listener::onSuccess);
            } catch (Exception e) {
                main.post(listener::onFail);
            }
        }, "video-compress").start();
    }
}
