package com.solsara.app.zzqstrategy.app.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rudni.frame.base.activity.FrameActivity;
import com.solsara.app.zzqstrategy.R;

/**
 * Shows a web page in an AgentWebFragment; back goes back in the page history first.
 */
public class AgentWebActivity extends FrameActivity {

    private AgentWebFragment webFragment;

    /** The bundle carries the AgentWebFragment keys; the url goes in as URL_KEY. */
    public static void start(Context context, String url, Bundle bundle) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(AgentWebFragment.URL_KEY, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        webFragment = AgentWebFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container_fl, webFragment).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        webFragment.onBackPressed();
    }
}
