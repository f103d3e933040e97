// Stand-in for the rudni widgets (source not available): a frame holding a WebView that opens
// links in itself.
package com.rudni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class CustomWebView extends FrameLayout {

    public interface OnDownloadStartListener {
        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
    }

    private WebView webView;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initWebView(WebChromeClient chromeClient, OnDownloadStartListener downloadListener) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }
        webView.setDownloadListener(downloadListener::onDownloadStart);
    }

    public WebView getWebViewObj() {
        return webView;
    }

    public void destroyWebView() {
        removeView(webView);
        webView.destroy();
    }
}
