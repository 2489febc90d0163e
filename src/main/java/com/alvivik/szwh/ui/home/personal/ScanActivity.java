/*
 * Opens the back camera in onResume, shows its preview on a SurfaceView and tries to decode a QR
 * code from each preview frame. The camera and the surface can become ready in either order, so
 * hasSurface and the camera field let whichever comes second attach the preview display. The first
 * frame that decodes closes the camera, returns the text with RESULT_OK and finishes. onPause
 * always closes the camera, and a camera that cannot be opened toasts and finishes.
 */
package com.alvivik.szwh.ui.home.personal;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.List;

/**
 * 扫一扫：后置摄像头预览，每一帧用 zxing 识别；识别到二维码后以 RESULT_OK 返回，extras 中 result_type 为 1
 * （识别成功），文字在 result_string
 */
public class ScanActivity extends BaseWisdomSiteActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * The result contract for callers: result_type holds RESULT_SUCCESS on a decode and
     * result_string holds the decoded text.
     */
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    private static final String TAG = "ScanActivity";

    /**
     * One reader is reused for every frame instead of building one per frame.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed, so openCamera knows whether the surface
     * already exists.
     */
    private boolean hasSurface;
    private Camera camera;
    /**
     * Read once when the camera opens and used to size every frame in onPreviewFrame.
     */
    private Camera.Size previewSize;

    @Override
    public int getLayoutID() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("扫一扫").build();
    }

    @Override
    public void init() {
        holder = ((SurfaceView) findViewById(R.id.surface_scan)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening here and closing in onPause means the camera is held only while the screen is in
        // the foreground.
        if (!openCamera()) {
            AppUtil.toast(mContext, "打开相机失败");
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Released before super.onPause so other apps can take the camera as soon as this screen
        // leaves the foreground.
        closeCamera();
        super.onPause();
    }

    /**
     * 打开后置摄像头并开始预览（画面在预览界面创建后显示）；打不开时返回 false
     */
    private boolean openCamera() {
        try {
            // Camera.open() returns the first back-facing camera, or null when the device has
            // none, which becomes a false result.
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            // Rotates only the on-screen preview; the frame bytes given to onPreviewFrame keep the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            previewSize = camera.getParameters().getPreviewSize();
            camera.setPreviewCallback(this);
            // Without a surface yet, surfaceCreated attaches the display later; the preview may
            // start before a display is set.
            if (hasSurface) {
                camera.setPreviewDisplay(holder);
            }
            camera.startPreview();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "camera failed: " + e);
            // Releases a camera that opened but failed a later step, so a failure never leaves it
            // held.
            closeCamera();
            return false;
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame is delivered for
            // a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        if (camera != null) {
            try {
                // On failure the error is only logged; decoding still runs, but the screen stays
                // blank.
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                Log.e(TAG, "preview display failed: " + e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Nothing is detached here; onPause releases the camera.
        hasSurface = false;
    }

    /**
     * 预览帧（NV21，前 width*height 字节为亮度）
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // Uses the whole frame as the crop, unflipped; for a 1280x720 preview the first 921600
        // bytes are read as luminance.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        String text;
        try {
            // HybridBinarizer turns the luminance into black and white before the reader looks for
            // a code.
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // 这一帧里没有能识别的二维码，等下一帧
            return;
        }
        // Closing first stops further frames, so the result is set once even if later frames also
        // hold the code.
        closeCamera();
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
        bundle.putString(RESULT_STRING, text);
        Intent result = new Intent();
        result.putExtras(bundle);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
