/*
 * Launches the system camera or an image picker and turns what comes back into TImage entries in a
 * TResult for the listener. A pick call stores its mode (compress, crop, limit and, for the
 * camera, the target file) in fields, then starts the activity. onActivityResult, which the page
 * must forward, reads those fields, copies or processes each image into the app cache, and reports
 * success, failure or cancel. Each call overwrites that state, so only one pick should be
 * outstanding at a time.
 */
package com.alvivik.baselib.picture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照、从相册选图：打开系统相机或相册，取回的图片（可裁成正方形、可压缩）以 TResult 交给 TakeResultListener。
 * 页面须把 onActivityResult 转给它（BaseTakePhotoActivity、BaseTakePhotoLazyFragment 已转）。
 */
public class TakePhoto {

    /**
     * onActivityResult handles only these two codes and returns false for others, so the page can
     * route them elsewhere.
     */
    public static final int REQUEST_CAPTURE = 0x3101;
    public static final int REQUEST_PICK = 0x3102;
    /** 相机写照片用的 FileProvider（清单里已声明，路径见 res/xml/file_paths.xml） */
    public static final String FILE_PROVIDER = "com.alvivik.road.construction.app.fileprovider";
    /** 压缩后长边不超过的像素 */
    private static final int MAX_SIDE = 1280;

    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private boolean compress;
    private boolean crop;
    private int limit = 1;
    /**
     * Target of the last camera request; on return, its existence and size decide whether the
     * capture succeeded.
     */
    private File captureFile;

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhoto(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    private Context context() {
        // In the Fragment form, requireContext throws if the fragment is not attached.
        return activity != null ? activity : fragment.requireContext();
    }

    /**
     * 拍一张照片
     */
    public void onPickFromCapture(boolean compress, boolean crop) {
        this.compress = compress;
        this.crop = crop;
        this.limit = 1;
        try {
            // The file exists before the camera starts and is handed over as a FileProvider
            // content URI; the grant flags let the camera app write to it.
            captureFile = newFile("capture", ".jpg");
            Uri uri = FileProvider.getUriForFile(context(), FILE_PROVIDER, captureFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            start(intent, REQUEST_CAPTURE);
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            listener.takeFail(null, "无法打开相机");
        }
    }

    /**
     * 从相册选图，最多 limit 张（裁剪只在选一张时进行）
     */
    public void onPickFromGallery(int limit, boolean compress, boolean crop) {
        this.compress = compress;
        // A limit of 0 or less becomes 1. Multi-select turns cropping off, so limit 9 with crop
        // true picks up to 9 uncropped images.
        this.limit = Math.max(1, limit);
        this.crop = crop && this.limit == 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (this.limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            start(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, "无法打开相册");
        }
    }

    private void start(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 页面的 onActivityResult 转到这里；不是本类发起的请求返回 false
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return false;
        }
        // Any result other than RESULT_OK, including the user backing out, is reported as a
        // cancel.
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return true;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAPTURE) {
                // An empty file means the camera returned OK without writing the photo.
                if (captureFile == null || !captureFile.exists() || captureFile.length() == 0) {
                    listener.takeFail(null, "拍照失败");
                    return true;
                }
                images.add(process(captureFile.getAbsolutePath()));
            } else {
                for (Uri uri : pickedUris(data)) {
                    // Picks beyond the limit are dropped: 5 returned with limit 3 keeps the first
                    // 3.
                    if (images.size() >= limit) {
                        break;
                    }
                    images.add(process(copyToFile(uri)));
                }
                // Also reached when the intent is null or carries no URIs.
                if (images.isEmpty()) {
                    listener.takeFail(null, "没有选择图片");
                    return true;
                }
            }
        } catch (IOException e) {
            // Images processed before the failure are still passed along.
            listener.takeFail(new TResult(images), "图片读取失败");
            return true;
        }
        listener.takeSuccess(new TResult(images));
        return true;
    }

    private List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        // Multi-select results arrive as ClipData and take precedence; a single pick may only set
        // getData.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private String copyToFile(Uri uri) throws IOException {
        // file URIs are used in place. Other schemes, such as content, are copied into the cache
        // so the rest of the code works on file paths.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newFile("pick", ".jpg");
        InputStream in = context().getContentResolver().openInputStream(uri);
        // openInputStream can return null; turning that into an IOException makes the caller
        // report a read failure.
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = input.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 裁剪、压缩一张图；不裁剪也不压缩时压缩路径即原图路径
     */
    private TImage process(String path) throws IOException {
        if (!crop && !compress) {
            return new TImage(path, path);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A file BitmapFactory cannot decode is passed through unchanged rather than failing.
        if (bitmap == null) {
            return new TImage(path, path);
        }
        if (crop) {
            // Centre square crop: 4000x3000 gives side 3000, taken from x 500, y 0.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        int quality = 100;
        if (compress) {
            quality = 80;
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longSide > MAX_SIDE) {
                float scale = MAX_SIDE / (float) longSide;
                // Example: 4000x3000 has long side 4000 and scale 0.32, giving 1280x960. A long
                // side of 1280 or less keeps its size but is still saved at quality 80; a crop
                // without compress is saved at 100.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
        }
        File out = newFile("compress", ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        return new TImage(path, out.getAbsolutePath());
    }

    private File newFile(String prefix, String suffix) throws IOException {
        File dir = new File(context().getCacheDir(), "takephoto");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // createTempFile adds a unique part to each name so earlier files are not overwritten;
        // this class never deletes them.
        return File.createTempFile(prefix + "_", suffix, dir);
    }
}
