/*
 * Loads a URL from its arguments into a custom web view, under an optional title bar. The bar's
 * text follows the page title, or reads 用户协议 for the agreement page. Downloads are handed to the
 * system as a view intent. Back steps through page history before leaving. Leaving a splash-ad
 * page opens the home screen before finishing the host activity.
 */
package com.solsara.app.zzqstrategy.app.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rudni.frame.base.fragment.FrameFragment;
import com.rudni.util.ActivityStarter;
import com.rudni.widget.CustomWebView;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.activity.HomeActivity;

/**
 * A web page with an optional title bar (back + page title). The agreement page is titled 用户协议;
 * a page opened from the splash ad opens HomeActivity when the user leaves it.
 */
public class AgentWebFragment extends FrameFragment {

    /**
     * Argument keys. The hosting activity passes its intent extras straight through as these
     * arguments.
     */
    public static final String URL_KEY = "URL_KEY";
    public static final String KEY_SHOW_TITLE_BAR = "KEY_SHOW_TITLE_BAR";
    public static final String KEY_AGREEMENT = "KEY_AGREEMENT";
    public static final String KEY_FROM_SPLASH_AD = "KEY_FROM_SPLASH_AD";

    @BindView(R.id.titlebar)
    View titlebar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.web_cwv)
    CustomWebView webCwv;

    public static AgentWebFragment newInstance(Bundle bundle) {
        AgentWebFragment fragment = new AgentWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Requires arguments, which means building the fragment through newInstance with a
        // non-null bundle.
        Bundle args = getArguments();
        // The title bar shows unless the flag is explicitly false.
        titlebar.setVisibility(args.getBoolean(KEY_SHOW_TITLE_BAR, true) ? View.VISIBLE : View.GONE);
        boolean agreement = args.getBoolean(KEY_AGREEMENT);
        if (agreement) {
            titleTv.setText("用户协议");
        }
        // For the agreement no chrome client is given, so the fixed 用户协议 title is never replaced
        // by the page title. Any download link is opened in another app through ACTION_VIEW.
        webCwv.initWebView(agreement ? null : new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleTv.setText(title);
            }
        }, (url, userAgent, contentDisposition, mimetype, contentLength) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        webCwv.getWebViewObj().loadUrl(args.getString(URL_KEY));
    }

    @Override
    protected void initData() {
    }

    /** Back in the page history first, then out of the page. */
    public void onBackPressed() {
        WebView webView = webCwv.getWebViewObj();
        // Example: after following one link, the first back returns to the start page and the
        // second leaves.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            leave();
        }
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        leave();
    }

    private void leave() {
        // Only pages flagged as coming from the splash ad start HomeActivity. The host activity
        // finishes in both cases.
        if (getArguments().getBoolean(KEY_FROM_SPLASH_AD)) {
            new ActivityStarter.Builder(mActivity).target(HomeActivity.class).finishCurrent(false).start();
        }
        mActivity.finish();
    }

    @Override
    public void onDestroy() {
        // Releases the web view when the fragment is destroyed, before the superclass's own
        // teardown.
        webCwv.destroyWebView();
        super.onDestroy();
    }
}
