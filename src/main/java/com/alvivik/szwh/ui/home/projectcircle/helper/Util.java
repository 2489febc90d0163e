/*
 * Resolves a file or content Uri to a path on local storage. Scheme-less and file Uris return
 * their path directly. Content Uris first try the MediaStore DATA column, and otherwise fall back
 * to copying the content into the app cache directory.
 */
package com.alvivik.szwh.ui.home.projectcircle.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * 圈子页面的工具方法
 */
public final class Util {

    private Util() {
    }

    /**
     * 选择器给出的地址（file 或 content）对应的本地文件路径。content 地址查不到路径时把内容复制到缓存目录；
     * 读不到内容时抛出 URISyntaxException。
     */
    public static String getFilePath(Context context, Uri uri) throws URISyntaxException {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated like a file Uri, so a bare path parsed as a Uri comes
        // back unchanged.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // getColumnIndex returns -1 when the provider does not expose DATA. In that case
                // the code skips to the copy instead of throwing.
                if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                    // A DATA path that is null or no longer exists on disk also falls through to
                    // the copy.
                    if (path != null && new File(path).exists()) {
                        return path;
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released on the early return too.
                cursor.close();
            }
        }
        try {
            return copyToCache(context, uri);
        } catch (IOException e) {
            // Read failures are rewrapped as URISyntaxException, keeping the Uri text and the
            // cause message. This is the only checked exception callers see.
            throw new URISyntaxException(uri.toString(), "cannot read: " + e.getMessage());
        }
    }

    private static String copyToCache(Context context, Uri uri) throws IOException {
        // Keeps only the final name part of the decoded last segment, so a segment like
        // "dir/b.jpg" becomes "b.jpg". A missing segment falls back to "media".
        String name = uri.getLastPathSegment() == null ? "media" : new File(uri.getLastPathSegment()).getName();
        // The millisecond prefix keeps repeated copies of the same name apart, for example
        // <millis>_b.jpg in the cache directory.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null for some providers, and this turns that into an
        // IOException.
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        // The input is the first resource, so it is still closed if creating the output file
        // fails. Both streams close even when a read or write throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = input.read(buf)) != -1) {
                // Writes only len bytes, because the last read usually fills less than the
                // 8192-byte buffer.
                out.write(buf, 0, len);
            }
        }
        return file.getAbsolutePath();
    }
}
