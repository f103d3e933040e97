/*
 * Shows the "mine" screen: after setup it fills the version row with the app version name and the
 * cache row with the current image cache size. onViewClicked dispatches on view id to open the
 * collection screen, the help and feedback screen, the update dialog, the agreement web page, or
 * to clear the cache. Clearing asks for confirmation first, then empties the image loader cache
 * and the images folder under the app cache directory, and after a 100 ms delay resets the size
 * label and shows a toast.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.api.ApiUrls;
import com.solsara.app.zzqstrategy.app.activity.HelpAndFeedbackActivity;
import com.solsara.app.zzqstrategy.app.activity.MineCollectActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebFragment;
import com.solsara.app.zzqstrategy.app.dialog.UpdateVersionDialog;
import com.solsara.app.zzqstrategy.helper.ImageLoadHelper;
import com.rudni.frame.FrameApplication;
import com.rudni.frame.base.fragment.FrameFragment;
import com.rudni.frame.impl.IRxDelayed;
import com.rudni.frame.impl.ITipsDialog;
import com.rudni.frame.util.OtherUtil;
import com.rudni.frame.util.RxDelayedUtil;
import com.rudni.imageloader.lib.ImageLoader;
import com.rudni.imageloader.lib.cache.ImageCacheUtil;
import com.rudni.immersionbar.lib.ImmersionBar;
import com.rudni.util.ActivityStarter;
import com.rudni.widget.IconTextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MineFragment extends FrameFragment {


    /**
     * Filled in by MineFragment_ViewBinding; these fields are null again once it unbinds.
     */
    @BindView(R.id.mineCollect_itv)
    IconTextView mineCollectItv;
    @BindView(R.id.helpFeedback_itv)
    IconTextView helpFeedbackItv;
    @BindView(R.id.versionUp_itv)
    IconTextView versionUpItv;
    @BindView(R.id.clearCache_itv)
    IconTextView clearCacheItv;
    @BindView(R.id.agreement_itv)
    IconTextView agreementItv;


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // For a version name of 1.2.0 the row reads "V1.2.0".
        versionUpItv.setTitle2Text("V" + AppUtils.getAppVersionName());
        clearCacheItv.setTitle2Text(ImageCacheUtil.getCacheSize(mActivity));
    }


    /**
     * The ids here must match the ones MineFragment_ViewBinding attaches listeners to, because
     * both call this same method.
     */
    @OnClick({R.id.mineCollect_itv, R.id.helpFeedback_itv, R.id.versionUp_itv, R.id.clearCache_itv, R.id.agreement_itv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mineCollect_itv:
                MineCollectActivity.start(mActivity);
                break;
            case R.id.helpFeedback_itv:
                // finishCurrent(false) keeps the current activity open under the help screen.
                new ActivityStarter.Builder(mActivity)
                        .target(HelpAndFeedbackActivity.class)
                        .finishCurrent(false)
                        .start();
                break;
            case R.id.versionUp_itv:
                new UpdateVersionDialog(mActivity)
                        .show(false);
                break;
            case R.id.clearCache_itv:
                clearCache();
                break;
            case R.id.agreement_itv:
                Bundle bundle = new Bundle();
                // The agreement URL is opened together with a bundle whose KEY_AGREEMENT flag is
                // true.
                bundle.putBoolean(AgentWebFragment.KEY_AGREEMENT, true);
                AgentWebActivity.start(mActivity, ApiUrls.UrlConstants.AGREEMENT, bundle);
                break;
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Cancel only dismisses the dialog; nothing is deleted unless the user confirms.
        OtherUtil.getTipsDialog(mActivity, "确认", "取消", "确认要清除缓存吗？", new ITipsDialog() {
            @Override
            public void onSure(Dialog dialog) {
                dialog.dismiss();
                ImageLoader.getInstance().clearCache(mActivity, ImageLoadHelper.buildDefault());
                // Empties cacheDir/images; the images directory itself stays in place.
                FileUtils.deleteAllInDir(FrameApplication.getApp().getCacheDir().getPath() + File.separator + "images");
                // The label is set to a fixed "0.00KB" after 100 ms rather than being measured
                // again.
                RxDelayedUtil.create(MineFragment.this).start(100, TimeUnit.MILLISECONDS, new IRxDelayed() {
                    @Override
                    public void onComplete() {
                        clearCacheItv.setTitle2Text("0.00KB");
                        ToastUtils.showShort("清除成功");
                    }
                });
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

}
