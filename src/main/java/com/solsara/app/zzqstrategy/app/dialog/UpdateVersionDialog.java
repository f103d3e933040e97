/*
 * Asks a launch presenter for launch info, then saves the reply and downloads its splash image for
 * the next start. If the served version code is above the installed one, it fills in the version
 * and intro and shows itself. A forced update hides the later button and turns off cancelling.
 * Choosing update hands the download URL to DownloadApkDialog. In auto mode, failures and an
 * up-to-date app stay silent.
 */
package com.solsara.app.zzqstrategy.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.rudni.frame.base.dialog.FrameDialog;
import com.rudni.frame.config.BaseConfig;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.IBaseView;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.util.download.DownloadFileUtil;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.bean.LaunchBean;
import com.solsara.app.zzqstrategy.app.presenter.LaunchPresenter;
import com.solsara.app.zzqstrategy.helper.PreferenceHelper;
import com.solsara.app.zzqstrategy.util.MessageUtil;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.io.File;

/**
 * Fetches the launch info, keeps it and its splash image for the next start, and offers the
 * update when the served version is newer than this app. A forced update can't be put off.
 */
public class UpdateVersionDialog extends FrameDialog implements IBaseView {

    @BindView(R.id.versionName_tv)
    TextView versionNameTv;
    @BindView(R.id.intro_tv)
    TextView introTv;
    @BindView(R.id.later_tv)
    TextView laterTv;

    private final Activity activity;
    /**
     * True for the start-up check, which stays silent unless there is an update.
     */
    private boolean auto;
    /**
     * Kept from the last reply so the update button can read its download URL and version name.
     */
    private LaunchBean.DataBean.VersionBean version;

    public UpdateVersionDialog(Activity activity) {
        super(activity, R.style.DialogStyleBg);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    protected void initView(Dialog dialog, View view) {
    }

    /** auto: the check at start, which says nothing when there is no update. */
    public void show(boolean auto) {
        this.auto = auto;
        // Nothing is shown here. requestSuccess shows the dialog only when an update is found.
        new LaunchPresenter(this).requestLaunch();
    }

    @Override
    public void requestSuccess(BaseBean data, BaseModel.LoadMode loadMode, Object tag, int requestCode) {
        LaunchBean bean = (LaunchBean) data;
        // A reply without data is ignored, and nothing is shown even outside auto mode.
        if (bean.data == null) {
            return;
        }
        // Saved before the version check, so the next start has the reply and its image whether or
        // not an update is offered.
        PreferenceHelper.saveLaunchBean(bean);
        saveLaunchImage(bean.data.img);
        version = bean.data.version;
        // Example: served versionCode 12 against installed 11 shows the dialog. 11 against 11 does
        // not, and then only a manual check toasts 已是最新版本.
        if (version != null && version.versionCode > AppUtils.getAppVersionCode()) {
            // Only the value 1 forces the update; any other value allows later.
            boolean force = version.force_update == 1;
            versionNameTv.setText("V" + version.versionName);
            introTv.setText(version.intro);
            laterTv.setVisibility(force ? View.GONE : View.VISIBLE);
            // When forced, neither back nor a tap outside can close the dialog.
            setCancelable(!force);
            setCanceledOnTouchOutside(!force);
            show();
        } else if (!auto) {
            MessageUtil.showToast("已是最新版本");
        }
    }

    @Override
    public void requestFail(String message, BaseModel.LoadMode loadMode, Object tag, int requestCode) {
        if (!auto) {
            MessageUtil.showToast(message);
        }
    }

    @Override
    public void needResertLogin(int requestCode, Object tag) {
    }

    private void saveLaunchImage(String url) {
        File image = PreferenceHelper.getLaunchImageFile();
        // Requires the activity to be an RxFragmentActivity or the cast throws. The image is saved
        // to the launch image file's folder under that file's name.
        DownloadFileUtil.create((RxFragmentActivity) activity).start(url, image.getParent() + File.separator, image.getName());
    }

    @OnClick({R.id.update_tv, R.id.later_tv})
    public void onViewClicked(View view) {
        // Both buttons dismiss first. Only update then starts the APK download, marked forced when
        // force_update is 1.
        dismiss();
        if (view.getId() == R.id.update_tv) {
            // The APK is named after the version, for example 1.2.0.apk for versionName 1.2.0.
            new DownloadApkDialog(activity).startDownload(version.down_url, BaseConfig.getAppChildFolderName("apk"),
                    version.versionName + ".apk", version.force_update == 1);
        }
    }
}
