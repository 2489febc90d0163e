/*
 * Shows one of two documents in a WebView, chosen by the intent's "type" extra. Once the view is
 * bound, init sets UTF-8 as the default encoding, enables JavaScript and loads either a bundled
 * asset page or a remote https page.
 */
package com.alvivik.szwh.ui.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;

import java.util.List;

public class UserPrivateActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.service_yinsi_web)
    WebView webView;
    private static final String TAG = "UserPrivateActivity";
    @Override
    public int getLayoutID() {
        return R.layout.activity_user_private;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public void init() {


        // May be null when the intent carries no such extra; the check below handles that.
        String type = getIntent().getStringExtra("type");
        //加载网页
        //默认字符编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Only the exact string "1" picks the bundled asset; null or any other value loads the
        // remote page.
        if ("1".equals(type)) {
            webView.loadUrl("file:///android_asset/用户协议.html");
        } else {
            webView.loadUrl("https://privacy.example/files/app-privacy.htm");
        }
    }


    @Override
    protected void afterReLoginAction(List<Integer> idList) {

    }



}
