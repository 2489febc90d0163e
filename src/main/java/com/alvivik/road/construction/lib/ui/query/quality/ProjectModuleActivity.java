/*
 * Shows a report's page in a web view. init reads a serializable report bean from the intent,
 * registers two logic objects, shows progress, and asks the first logic for a URL tagged with a
 * request id. When a response with that id succeeds and its success flag is "true", the URL is
 * loaded into a web view that allows scripts and DOM storage, uses no cache and supports zoom.
 * When an error response has that id, its error text is shown as a toast.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.query.quality.bean.ReportBean;
import com.alvivik.road.construction.lib.ui.transport.logic.TodayLogic;

import java.util.List;

public class ProjectModuleActivity extends BaseRoadConstructionActivity {


    private ReportBean reportBean;



    private TodayLogic todayLogic;
    private ProjectQualityLogic projectQualityLogic;
    WebView web_view;
    @Override
    public int getLayoutID() {
        return R.layout.road_activity_project_module ;
    }

    @Override
    public void init() {
        // Read under the key "report_bean" and passed unchanged to the URL request below.
        reportBean=(ReportBean) getIntent().getSerializableExtra("report_bean");
        todayLogic=registLogic(new TodayLogic(this,mContext));
        projectQualityLogic=registLogic(new ProjectQualityLogic(this,mContext));
        showProgress();
        todayLogic.getHistoyWorkURL(reportBean,R.id.get_his_url);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result =(BaseResult) msg.obj;
        // Writing the literal first means a null success value does not throw and is treated as
        // not successful, so no page loads.
        if("true".equals(result.getSuccess())){
            if (msg.what==R.id.get_his_url){
                // The payload is cast to String, so any other payload type throws
                // ClassCastException here.
                String url=(String)result.getData();
                loadWebView(url);
            }

        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
            BaseResult result =(BaseResult) msg.obj;
            // Only this request's errors get a toast; errors for other request ids get only the
            // superclass handling above.
            if (msg.what==R.id.get_his_url){
                AppUtil.toast(mContext,result.getError());
        }
    }

    protected void afterReloginAction(List<Integer> list) {

    }

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

    /**
     * The settings and both clients are applied before loadUrl, so the first page load already
     * uses them; each new URL applies them again.
     */
    private void loadWebView(String url){
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);//让JavaScript自动打开窗口，默认false
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings.setAppCacheEnabled(false);//设置应用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setSupportZoom(true);//设置用户缩放
        webSettings.setAllowFileAccess(true);//设置是否支持访问文件
        webSettings.setUseWideViewPort(true);//将webView支持的viewPort设置所有html页面
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置html的布局，仅适应单列
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webSettings.setDomStorageEnabled(true);
        web_view.setWebChromeClient(new WebChromeClient());
        // A link tapped inside the page loads in this same web view, and returning true marks it
        // as handled so it is not passed to another app.
        web_view.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        web_view.loadUrl(url);
    }
    @Override
    protected void initToolbar() {
        // The toolbar shows a back arrow and a title, and no right-hand action.
        new TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("施工云图").setShowRightAction(false).build();

    }
}
