/*
 * Shows a screen whose layout holds a tab bar and a web view; the base class's initWebView wires
 * the two together, so tab switching and page loading happen there.
 */
package com.alvivik.szwh.ui.home.personal;

import android.webkit.WebView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 隐私条款、用户协议（两个标签，页面在 assets 中）
 */
public class PrivateProtocolActivity extends BaseWisdomSiteActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_private_protocol;
    }

    @Override
    protected void initToolbar() {
        // The toolbar with a back button and this title is built before init runs.
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("用户条款").build();
    }

    @Override
    public void init() {
        TabLayout tabLayout = findViewById(R.id.layout_tab);
        WebView webView = findViewById(R.id.web_view);
        // Both views must be found before the call, so the layout must keep these ids.
        initWebView(tabLayout, webView);
    }

    /**
     * Left empty because this screen sends no requests that need repeating after re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
