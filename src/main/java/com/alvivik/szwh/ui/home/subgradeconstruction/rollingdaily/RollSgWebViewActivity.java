/*
 * Shows a remote web page for one RollDayDataBean record in a WebView. init reads the record
 * passed under Constants.DATA_INTENT and asks SubgradeLogic for it using the record's id and
 * tender id, tagged R.id.get_roll_data. onSuccessResponse takes that reply, and when the result
 * code is 0 and a non-empty URL arrives, loadWebView sets up the WebView and opens the URL.
 * Without a record extra, no request is sent and the page stays blank.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily;

import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollDayDataBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.SgytBean;

import java.util.List;

public class RollSgWebViewActivity extends BaseWisdomSiteActivity {

    /**
     * Registered in init through registLogic. Its replies come back in onSuccessResponse, keyed by
     * the request id.
     */
    private SubgradeLogic subgradeLogic;
    @BindView(R.id.web_view_sgyt)
    WebView webView;

    @Override
    public int getLayoutID() {
        return R.layout.activity_roll_sgyt;
    }

    @Override
    public void init() {
        subgradeLogic = registLogic(new SubgradeLogic(this, mContext));
        // These checks guard the cast below, so a missing extra ends init without a request.
        if (getIntent() == null || getIntent().getSerializableExtra(Constants.DATA_INTENT) == null) {
            return;
        }
        RollDayDataBean rollDayDataBean = (RollDayDataBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
        if (rollDayDataBean != null) {
            showProgress();
            // The numeric id is sent as a string, while the tender id is passed as returned.
            subgradeLogic.rollingClouds(String.valueOf(rollDayDataBean.getId()), rollDayDataBean.getTenderId(), R.id.get_roll_data);
        }
    }

    private void loadWebView(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true); //将图片调整到适合webView的大小
        webSettings.setAppCacheEnabled(false);
        // LOAD_NO_CACHE sends every load to the network, so a reopened page shows current server
        // data.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Loading the URL here and returning true keeps link navigation inside this WebView rather
        // than handing it to another app.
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
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void afterReLoginAction(List<Integer> ids) {

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("施工云图").build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Non-zero result codes are ignored here: no page loads and no message is shown.
        if (result.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_roll_data:
                    SgytBean sgytBean = (SgytBean) result.getData();
                    // A null bean or an empty URL leaves the WebView untouched.
                    if (sgytBean != null && !TextUtils.isEmpty(sgytBean.getUrl())) {
                        loadWebView(sgytBean.getUrl());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
