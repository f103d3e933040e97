/*
 * Hosts an AgentWebFragment that loads a strategy page, with the app id and the user token added
 * to the URL, under a bar holding back and collect controls. openDetail packs the extras that init
 * reads back. A collect tap sends a like or unlike through StrategyPresenter, and requestSuccess
 * flips the checkbox and isLike once the server accepts it. EventBus then posts code 1 with the
 * position, new state and cid when a cid was passed, and code 2 otherwise.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.presenter.StrategyPresenter;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebFragment;
import com.solsara.app.zzqstrategy.app.bean.event.EventDataBean;
import com.solsara.app.zzqstrategy.config.AppConstants;
import com.solsara.app.zzqstrategy.helper.EventReporter;
import com.rudni.frame.base.activity.FrameRequestActivity;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.EventBean;
import com.rudni.frame.util.SPInfoUtil;
import com.rudni.immersionbar.lib.ImmersionBar;
import com.rudni.util.ActivityStarter;

import org.greenrobot.eventbus.EventBus;

public class StrategyDetailActivity extends FrameRequestActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.collect_cb)
    CheckBox collectCb;
    @BindView(R.id.collect_ll)
    LinearLayout collectLl;
    private String webTitle = "";
    private String webUrl = "";
    /**
     * Mirrors the checkbox, and both change only after a successful request.
     */
    private boolean isLike = false;
    /**
     * Whether this is empty picks the EventBus message type after a like change.
     */
    private String currentCid = "";
    private String nid = "";
    private int position;
    private String gameName = "";

    @Override
    protected BasePresenter setPresenter() {
        return createPresenter();
    }

    /**
     * The bundle keys here must match the ones init reads, because a mismatch silently yields null
     * or default values.
     */
    public static void openDetail(Activity activity, String title, String url, String nid, boolean isLike, String currentCid, int position, String gameName) {
        Bundle bundle = new Bundle();
        bundle.putString("webTitle", title);
        bundle.putString("webUrl", url);
        bundle.putBoolean("isLike", isLike);
        bundle.putString("currentCid", currentCid);
        bundle.putString("nid", nid);
        bundle.putInt("position", position);
        bundle.putString("gameName", gameName);
        new ActivityStarter.Builder(activity)
                .target(StrategyDetailActivity.class)
                .finishCurrent(false)
                .extras(bundle)
                .start();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getStringExtra returns null for missing keys, while the boolean and int reads fall back
        // to false and 0.
        webTitle = getIntent().getStringExtra("webTitle");
        webUrl = getIntent().getStringExtra("webUrl");
        isLike = getIntent().getBooleanExtra("isLike", false);
        currentCid = getIntent().getStringExtra("currentCid");
        nid = getIntent().getStringExtra("nid");
        position = getIntent().getIntExtra("position", 0);
        gameName = getIntent().getStringExtra("gameName");
        collectCb.setChecked(isLike);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.c_FFFFFF);
    }

    @Override
    protected void initData() {
        // The token is read at load time and appended as query parameters after the base URL.
        String url = webUrl + "?appid=YOUR_APP_ID&uToken=" + SPInfoUtil.getToken();
        Bundle bundle = new Bundle();
        bundle.putString("URL_KEY", url);
        // The fragment's own title bar is turned off, and the fragment is added to container_fl
        // under a fixed tag.
        bundle.putBoolean(AgentWebFragment.KEY_SHOW_TITLE_BAR, false);
        AgentWebFragment agentWebFragment = AgentWebFragment.newInstance(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_fl, agentWebFragment, "StrategyDetail")
                .show(agentWebFragment)
                .commit();
        // Opening the page reports the userCode001 event with the game name.
        EventReporter.reportEventWithText(mContext, AppConstants.Codes.UserCodes.userCode001, gameName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_strategy_detail;
    }

    protected StrategyPresenter createPresenter() {
        return new StrategyPresenter(this);
    }

    @Override
    protected void reRequest() {

    }

    /**
     * After the base login handling, the collect request is sent again using the current isLike
     * state.
     */
    @Override
    public void needResertLogin(int requestCode, Object reqParams) {
        super.needResertLogin(requestCode, reqParams);
        toggleCollect();
    }

    @Override
    public void requestSuccess(BaseBean baseBean, BaseModel.LoadMode loadMode, Object reqParams, int requestCode) {
        // Only responses tagged "postLike" are handled, and others fall through silently.
        switch (reqParams.toString()) {
            case "postLike":
                // The current checkbox state is inverted rather than a server value being read, so
                // a checked box becomes unchecked and isLike becomes false.
                if (collectCb.isChecked()) {
                    isLike = false;
                    collectCb.setChecked(false);
                } else {
                    isLike = true;
                    collectCb.setChecked(true);
                }
                // The cid is read again from the intent. If it is non-empty, EventBean code 1
                // carries the position, the new state and the cid; if it is empty, only code 2 is
                // posted.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("currentCid"))) {
                    EventDataBean eventDataBean = new EventDataBean(position, isLike, currentCid);
                    EventBus.getDefault().post(new EventBean(1, eventDataBean));
                } else {
                    EventBus.getDefault().post(new EventBean(2));
                }
                break;
        }
    }

    @OnClick({R.id.back_iv, R.id.collect_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.collect_ll:
                toggleCollect();
                break;
        }
    }

    /**
     * A liked item sends -1 to unlike, and an unliked one sends 1 to like. Only the like path
     * reports userCode002, and the checkbox waits for requestSuccess.
     */
    private void toggleCollect() {
        if (isLike) {
            ((StrategyPresenter) mPresenter).postLike(-1, nid);
        } else {
            ((StrategyPresenter) mPresenter).postLike(1, nid);
            EventReporter.reportEventWithText(mContext, AppConstants.Codes.UserCodes.userCode002, gameName);
        }
    }
}
