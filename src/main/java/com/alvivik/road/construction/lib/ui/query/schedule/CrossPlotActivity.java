/*
 * Shows a web page whose address arrives in the launching intent's "url" extra inside an in-page
 * WebView, with a progress bar that follows loading and a custom top bar whose back control closes
 * the screen. init configures the WebView before it loads anything, so scripts, DOM storage and
 * zoom are already active for the first page.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

/**
 * 横道图：加载进度查询页传来的 url（extra "url"），自带顶部返回栏
 */
public class CrossPlotActivity extends BaseRoadConstructionActivity {

    RelativeLayout layoutTop;
    ProgressBar progressBar;
    WebView webView;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_cross_plot;
    }

    @Override
    protected void initToolbar() {
        // 页面有自己的顶部栏
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(false).build();
    }

    @Override
    public void init() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Returning true after loading the target in the same view keeps followed links inside
        // this WebView rather than handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible below 100 and is removed at 100; for example, 40 shows it
                // and 100 hides it.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no extra, the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Click handler for the top bar; any id other than back is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
