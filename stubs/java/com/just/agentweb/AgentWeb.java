// Small stand-in for AgentWeb (com.just.agentweb), written for this app's calls.
package com.just.agentweb;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * A WebView (with a thin progress bar on top and an error view for a failed page) put into the
 * given parent, loading the given URL; the builder's chain ends with createAgentWeb().ready().go(url).
 */
public class AgentWeb {
    private final WebView webView;
    private final FrameLayout frame;
    private final ProgressBar indicator;
    private View errorView;

    public enum SecurityType {
        STRICT_CHECK
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    private AgentWeb(final AgentBuilder b) {
        Context context = b.context;
        frame = new FrameLayout(context);
        webView = new WebView(context);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setProgressDrawable(new ClipDrawable(new ColorDrawable(b.indicatorColor), Gravity.START, ClipDrawable.HORIZONTAL));
        indicator.setMax(100);
        indicator.setVisibility(b.indicatorHeightDp > 0 ? View.VISIBLE : View.GONE);
        frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (b.indicatorHeightDp * context.getResources().getDisplayMetrics().density), Gravity.TOP));
        if (b.errorLayout != 0) {
            errorView = LayoutInflater.from(context).inflate(b.errorLayout, frame, false);
            View reload = b.errorClickId == -1 ? errorView : errorView.findViewById(b.errorClickId);
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showError(false);
                    webView.reload();
                }
            });
            errorView.setVisibility(View.GONE);
            frame.addView(errorView);
        }
        // With no settings given, the WebView keeps its own defaults here, so JavaScript stays
        // off; AgentWeb applies its default settings instead.
        if (b.settings != null) {
            b.settings.toSetting(webView);
        }
        if (b.webClient != null) {
            b.webClient.agentWeb = this;
            b.webClient.interceptUnknownUrl = b.interceptUnknownUrl;
            webView.setWebViewClient(b.webClient);
        }
        final WebChromeClient chrome = b.chromeClient;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(b.indicatorHeightDp > 0 && newProgress < 100 ? View.VISIBLE : View.GONE);
                if (chrome != null) {
                    chrome.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chrome != null) {
                    chrome.onReceivedTitle(view, title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return chrome != null && chrome.onShowFileChooser(view, callback, params);
            }
        });
        b.parent.addView(frame, b.index, b.layoutParams);
        if (b.settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) b.settings).bindAgentWebSupport(this);
        }
    }

    void showError(boolean show) {
        if (errorView != null) {
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    /** The AgentWeb serves as its own web creator, JS interface holder, life cycle and JS access. */
    public AgentWeb getWebCreator() {
        return this;
    }

    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public AgentWeb addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    /** Calls the page's JavaScript function with the given string arguments. */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
        for (int i = 0; i < params.length; i++) {
            js.append(i > 0 ? "," : "").append('\'').append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
        }
        final String script = js.append(')').toString();
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        if (frame.getParent() != null) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        webView.destroy();
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Collects what the AgentWeb is made of. */
    public static class AgentBuilder {
        final Context context;
        ViewGroup parent;
        int index = -1;
        ViewGroup.LayoutParams layoutParams;
        int indicatorColor;
        int indicatorHeightDp;
        WebChromeClient chromeClient;
        MiddlewareWebClientBase webClient;
        int errorLayout;
        int errorClickId = -1;
        boolean interceptUnknownUrl;
        IAgentWebSettings settings;

        AgentBuilder(Context context) {
            this.context = context;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        /** JavaScript objects are reached through their @JavascriptInterface methods only, as the WebView does. */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        /** The layout shown when the main page fails; a tap on clickId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            webClient = client;
            return this;
        }

        /** Pages never open other apps here. */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
