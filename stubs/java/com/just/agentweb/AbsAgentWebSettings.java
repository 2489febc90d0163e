// Small stand-in for AgentWeb's AbsAgentWebSettings, written for this app's calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Turns on JavaScript and DOM storage; subclasses may change more in toSetting. */
public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    private WebSettings webSettings;

    /** Called with the AgentWeb once it is made. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
