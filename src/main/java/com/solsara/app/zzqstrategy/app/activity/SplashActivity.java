/*
 * Shows a cached launch image with a countdown, then opens HomeActivity and closes itself. When no
 * image is cached, the countdown and skip controls are hidden and the wait is 1 second instead of
 * 4. Tapping the image opens its stored URL in AgentWebActivity, and tapping skip goes home at
 * once. The shared flags skipped and adClicked stop the timer's end callback from opening
 * HomeActivity a second time, or from opening it after an ad tap. The view fields are filled by
 * the generated binding class before the click handlers can run.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebFragment;
import com.solsara.app.zzqstrategy.helper.EventReporter;
import com.solsara.app.zzqstrategy.helper.PreferenceHelper;
import com.rudni.frame.base.activity.FrameActivity;
import com.rudni.frame.impl.IRxCountTimer;
import com.rudni.frame.util.RxCountTimerUtil;
import com.rudni.immersionbar.lib.ImmersionBar;
import com.rudni.util.ActivityStarter;
import com.rudni.widget.CustomShapeTextView;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends FrameActivity {
    @BindView(R.id.countTimer_tv)
    CustomShapeTextView countTimerTv;
    @BindView(R.id.skip_tv)
    CustomShapeTextView skipTv;
    @BindView(R.id.splash_iv)
    ImageView splashIv;
    /**
     * Stays empty unless both the launch bean and its image are cached, so image taps do nothing
     * while it is empty.
     */
    private String splashUrl = "";
    /**
     * Set by an ad tap so that the countdown ending does not also open HomeActivity.
     */
    private boolean adClicked = false;
    /**
     * Set by the first skip tap, which guards against a second skip tap and against the timer's
     * own navigation.
     */
    private boolean skipped = false;

    @Override
    public void initBefore(Bundle savedInstanceState) {
        super.initBefore(savedInstanceState);
        // An activity that is not the task root but still arrived through the launcher's main
        // intent means the app already has a task, so this extra copy is closed.
        if (!isTaskRoot()) {
            // 防止在这个界面重复打开
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        loadSplashImage();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initData() {
        refreshSplash();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void refreshSplash() {
        PreferenceHelper.isFirstLoad();
        Bitmap bitmap = PreferenceHelper.getLaunchImage();
        // A null bitmap means no launch ad: the controls are hidden and the wait is 1 second. A
        // bitmap shows the controls and uses a 4 second wait.
        if (bitmap == null) {
            countTimerTv.setVisibility(View.INVISIBLE);
            skipTv.setVisibility(View.INVISIBLE);
            startCountdown(false);
        } else {
            countTimerTv.setVisibility(View.VISIBLE);
            skipTv.setVisibility(View.VISIBLE);
            startCountdown(true);
        }
    }

    private void startCountdown(boolean longTime) {
        // The duration is passed in seconds, and each tick reports a number through timerStart.
        RxCountTimerUtil.create(this).start(longTime ? 4 : 1, TimeUnit.SECONDS, new IRxCountTimer() {
            @Override
            public void timerStart(long number) {
                // Positive tick values are shown with an "s" suffix, so 3 displays as "3s".
                if (number > 0) {
                    countTimerTv.setText(number + "s");
                }
                // On the last tick skip is disabled, so a late tap cannot start a second
                // navigation alongside timerEnd.
                if (number == 1) {
                    skipTv.setEnabled(false);
                }
            }

            @Override
            public void timerEnd() {
                // Navigation happens here only if neither skip nor an ad tap has already acted.
                if (!skipped && !adClicked) {
                    new ActivityStarter.Builder(mContext)
                            .target(HomeActivity.class)
                            .finishCurrent(false)
                            .start();
                    // finishCurrent(false) leaves the splash open, so it is finished explicitly
                    // after the start.
                    finish();
                }
            }
        });
    }

    private void loadSplashImage() {
        // Both the bean and the image must be cached, because the URL comes from the bean's data
        // and the picture comes from the image.
        if (PreferenceHelper.getLaunchBean() != null && PreferenceHelper.getLaunchImage() != null) {
            splashUrl = PreferenceHelper.getLaunchBean().data.url;
            splashIv.setImageBitmap(PreferenceHelper.getLaunchImage());
        }
    }

    @OnClick({R.id.splash_iv, R.id.skip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splash_iv:
                // An empty URL makes the tap do nothing. Otherwise the click is reported with the
                // URL, adClicked is flagged, and the web screen gets KEY_FROM_SPLASH_AD set to
                // true.
                if (!TextUtils.isEmpty(splashUrl)) {
                    EventReporter.reportAdClick(mContext, "广告链接：" + splashUrl);
                    adClicked = true;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(AgentWebFragment.KEY_FROM_SPLASH_AD, true);
                    AgentWebActivity.start(mContext, splashUrl, bundle);
                }
                break;
            case R.id.skip_tv:
                // The flag makes repeated skip taps open HomeActivity only once.
                if (!skipped) {
                    skipped = true;
                    new ActivityStarter.Builder(mContext)
                            .target(HomeActivity.class)
                            .finishCurrent(false)
                            .start();
                    finish();
                }
                break;
        }
    }
}
