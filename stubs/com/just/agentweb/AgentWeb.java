/*
 * Stand-in for AgentWeb's class of this name (io.github.justson:agentweb-core is not served by the
 * registry these machines reach). Written from its callers: it hands on to a plain android.webkit.WebView.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    public final WebView webView;

    public AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    public static class Builder {
        public final Activity activity;
        public ViewGroup parent;
        public ViewGroup.LayoutParams params;
        public android.webkit.WebChromeClient chromeClient;
        public android.webkit.WebViewClient viewClient;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder closeIndicator() {
            return this;
        }

        public Builder setWebChromeClient(android.webkit.WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public Builder setWebViewClient(android.webkit.WebViewClient client) {
            viewClient = client;
            return this;
        }

        /**
         * The way is ignored in this stub; in AgentWeb it sets whether links leading out of the
         * page open at once, after asking, or not at all.
         */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            WebView webView = new WebView(activity);
            if (chromeClient != null) webView.setWebChromeClient(chromeClient);
            if (viewClient != null) webView.setWebViewClient(viewClient);
            parent.addView(webView, params);
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }

    public static class WebLifeCycle {
        public final WebView webView;

        public WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.destroy();
        }
    }
}
