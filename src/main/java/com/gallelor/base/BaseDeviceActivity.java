/*
 * Gives BaseTakePhotoActivity's success, failure and cancel callbacks empty bodies, so subclasses
 * override only those they need and every other outcome is ignored.
 */
package com.gallelor.base;

import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.base.BaseTakePhotoActivity;

public abstract class BaseDeviceActivity extends BaseTakePhotoActivity {

    @Override
    public void takeSuccess(TResult result) {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

}
