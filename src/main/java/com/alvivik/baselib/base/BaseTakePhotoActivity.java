/*
 * Adds a TakePhoto, created on first use with this page as both host and result listener, and lets
 * it see activity results first. onActivityResult passes a result on to super only when TakePhoto
 * does not claim it by returning true.
 */
package com.alvivik.baselib.base;

import android.content.Intent;

import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.picture.TakePhoto;

/**
 * 能拍照、选图的页面：getTakePhoto() 交给 CapturePhotoHelper，结果回到 takeSuccess / takeFail / takeCancel
 */
public abstract class BaseTakePhotoActivity extends BasePermissionActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // takePhoto is null only if getTakePhoto was never called.
        if (takePhoto != null && takePhoto.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
