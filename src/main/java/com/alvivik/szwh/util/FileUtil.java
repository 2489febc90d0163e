/*
 * Supplies the app's cache directory, preferring external storage, and turns a list of file paths
 * into multipart parts under the form field "file", with a MIME type guessed from each file's
 * extension.
 */
package com.alvivik.szwh.util;

import com.alvivik.szwh.SzwhApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件：缓存目录、上传用的表单
 */
public class FileUtil {

    private FileUtil() {
    }

    /** 应用的缓存目录 */
    public static File getCacheDir() {
        // getExternalCacheDir returns null when external storage is unavailable, and in that case
        // the internal cache dir is used.
        File dir = SzwhApplication.getContext().getExternalCacheDir();
        if (dir == null) {
            dir = SzwhApplication.getContext().getCacheDir();
        }
        // The result of mkdirs is not checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 把文件做成上传表单的各部分（字段名 file，文件名取原名）；不存在的路径跳过
     */
    public static List<MultipartBody.Part> setMultipartBody(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A null list gives an empty list; null entries and missing files are skipped, so the
        // result can be shorter than the input.
        if (paths == null) {
            return parts;
        }
        for (String path : paths) {
            if (path == null) {
                continue;
            }
            File file = new File(path.startsWith("file://") ? path.substring(7) : path);
            if (!file.exists()) {
                continue;
            }
            RequestBody body = RequestBody.create(MediaType.parse(mimeType(file.getName())), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }

    private static String mimeType(String name) {
        // Matching ignores case, so "IMG.JPG" maps to image/jpeg; any extension not listed falls
        // back to application/octet-stream.
        String lower = name.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
