/*
 * Shows the help center page in a CustomWebView: initData sets up the web view and loads the fixed
 * help URL, and onDestroy releases the web view.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.api.ApiUrls;
import com.rudni.frame.base.fragment.FrameFragment;
import com.rudni.widget.CustomWebView;

/**
 * Description: 帮助中心
 */
public class HelpFragment extends FrameFragment {

    @BindView(R.id.web_cwv)
    CustomWebView webCwv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The download listener is empty, so links that start a download do nothing on this page.
        webCwv.initWebView(null, new CustomWebView.OnDownloadStartListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            }
        });
        webCwv.getWebViewObj().loadUrl(ApiUrls.UrlConstants.HELP_URL);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the base class's onDestroy runs.
        webCwv.destroyWebView();
        super.onDestroy();
    }
}
