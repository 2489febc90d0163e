/*
 * Plain stand-in for the Baidu face SDK (not served here: it needs native code, a licence and the
 * camera), written for this app's calls only. It recognises nothing: a detection or liveness run hands
 * the app the face image a run gives it.
 * Setting: system property szwh.face.image = path of an image file (JPEG or PNG). Unset or unreadable,
 * a run ends with FaceStatusNewEnum.DetectRemindCodeTimeout.
 */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * Keeps the config. initialize always refuses: the SDK's licence can't be checked here, and a licence
 * check stays in force, so the stand-in answers initFailure (no key is made for it).
 * Each strategy module, at its first frame, reads the image of the setting and ends its run on the
 * main looper: OK with the image under "bestImage0" in both maps, else DetectRemindCodeTimeout.
 */
public class FaceSDKManager {

    /** Error code of a refused licence. */
    public static final int LICENSE_REFUSED = -1;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private FaceConfig config = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return config;
    }

    public void setFaceConfig(FaceConfig config) {
        this.config = config;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, final IInitCallback callback) {
        if (callback != null) main.post(() -> callback.initFailure(LICENSE_REFUSED, "licence refused: " + licenseId));
    }

    /** The bitmap scaled to fit in width x height, keeping its proportions. */
    public Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return bitmap;
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public IDetectStrategy getDetectStrategyModule(final IDetectStrategyCallback callback) {
        return new IDetectStrategy() {
            private boolean done;

            @Override
            public void detectStrategy(byte[] imageData) {
                if (done) return;
                done = true;
                final HashMap<String, ImageInfo> images = faceImages();
                main.post(() -> callback.onDetectCompletion(status(images), message(images), images, images));
            }

            @Override
            public void reset() {
                done = false;
            }
        };
    }

    public ILivenessStrategy getLivenessStrategyModule(final ILivenessStrategyCallback callback) {
        return new ILivenessStrategy() {
            private boolean done;

            @Override
            public void livenessStrategy(byte[] imageData) {
                if (done) return;
                done = true;
                final HashMap<String, ImageInfo> images = faceImages();
                final int actions = images.isEmpty() ? 0 : config.getLivenessTypeList().size();
                main.post(() -> callback.onLivenessCompletion(status(images), message(images), images, images, actions));
            }

            @Override
            public void reset() {
                done = false;
            }
        };
    }

    private static FaceStatusNewEnum status(HashMap<String, ImageInfo> images) {
        return images.isEmpty() ? FaceStatusNewEnum.DetectRemindCodeTimeout : FaceStatusNewEnum.OK;
    }

    private static String message(HashMap<String, ImageInfo> images) {
        return images.isEmpty() ? "未检测到人脸" : "检测成功";
    }

    private static HashMap<String, ImageInfo> faceImages() {
        HashMap<String, ImageInfo> images = new HashMap<>();
        String path = System.getProperty("szwh.face.image");
        if (path == null) return images;
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            images.put("bestImage0", new ImageInfo(Base64.encodeToString(bytes, Base64.NO_WRAP)));
        } catch (IOException e) {
            // no image: the run times out
        }
        return images;
    }
}
