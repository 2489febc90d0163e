/*
 * Base for lazy-loading fragments that take or pick photos. It creates a single TakePhoto helper
 * the first time one is asked for, with the fragment as both owner and result listener. Activity
 * results are offered to that helper before the normal handling.
 */
package com.alvivik.szwh.base;

import android.content.Intent;

import com.alvivik.baselib.picture.TakePhoto;

/**
 * 能拍照、选图的懒加载 Fragment：getTakePhoto() 交给 CapturePhotoHelper，结果回到 takeSuccess / takeFail / takeCancel
 */
public abstract class BaseTakePhotoLazyFragment extends BaseLazyFragment implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created on first use, so fragments that never take photos never build the helper.
            takePhoto = new TakePhoto(this, this);
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the helper was never requested, nothing is routed to it. If it returns true the
        // result counts as handled, and the superclass never sees it.
        if (takePhoto != null && takePhoto.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
