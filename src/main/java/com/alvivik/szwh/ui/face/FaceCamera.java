package com.alvivik.szwh.ui.face;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * 人脸页的相机：打开前置摄像头预览，把每一帧交给人脸 SDK 的检测或活体模块
 */
public class FaceCamera {

    public interface FrameListener {
        void onFrame(byte[] data);
    }

    private static final String TAG = "FaceCamera";
    private Camera camera;

    /**
     * 打开前置摄像头（没有时用第一个）并开始预览；打不开时返回 false
     */
    public boolean open(SurfaceHolder holder, final FrameListener listener) {
        close();
        try {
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
                    listener.onFrame(data);
                }
            });
            camera.startPreview();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "camera failed: " + e);
            close();
            return false;
        }
    }

    public void close() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
