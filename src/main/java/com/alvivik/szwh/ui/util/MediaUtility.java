/*
 * Turns a Uri from a file picker into a local file path. A file Uri gives its path directly. A
 * content Uri first tries the media store's data column; if that gives no existing file, the
 * content is copied into the app's cache directory and the copy's path is returned.
 */
package com.alvivik.szwh.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择文件返回的 Uri 转成本地路径
 */
public class MediaUtility {

    private MediaUtility() {
    }

    /**
     * file:// 直接取路径；content:// 先查媒体库的路径，查不到时复制到缓存目录；都不行时为 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Schemes other than file and content give null.
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Asks only for the data column. A provider without this column may throw, and the
            // catch handles that.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
            // 没有这一列，下面复制
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The column's path is used only if a file exists there; otherwise, or if the path was
        // null, the content is copied.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // Only the final name part of the last segment is kept, and the time prefix keeps repeated
        // copies apart. For example, the segment "photo.jpg" becomes the current millis, then
        // "_photo.jpg", in the cache dir.
        String name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        // Both streams close when the try block ends, and a read or write error returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null for some providers, and the caller then gets null.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
