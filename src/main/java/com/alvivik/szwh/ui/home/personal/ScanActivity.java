/*
 * Plain stand-in for the QR code scanner: the camera and its decoder are a host that can't run here.
 * The screen shows the scan frame and hands the app the text of the setting as the scanned code.
 * Setting: system property szwh.scan.text = the text of the QR code. Unset, nothing is scanned and
 * the screen waits (back cancels); set to an empty text, the scan reports a decode failure.
 */
package com.alvivik.szwh.ui.home.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;

import java.util.List;

/**
 * 扫一扫：识别到二维码后以 RESULT_OK 返回，extras 中 result_type 为 1（识别成功，文字在 result_string）
 * 或 2（解析失败）
 */
public class ScanActivity extends BaseWisdomSiteActivity {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;
    /** 扫描得到的文字所在的设置 */
    public static final String SCAN_TEXT_PROPERTY = "szwh.scan.text";

    private final Handler handler = new Handler(Looper.getMainLooper());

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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 预览开始后识别一帧
        handler.post(new Runnable() {
            @Override
            public void run() {
                decode(System.getProperty(SCAN_TEXT_PROPERTY));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    private void decode(String text) {
        if (text == null || isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        if (text.isEmpty()) {
            bundle.putInt(RESULT_TYPE, RESULT_FAILED);
            bundle.putString(RESULT_STRING, "");
        } else {
            bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
            bundle.putString(RESULT_STRING, text);
        }
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
