/*
 * Shows a web page in an AgentWeb view inside a fragment, under a title bar whose back button
 * steps back through the page history. onCreate reads the URL, title and title flag from the
 * arguments. onViewCreated builds the AgentWeb with cache-free settings, a middleware client that
 * sends every URL load through the overridable shouldOverrideUrlLoading hook, and a JavaScript
 * bridge named "android". When the page asks for a file, the chooser is started for
 * REQUEST_FILE_PICKER; the host activity reposts the result over EventBus, and messEvent hands the
 * file to the stored callback. The resume, pause and destroy-view callbacks forward to AgentWeb,
 * so they need mAgentWeb to be built first.
 */
package com.alvivik.szwh.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebClientBase;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.util.MediaUtility;
import com.alvivik.szwh.ui.web.client.FragmentKeyDown;
import com.alvivik.szwh.ui.web.client.H5FilePickerModel;
import com.alvivik.szwh.ui.web.client.MiddlewareWebViewClient;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseWebFragment extends BaseWisdomSiteFragment implements
        FragmentKeyDown {
    @BindView(R.id.btn_back)
    ImageView ivBack;
    @BindView(R.id.iv)
    ImageView ivStatus;
    @BindView(R.id.title)
    TextView tvTitle;
    /**
     * Bundle keys read in onCreate; CommonWebActivity writes its intent extras under the same
     * literal strings, so keep the two in step.
     */
    public static final String PARAM_URL = "web_url";
    public static final String PARAM_TITLE = "web_title";
    public static final String PARAM_IS_SHOW_TITLE = "is_show_title";
    public static final String PARAM_ACTIVITY_KEY = "web_activity_key";

    protected String mUrl;
    protected String mTitle;
    private MiddlewareWebClientBase mMiddleWareWebClient;

    /**
     * Defaults to true when the argument is absent; newInstanceWithoutTitle sets it to false.
     */
    public boolean isShowTitle;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    /**
     * Each chooser request stores its callback here; messEvent answers any non-null one and then
     * clears both, so a callback gets at most one value.
     */
    public ValueCallback<Uri> mFilePathCallback;//文件选择回调
    public ValueCallback<Uri[]> mFilePathCallbacks;//文件选择回调（数组）

    public String getUrl() {
        return mUrl;
    }

    /**
     * The title is chosen by content, and the "title=" test runs first: "a.html?title=Report"
     * shows the title parsed by UrlParams, while "index.html" falls back to the title from the
     * arguments. Any other text is shown as is. A null or empty string leaves the current text
     * alone.
     */
    public void setPageTitle(String weTitle) {
        if (!TextUtils.isEmpty(weTitle)) {
            //如果标题中有参数
            if (weTitle.contains("title=")) {
                UrlParams params = UrlParams.parseParams(weTitle);
                tvTitle.setText(params.getTitle());
            } else if (weTitle.contains(".html")) {
                tvTitle.setText(mTitle);
            } else {
                tvTitle.setText(weTitle);
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> needHandleMsgWhats) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    @Override
    public int getContentView() {
        return R.layout.item_web_view;
    }

    /**
     * Created in onViewCreated; the lifecycle overrides, the back click and onFragmentKeyDown use
     * it with no null check.
     */
    protected AgentWeb mAgentWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the arguments must be set before onCreate,
        // as the CommonWebFragment factories do.
        mUrl = getArguments().getString(PARAM_URL);
        mTitle = getArguments().getString(PARAM_TITLE);
        isShowTitle = getArguments().getBoolean(PARAM_IS_SHOW_TITLE, true);
        // appendLocalInfo returns the URL unchanged here; subclasses can extend it. getUrl and the
        // first load in onViewCreated see the result.
        mUrl = appendLocalInfo(mUrl);
    }

    @Override
    public void init() {
        // The status-bar spacer is given the status bar's height so the title bar sits below it.
        // Its colour matches the progress indicator colour set in onViewCreated.
        ivStatus.setMinimumHeight(UIUtil.getStatusBarHeight(getActivity()));
        ivStatus.setBackgroundColor(0xFF25A2FE);
        tvTitle.setText(mTitle);
    }

    /**
     * Progress is ignored here because AgentWeb's default indicator draws the progress bar.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // Not an override of the public WebChromeClient API; it stores the single-Uri callback,
        // while onShowFileChooser stores the array callback.
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mFilePathCallback = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            // Started on the activity rather than the fragment, so the result reaches
            // CommonWebActivity.onActivityResult, which forwards it over EventBus to messEvent.
            getActivity().startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mFilePathCallbacks = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            getActivity().startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
            // Returning true tells WebView that the result will come later through
            // filePathCallback, which messEvent supplies.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Shared across classes: the back button and CommonWebActivity.onKeyDown compare this
            // value with the annual-report title to decide whether to close the page.
            Constants.WEB_NOW_TITLE = title;
        }
    };

    public static final int REQUEST_FILE_PICKER = 1;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page load starts only at go(getUrl()), after createAgentWeb and ready, so every
        // client and setting chained before it applies to the first page.
        mAgentWeb = AgentWeb.with(this)//传入Fragment
                .setAgentWebParent(contentContainer, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator(Color.parseColor("#25A2FE"), 3)//设置进度条颜色与高度
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {

                    }

                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
                        // LOAD_NO_CACHE makes every load go to the network instead of the WebView
                        // cache.
                        iAgentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return iAgentWebSettings;
                    }
                })
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。

                .go(getUrl());
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // Page scripts reach the bridge as window.android, e.g. android.wechatShare(json,
        // "onShared").
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JavaScriptInstance(mAgentWeb, getActivity()));
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // AgentWeb.back() returns false when there is no history left, and then the
                // activity closes. If it did go back, the annual-report check uses the title last
                // recorded by onReceivedTitle. That branch casts the host, so it requires the host
                // to be CommonWebActivity.
                if (!mAgentWeb.back()) {
                    getActivity().finish();
                } else {//年度报告页面返回时直接关闭
                    if (Constants.WEB_NOW_TITLE.equals("智慧工地年度报告")) {
                        ((CommonWebActivity) getActivity()).finishCommonWeb();
                    }
                }
                break;
        }
    }


    /**
     * 采用中间层去做URL拦截
     *
     * @return 中间层WebViewClient
     */
    protected MiddlewareWebClientBase getMiddlewareWebClient() {
        // The string overload asks the fragment hook first. The request overload turns the request
        // into a string and calls the string overload. If neither the hook nor the parent's string
        // overload takes the URL, the parent's request overload also runs.
        return mMiddleWareWebClient = new MiddlewareWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (BaseWebFragment.this.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
    }

    /**
     * Identity here; onCreate applies it once to the argument URL.
     */
    public String appendLocalInfo(String url) {
        return url;
    }

    /**
     * Returns the builder unchanged; CommonWebFragment adds an amount parameter.
     */
    protected Uri.Builder appendCustom(Uri.Builder builder, String url) {
        return builder;
    }


    /**
     * Returning false lets WebView load every URL itself; an override that returns true stops that
     * load.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messEvent(H5FilePickerModel model) {
        int requestCode = model.getRequestCode();
        int resultCode = model.getResultCode();
        Intent data = model.getData();

        if (requestCode == REQUEST_FILE_PICKER) {
            if (mFilePathCallback != null) {
                Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
                if (result != null) {
                    String path = MediaUtility.getPath(getActivity(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mFilePathCallback.onReceiveValue(uri);
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
            }

            if (mFilePathCallbacks != null) {
                Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
                if (result != null) {
                    String path = MediaUtility.getPath(getActivity(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                } else {
                    mFilePathCallbacks.onReceiveValue(null);
                }
            }

            // Cleared so a later event with the same request code cannot answer a callback that
            // was already used.
            mFilePathCallback = null;
            mFilePathCallbacks = null;
        }
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // The WebView is released when the view goes, to match its creation in onViewCreated.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }


    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // CommonWebActivity calls this from onKeyDown; true means AgentWeb took the key, for
        // example by going back in history.
        return mAgentWeb.handleKeyEvent(keyCode, event);
    }


}
