/*
 * Wraps the android.hardware.Camera API for the face pages. open() picks a camera, starts preview
 * on a surface and passes each raw preview frame to a FrameListener. close() stops and releases
 * the camera, so each page must call it when it leaves the screen. Two static helpers serve the
 * face SDK: bestImage picks the Base64 image out of the SDK's result maps, and initLicense runs
 * the SDK's license setup and reports the outcome on the UI thread.
 */
package com.alvivik.szwh.ui.face;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * 人脸页的相机：打开前置摄像头预览，把每一帧交给人脸 SDK 的检测或活体模块；也做人脸 SDK 的授权初始化
 */
public class FaceCamera {

    public interface FrameListener {
        void onFrame(byte[] data);
    }

    public interface InitListener {
        void onInit(boolean success);
    }

    private static final String TAG = "FaceCamera";
    private Camera camera;

    /**
     * 打开前置摄像头（没有时用第一个）并开始预览；打不开时返回 false
     */
    public boolean open(SurfaceHolder holder, final FrameListener listener) {
        // Releases any camera already held, so calling open twice does not keep the first camera
        // locked.
        close();
        try {
            // Stays 0 when no front camera is found; on a device whose cameras all face back,
            // camera 0 is opened.
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            if (camera == null) {
                return false;
            }
            if (holder != null) {
                camera.setPreviewDisplay(holder);
            }
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera c) {
                    // Called once per preview frame with the raw image bytes. The listener must
                    // return quickly, because frames keep arriving while preview runs.
                    listener.onFrame(data);
                }
            });
            camera.startPreview();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "camera failed: " + e);
            // Any failure, such as a busy camera, a denied permission or a bad surface, releases
            // whatever was opened and reports false.
            close();
            return false;
        }
    }

    public void close() {
        if (camera != null) {
            // The callback is removed before preview stops, so no frame reaches a listener after
            // close. Nothing happens when no camera is open.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 检测成功时的人脸图片：原图（没有时用裁剪图）中的 bestImage0，没有它时取第一张；都没有时为 null
     */
    public static String bestImage(HashMap<String, ImageInfo> srcMap, HashMap<String, ImageInfo> cropMap) {
        // The source map is preferred, and a null or empty source map falls back to the crop map.
        // Example: with an empty source map and a crop map of {bestImage0: x}, the result is x's
        // Base64.
        HashMap<String, ImageInfo> map = srcMap != null && !srcMap.isEmpty() ? srcMap : cropMap;
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Without a bestImage0 key, the first entry in HashMap iteration order is taken, and that
        // order is not defined.
        ImageInfo info = map.containsKey("bestImage0") ? map.get("bestImage0") : map.values().iterator().next();
        return info.getBase64();
    }

    /**
     * 人脸 SDK 的授权初始化；结果（成功与否）在 activity 的主线程交给 listener
     */
    public static void initLicense(final Activity activity, final InitListener listener) {
        FaceSDKManager.getInstance().initialize(activity, "alvivik-szwh-face-face-android",
                "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        done(true);
                    }

                    @Override
                    public void initFailure(int errCode, String errMsg) {
                        done(false);
                    }

                    private void done(final boolean success) {
                        // SDK callbacks may arrive off the main thread; posting to the UI thread
                        // lets listener code touch views.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onInit(success);
                            }
                        });
                    }
                });
    }
}
