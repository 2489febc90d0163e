/*
 * Immutable holder for one activity result, with its request code, result code and data intent, so
 * the result can be passed to the web page fragment as a single object.
 */
package com.alvivik.szwh.ui.web.client;

import android.content.Intent;

/**
 * 网页选文件的结果：页面的 onActivityResult 通过 EventBus 转给网页 Fragment
 */
public class H5FilePickerModel {

    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public H5FilePickerModel(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
