/*
 * Shows a web page for one module in a WebView and reports session expiry back to the app. init
 * reads the URL, title and optional id from the intent, sets up the WebView, appends the project
 * and token from baseLogic to the URL and loads it; if either is missing it closes instead. Links
 * open inside the same WebView, and both the back key and the toolbar back arrow step back through
 * its history first. An expired token is detected in two ways: a loaded URL containing "#401", or
 * a JavaScript alert with the token message. Both finish the screen and call onInvalidToken.
 * VideoWebChromeClient moves full-screen video into mLayout, hides the toolbar and forces
 * landscape, and onConfigurationChanged switches the window between full-screen and normal to
 * match.
 */
package com.alvivik.szwh.ui.home.home.webview;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;

import java.util.List;

public class ModuleWebViewActivity extends BaseWisdomSiteActivity {

    /**
     * Intent extra keys. WEB_URL and WEB_TITLE are read unconditionally in init, while WEB_ID is
     * optional.
     */
    public static final String WEB_ID = "web_id";
    public static final String WEB_URL = "web_url";
    public static final String WEB_TITLE = "web_title";

    private BaseLogic baseLogic;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.main_webview)
    WebView webView;

    @BindView(R.id.fl_video)
    FrameLayout mLayout;

    /**
     * Starts as "" and is replaced only by a non-null WEB_ID extra, so the "&id=" parameter is
     * empty rather than the text "null" when no id is passed.
     */
    private String notifyId = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        // baseLogic supplies the project and token that are appended to the URL below.
        baseLogic = registLogic(new BaseLogic(this, this));

        String url = getIntent().getStringExtra(WEB_URL);
        String title = getIntent().getStringExtra(WEB_TITLE);
        // The null check keeps notifyId non-null, because string concatenation would turn null
        // into the literal "null".
        if (getIntent().getStringExtra(WEB_ID) != null) {
            notifyId = getIntent().getStringExtra(WEB_ID);
        }

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式

        settings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题

        settings.setJavaScriptEnabled(true);// 启动js交互

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAppCacheEnabled(true);// 应用缓存api

        // With LOAD_NO_CACHE, every load is fetched from the network rather than from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setSupportZoom(true); // 支持缩放

        settings.setAllowFileAccess(true); // 允许访问文件

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 支持内容重新布局

        settings.setDisplayZoomControls(true);// 是否显示缩放按钮

        settings.setDefaultFontSize(12); // 设置默认字体大小

        settings.setDomStorageEnabled(true);// 使用localStorage则必须打开

        // setMixedContentMode exists only from API 21. Compatibility mode lets an https page load
        // some http content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps each navigated link inside this
            // WebView instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The "#401" marker in a finished page's URL is treated as an expired session. The
                // toast is shown, the screen closes, and onInvalidToken runs.
                if(url.contains("#401")){
                    AppUtil.toast(mContext,"token失效请重新登录");
                    finish();
                    onInvalidToken();
                }
            }
        });
        webView.setWebChromeClient(new VideoWebChromeClient());
        // Both the project and the token are needed to build the query string. Without either,
        // nothing is loaded and the screen closes.
        if (baseLogic.getSProject() != null && baseLogic.getSPToken() != null) {
            if (title.equals("人员考勤") || title.equals("人员台账") || title.equals("考勤统计")) {
                url = url + "?projectCode=" + baseLogic.getSProject().getProjectCode() + "&token=" + baseLogic.getSPToken().getToken();
            } else {
                url = url + "?projectId=" + baseLogic.getSProject().getId() + "&token=" + baseLogic.getSPToken().getToken() + "&id=" + notifyId;
            }
            webView.loadUrl(url);
        } else {
            finish();
            AppUtil.toast(mContext, "登录信息失效");
        }
    }

    @Override
    protected void initToolbar() {
        isShowTitle(true);
    }

    /**
     * true builds the toolbar with a title and back handling. false hides the toolbar, which the
     * video client does while a full-screen view is shown.
     */
    private void isShowTitle(boolean isShow) {
        if (isShow) {
            String title = "";
            if (getIntent() != null) {
                title = getIntent().getStringExtra(WEB_TITLE);
            }
            new TitleBuilder(mContext)
                    .setShowToolbar(true)
                    .setShowBackEnable()
                    .setOnBackClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = webView.getUrl();
                            // A null URL, or one containing any of these four markers, closes the
                            // screen on back instead of walking the history.
                            if (url == null || url.contains("huanbaoHome") || url.contains("metaAnalysis") || url.contains("earlyWarning") || url.contains("huanbaoMap")) {
                                finish();
                            } else {
                                if (webView.canGoBack()) {
                                    webView.goBack();
                                } else {
                                    finish();
                                }

                            }
                        }
                    })
                    .setTitle(title)
                    .build();
        } else {
            new TitleBuilder(mContext)
                    .setShowToolbar(false)
                    .build();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown, and the field is cleared
        // afterwards.
        webView.destroy();
        webView = null;
        // Clears the web storage (localStorage and similar) that WebStorage holds for all origins,
        // so the next opening does not see data from this session.
        WebStorage.getInstance().deleteAllData();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key first steps back in web history. Only when no history is left does
        // the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches to full screen and portrait restores the normal window. These match
        // the orientations requested by onShowCustomView and onHideCustomView.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_web_view;
    }

    /**
     * Routes page progress to progressBar, supplies the video poster, handles full-screen custom
     * views, and intercepts the token-expiry alert. mCustomView is non-null exactly while a custom
     * view is attached to mLayout.
     */
    public class VideoWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is passed straight to the bar.
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        public Bitmap getDefaultVideoPoster() {
            try {
                // If the app's own poster cannot be decoded, the WebView's default poster is used.
                return BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.icon_default);
            } catch (Exception e) {
                return super.getDefaultVideoPoster();
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is kept at a time. A second request is told at once that it was
            // hidden, and the current view stays.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            // The view fills the width of mLayout, which is shown and raised above the page.
            mLayout.addView(mCustomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            isShowTitle(false);
            // Landscape goes with the full-screen window flags set in onConfigurationChanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Nothing is attached, so nothing needs to be undone.
            if (mCustomView == null)
                return;
            mCustomView.setVisibility(View.GONE);
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.GONE);
            try {
                // Any exception from the callback is swallowed, so the toolbar and portrait
                // orientation below are still restored.
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {

            }
            isShowTitle(true);
            /** 竖屏  */
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The token-expiry alert gets a dialog that cannot be cancelled. Its OK button
            // confirms the JavaScript alert, closes the screen and calls onInvalidToken. Returning
            // true tells the WebView this alert is handled.
            if (message.contains("token失效,请重新登陆")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                                finish();
                                onInvalidToken();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
            } else {
                // Any other alert message gets the default WebChromeClient handling.
                return super.onJsAlert(view, url, message, result);
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

    }
}
