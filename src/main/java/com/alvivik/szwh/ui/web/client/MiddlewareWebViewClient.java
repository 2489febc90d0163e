package com.alvivik.szwh.ui.web.client;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * 网页的中间层 WebViewClient，页面在它上面拦截地址
 */
public class MiddlewareWebViewClient extends MiddlewareWebClientBase {
}
