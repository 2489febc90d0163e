/*
 * Shows a report web page whose address, title and date arrive as intent extras under the three
 * key constants. init first clears the notification state kept in RoadModuleInit. It then sets up
 * the WebView with JavaScript and DOM storage on and caching off, and loads the address with the
 * stored token sent as a "token" request header. When no token is stored, it closes the screen and
 * shows a toast instead. initToolbar shows the title extra as the heading and the date extra as
 * the right-hand action text.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseRoadConstructionActivity {
    /**
     * webView and progressBar are used by init without being assigned in this class, so they must
     * already hold the layout's views when init runs.
     */
    WebView webView;
    ProgressBar progressBar;
    private BaseLogic baseLogic;

    public static final String REPORT_URL = "report_url";
    public static final String REPORT_TITLE = "report_title";
    public static final String REPORT_DATE = "report_date";

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_web_view;
    }

    @Override
    public void init() {
        // Resets the shared notification flag and extra each time this screen starts.
        RoadModuleInit.setFromNotification(false);
        RoadModuleInit.setNotiExtra(null);
        baseLogic = registLogic(new BaseLogic(this, this));
        String url = getIntent().getStringExtra(REPORT_URL);
        WebSettings settings = webView.getSettings();
        //允许使用javascript
        settings.setJavaScriptEnabled(true);
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //禁止javascript自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // With the app cache off and LOAD_NO_CACHE, each load goes to the network rather than
        // reusing a stored copy.
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持缩放
        settings.setSupportZoom(true);
        //允许文件访问
        settings.setAllowFileAccess(true);
        //图片调整
        settings.setUseWideViewPort(true);
        //设置可以显示缩放按钮
        settings.setDisplayZoomControls(true);
        //设置默认字体大小
        settings.setDefaultFontSize(12);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebChromeClient(new WebChromeClient());
        // Returning true after loadUrl keeps followed links inside this WebView; these follow-up
        // loads do not carry the token header.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });
        // Passes each progress value, from 0 to 100, to progressBar before the default handling.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // A null token ends the screen before any page is requested.
        if (baseLogic.getSPToken() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("token", baseLogic.getSPToken().getToken());
            webView.loadUrl(url, map);
        } else {
            finish();
            AppUtil.toast(mContext, "登录信息失效");
        }
    }

    @Override
    protected void initToolbar() {
        String title = getIntent().getStringExtra(REPORT_TITLE);
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(title)
                .setShowRightAction(true)
                .setRightActionTxt(getIntent().getStringExtra(REPORT_DATE))
                .build();
    }

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

    protected void afterReloginAction(List<Integer> functionRequests) {

    }
}
