/*
 * Previews a document by sending its URL to a conversion service through BrowserLogic, then
 * loading the first returned page URL into a WebView whose progress drives a progress bar. init
 * reads the URL from the intent, configures the WebView and starts the request. The reply comes
 * back through onErrorResponse. On every failure path the screen posts an OpenFileFailedEvent
 * carrying the original URL on EventBus, shows a toast and closes.
 */
package com.alvivik.szwh.ui.home.message.doc;

import android.os.Build;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线预览文件：先把doc类文件转换成html文件，再用WebView加载。
 */
public class BrowserActivity extends BaseWisdomSiteActivity  {
    private static final String TAG = "BrowserActivity";

    /**
     * Holds the intent's document URL; it is kept after the request because each failure event
     * carries it.
     */
    private String url;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    private BrowserLogic browserLogic;
    @Override
    public int getLayoutID() {
        return R.layout.activity_browser;
    }

    @Override
    public void init() {
        url = getIntent().getStringExtra(StartActivityHelper.DOC_URL);

        WebSettings webSettings = webView.getSettings();
        // JavaScript stays off, while DOM storage, file access and the app cache are turned on.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // setMixedContentMode exists only from API 21, so releases at level 19 or below skip the
        // call.
        if(Build.VERSION.SDK_INT > 19) {
            webSettings.setMixedContentMode(0);
        }
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Passes the 0–100 progress value straight to the bar.
                progressBar.setProgress(newProgress);
            }

        });
        // With no URL there is nothing to convert, so the screen leaves before any request is
        // made. Otherwise the request is tagged with R.id.convert_doc_to_html so that
        // onErrorResponse can match the reply.
        if (url != null && !AppUtil.isEmpty(url)) {
            browserLogic = registLogic(new BrowserLogic(this, this));
            showProgress();
            browserLogic.convertDocToHtml(url, R.id.convert_doc_to_html);
        } else {
            AppUtil.toast(mContext, "文件加载失败");
            finish();
        }

    }

    @Override
    protected void initToolbar() {
        // Builds a toolbar titled "文档" with a back button.
        new BaseActivity.TitleBuilder(mContext).setTitle("文档").setShowToolbar(true).setShowBackEnable().build();
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onSuccessResponse(msg);
        // The converter's reply is not a BaseResult, so it arrives here whether or not it worked.
        // A network error brings a BaseResult instead and, like any non-zero result, counts as a
        // failed preview. The result code is checked before the request id.
        ConvertHtmlResult convertHtmlResult = msg.obj instanceof ConvertHtmlResult ? (ConvertHtmlResult)msg.obj : null;
        if(convertHtmlResult != null && convertHtmlResult.getResult() == 0){
            switch(msg.what){
                case R.id.convert_doc_to_html:
                    // The payload is cast unchecked to a list of strings, and only its first entry
                    // is loaded; a result with two page URLs still shows only the first.
                    List<String> imgList = (List<String>) convertHtmlResult.getData();
                    if(imgList != null && !imgList.isEmpty()){
                        String convertUrl = imgList.get(0);
                        webView.loadUrl(convertUrl);
                    }else{
                        EventBus.getDefault().post(new OpenFileFailedEvent(url));
                        AppUtil.toast(mContext,"文档加载失败，请重试");
                        finish();
                    }
                    break;
            }
        }else{
            EventBus.getDefault().post(new OpenFileFailedEvent(url));
            AppUtil.toast(mContext,"文档预览失败，请重试");
            finish();
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> unfinishedList) {

    }
}
