/*
 * Shows the privacy terms and the user agreement in one WebView, switched by a two-tab TabLayout.
 * init configures the WebView, loads the privacy page, then adds the privacy tab and the agreement
 * tab in that order. That order makes position 0 privacy and position 1 the agreement, which the
 * selection listener relies on. The listener is registered after both tabs are added, so the first
 * page comes from the direct load, not from a selection callback.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

import java.util.List;

/**
 * <p>Description:用户协议、隐私条款</p>
 */
public class PrivateProtocolActivity extends BaseRoadConstructionActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_private_protocol;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable().setTitle("用户条款").setShowRightAction(true)
                .build();
    }

    @Override
    public void init() {
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen. Pinch zoom still works while the built-in zoom buttons are hidden.
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDisplayZoomControls(false);
        settings.setDefaultFontSize(12);
        settings.setDomStorageEnabled(true);
        webView.loadUrl("https://files.example/docs/privacy-policy.htm");

        TabLayout.Tab tabYSTK = tabLayout.newTab();
        tabYSTK.setText("隐私条款");
        tabYSTK.select();
        tabLayout.addTab(tabYSTK);  // 隐私条款
        TabLayout.Tab tabUserAgreement = tabLayout.newTab();
        tabUserAgreement.setText("用户协议");
        tabLayout.addTab(tabUserAgreement);  // 用户协议

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 loads the agreement bundled in the app's assets.
                // Position 0 reloads the privacy page from its remote address.
                if (tab.getPosition() == 0) {
                    webView.loadUrl("https://files.example/docs/privacy-policy.htm");
                } else {
                    webView.loadUrl("file:///android_asset/用户协议.html");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    protected void afterReloginAction(List<Integer> responseTypes) {

    }

    /**
     * Both must be assigned before init runs, since init dereferences them without checks.
     */
    WebView webView;
    TabLayout tabLayout;



}
