/*
 * Shows one of two web documents, chosen by the "pageValue" intent extra, and sets the matching
 * page title. AgentWeb loads the document into lnWeb. The chromeClient and webViewClient fields
 * drive the layout's progressBar: they show it on page start, update it with progress and hide it
 * on finish. The activity's pause, resume and destroy are passed on to AgentWeb's lifecycle, so
 * agentWeb must be created in initData before these run.
 */
package com.p4b.sruwj.v6b;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

/**
 * 说明html页面
 * 1.服务协议
 * 2.隐私协议
 */
public class NetWebActivity extends BaseActivity {

    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.lnWeb)
    public LinearLayout lnWeb;

    public AgentWeb agentWeb;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_net_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The default of -1, and any value other than 1 or 2, matches no case: the title keeps its
        // layout text and url stays the empty string.
        int pageValue = getIntent().getIntExtra("pageValue", -1);
        String url = "";
        switch (pageValue) {
            case 1://服务条款
                tvPageTitle.setText(R.string.terms_of_use);
                // Both documents receive the config's statistical app id as the appId query
                // parameter.
                url = "https://h5.app-legal.example/privacy/service-protocol.html?appId=" + BFYConfig.getStaticticalAppid();
                break;
            case 2://隐私条款
                tvPageTitle.setText(R.string.privacy_policy);
                url = "https://h5.app-legal.example/privacy/index-cn.html?appId=" + BFYConfig.getStaticticalAppid();
                break;
        }

        // AgentWeb's own indicator is closed because progressBar shows loading.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(lnWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(chromeClient)
                .setWebViewClient(webViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .createAgentWeb()
                .ready()
                .go(url);

    }

    /**
     * The back icon only finishes the activity; it does not step back through web history.
     */
    @OnClick({R.id.ivPageBack})
    public void onClick() {
        finish();
    }

    /**
     * Forwarding each lifecycle call lets AgentWeb pause, resume and release its WebView along
     * with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        agentWeb.getWebLifeCycle().onPause(); // 暂停WebView
    }


    @Override
    public void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();//恢复
    }

    /**
     * Initialized when the instance is built, before initData runs, so it is non-null when passed
     * to AgentWeb. newProgress, 0 to 100, goes straight to progressBar.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("webViewActivity", "onProgressChanged: " + newProgress);
            // The null check matters because the binding's unbind sets progressBar to null.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }
    };

    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("webViewActivity", "onPageFinished: ");
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        // The bar is shown on every page start, so a new page loaded inside the view brings it
        // back after onPageFinished has hidden it.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("webViewActivity", "onPageStarted: ");
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // Defers to AgentWeb's WebViewClient and leaves URL handling unchanged.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
}
