/*
 * Measures a file or a whole directory tree in bytes and formats the size, takes a frame from a
 * local video, and writes a bitmap as a JPEG. Both size methods use the recursive sizeOf, so a
 * missing path counts as zero.
 */
package com.alvivik.szwh.ui.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * 文件大小、视频封面、图片保存
 */
public class FileSizeUtil {

    /** getFileOrFilesSize 的单位 */
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    private FileSizeUtil() {
    }

    /**
     * 文件或目录的大小，按 sizeType（1 B、2 KB、3 MB、4 GB）换算，保留两位小数
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        long size = sizeOf(new File(path));
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / 1048576d;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824d;
                break;
            default:
                value = size;
                break;
        }
        // Rounds to two decimal places. For example, 1536 bytes as SIZETYPE_KB gives 1.5, and an
        // unknown sizeType returns the plain byte count.
        return Math.round(value * 100) / 100d;
    }

    /**
     * 文件或目录的大小，自动选单位，如 "1.25MB"
     */
    public static String getAutoFileOrFilesSize(String path) {
        long size = sizeOf(new File(path));
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero is handled first because the "#.00" pattern would print it as ".00".
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1073741824) {
            return df.format(size / 1048576d) + "MB";
        }
        return df.format(size / 1073741824d) + "GB";
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles returns null for a directory that can't be read, and such a directory counts
        // as zero.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /**
     * 本地视频的第一帧，取不到时为 null
     */
    public static Bitmap getLocalVideoBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path or unreadable file throws a runtime exception here, and the method
            // returns null.
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The retriever is released on every path, and any error while releasing is ignored.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // 已释放
            }
        }
    }

    /**
     * 是否为 content:// 地址（Android Q 起相册给的是这种）
     */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    /**
     * 把图片存成 dir 下的 JPEG，返回文件路径；失败时为空串
     */
    public static String save(File dir, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // to the same dir write to one file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
