/*
 * Shows an office document by loading an online viewer page for its remote URL into a WebView,
 * with the title and URL read from the launching Intent's extras. init() finishes early with a
 * toast when the URL is missing. Otherwise it configures the WebView, shows a progress indicator
 * and starts the load, and the Chrome client hides the indicator once progress reaches 100.
 * onErrorResponse handles replies tagged with the conversion request code: it loads the first
 * converted page, or falls back to the same viewer page.
 */
package com.alvivik.szwh.ui.home.message.doc;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;

import java.util.List;

/**
 * 文件显示Acitivity
 * doc_url
 * doc_title
 */
public class ShowDocActivity extends BaseWisdomSiteActivity {

    private DocLogic docLogic;
    private String url;
    private String title;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutID() {
        return R.layout.activity_file_word;
    }

    @Override
    public void init() {
        docLogic = registLogic(new DocLogic(this, this));
        url = getIntent().getStringExtra(StartActivityHelper.DOC_URL);
        title = getIntent().getStringExtra(StartActivityHelper.DOC_TITLE);
        // A null or empty title skips this call and keeps whatever toolbar title is already set.
        if (title != null && !TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // A null or empty URL shows a failure toast and finishes; the return stops the WebView
        // setup and load below from running.
        if (url == null || AppUtil.isEmpty(url)) {
            AppUtil.toast(mContext, "文件加载失败");
            finish();
            return;
        }
        showProgress("DOC加载中..");
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        // Pages are always fetched from the network rather than the cache, even though the app
        // cache is enabled above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);

        settings.setAllowFileAccess(false);   // 不允许访问本地文件数据
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  // 排版适应屏幕
        settings.setDisplayZoomControls(true);   // 显示放大缩小 controler
        settings.setDefaultFontSize(12);
        settings.setDomStorageEnabled(true);   // 打开本地缓存提供JS调用
        webView.getSettings().setAllowFileAccessFromFileURLs(false); // 启用或禁用从URL访问文件的功能。
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // A link clicked inside the viewer page is loaded again in this same WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;   // 说明点击链接后继续在WebView中响应，而不是打开系统浏览器或其他浏览器来加载该链接
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The indicator is hidden only when progress reaches exactly 100.
                if (newProgress == 100) {
                    hideProgress();
                }
            }
        });

        // Uri.encode percent-encodes the whole document URL, so characters such as '/', '?' and
        // '&' travel as one query value; a space, for example, becomes %20.
        webView.loadUrl("http://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(url));
    }

    @Override
    protected void afterReLoginAction(List<Integer> callerWhats) {}

    @Override
    public void onErrorResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.obj is cast to DocHtmlResult. A result of 0 with the conversion request code counts
        // as success.
        DocHtmlResult browseResult = (DocHtmlResult) msg.obj;
        if (browseResult.getResult() == 0) {
            if (msg.what == R.id.convert_doc_to_html) {
                // The payload is treated as a list of page URLs. A null or empty list falls back
                // to the viewer page; otherwise only the first page is shown.
                List<String> pageUrls = (List<String>) browseResult.getData();
                if (pageUrls == null || pageUrls.isEmpty()) {
                    webView.loadUrl("http://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(url));
                }else {
                    String previewUrl = pageUrls.get(0);
                    webView.loadUrl(previewUrl);
                }
            }

        } else {
            // Any non-zero result loads the same viewer page that init uses.
            webView.loadUrl("http://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(url));
        }
    }

    @Override
    protected void initToolbar() {
        setTitle("DOC查看器");
    }

    private void setTitle(String title) {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle(title)
                .setShowToolbar(true)
                .setShowBackEnable()
                .build();
    }

}
