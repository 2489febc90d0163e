/*
 * Pulls the title and amount query parameters out of a URL or a bare query string by parsing it as
 * a Uri; missing parameters stay null.
 */
package com.alvivik.szwh.ui.web;

import android.net.Uri;

/**
 * 网页地址（或带参数的标题）里的参数：title 为页面标题，amount 为金额
 */
public class UrlParams {

    private String title;
    private String amount;

    /**
     * 解析 "…?title=…&amount=…" 形式的文字；没有 "?" 时整段按参数解析
     */
    public static UrlParams parseParams(String text) {
        UrlParams params = new UrlParams();
        if (text == null) {
            return params;
        }
        // Keeps the text after the first '?', e.g. "a.html?title=Pay&amount=9.5" becomes
        // "title=Pay&amount=9.5".
        String query = text.contains("?") ? text.substring(text.indexOf('?') + 1) : text;
        // A fixed host is put in front so Uri sees a hierarchical URL with a query;
        // getQueryParameter then decodes the values and returns null for absent keys.
        Uri uri = Uri.parse("http://localhost/?" + query);
        params.title = uri.getQueryParameter("title");
        params.amount = uri.getQueryParameter("amount");
        return params;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
