/*
 * BaseWebFragment variant made through two factories that put the URL, and either a title or a
 * hide-title flag, into the arguments. onCreate parses the URL into UrlParams after the base class
 * has applied appendLocalInfo. appendCustom uses the parsed values to add an amount query
 * parameter. The other overrides only delegate.
 */
package com.alvivik.szwh.ui.web;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

public class CommonWebFragment extends BaseWebFragment {
    private UrlParams mUrlParams;

    /**
     * 显示不带标题的web页面
     *
     * @param url web的路径
     */
    public static BaseWebFragment newInstanceWithoutTitle(String url) {

        Bundle bundle = new Bundle();
        BaseWebFragment mWebFragment = new CommonWebFragment();
        bundle.putString(PARAM_URL, url);
        // No title is stored, so mTitle stays null and init shows an empty title.
        bundle.putBoolean(PARAM_IS_SHOW_TITLE, false);
        mWebFragment.setArguments(bundle);
        return mWebFragment;

    }

    /**
     * 显示web页面
     *
     * @param url    web的路径
     * @param webTit h5的标题有可能是网址有可能是名称有可能是参数
     */
    public static BaseWebFragment newInstance(String url, String webTit) {
        Bundle bundle = new Bundle();
        BaseWebFragment mWebFragment = new CommonWebFragment();
        bundle.putString(PARAM_URL, url);
        bundle.putString(PARAM_TITLE, webTit);
        mWebFragment.setArguments(bundle);
        return mWebFragment;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it parses the URL after appendLocalInfo has run;
        // appendCustom checks the result for null.
        mUrlParams = UrlParams.parseParams(getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Uri.Builder appendCustom(Uri.Builder builder, String url) {
        //拼接地址中携带的金额参数

        if (mUrlParams != null&&!TextUtils.isEmpty(mUrlParams.getAmount())) {
            builder.appendQueryParameter("amount", mUrlParams.getAmount());
        }

        return super.appendCustom(builder, url);
    }
}
