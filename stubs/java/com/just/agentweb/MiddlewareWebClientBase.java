// Small stand-in for AgentWeb's MiddlewareWebClientBase, written for this app's calls.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebViewClient of an AgentWeb. After interceptUnkownUrl() it does not load links whose
 * scheme is not http, https or file; a failed main page shows the AgentWeb's error view.
 */
public class MiddlewareWebClientBase extends WebViewClient {
    AgentWeb agentWeb;
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return interceptUnknownUrl && !(url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:"));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (agentWeb != null) {
            agentWeb.showError(false);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request.isForMainFrame()) {
            agentWeb.showError(true);
        }
    }
}
