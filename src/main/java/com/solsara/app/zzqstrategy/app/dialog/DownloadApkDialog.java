/*
 * Shows a dialog that tracks an app update download and installs the file when it completes.
 * startDownload stores the URL, directory and file name, then starts DownloadIntentService. It
 * then registers a ProgressManager listener keyed on that URL and shows the dialog. Each progress
 * callback updates the bar and percent text. When a finished callback finds the file on disk with
 * the expected length, the code installs it, clears the service's static running flag and
 * dismisses the dialog. An error shows a toast, clears the flag and dismisses.
 */
package com.solsara.app.zzqstrategy.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.helper.EventReporter;
import com.solsara.app.zzqstrategy.util.MessageUtil;
import com.rudni.frame.base.dialog.FrameDialog;
import com.rudni.frame.util.LogUtil;
import com.rudni.frame.util.download.DownloadIntentService;

import java.io.File;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class DownloadApkDialog extends FrameDialog {

    /**
     * Used for event reporting, and cast to Activity in onError to reach the UI thread, so a
     * non-Activity context would throw ClassCastException there.
     */
    private Context context;
    private String downloadUrl;
    private String downloadDir;
    private String fileName;

    @BindView(R.id.download_pb)
    ProgressBar downloadPb;
    @BindView(R.id.values_tv)
    TextView valuesTv;

    /**
     * Stays null until the first callback, and nothing in this class resets it, so a later
     * startDownload on the same dialog starts from the previous record.
     */
    private ProgressInfo lastProgressInfo;

    public DownloadApkDialog(@NonNull Context context) {
        super(context, R.style.DialogStyleBg);
        this.context = context;
    }

    @Override
    protected void initView(Dialog dialog, View view) {
        // Every dismissal, whether from success, error or the user, sets the stored URL back to
        // null.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                downloadUrl = null;
            }
        });
    }

    /**
     * Fields must be set before listenProgress, which registers under downloadUrl and later builds
     * the file path by plain concatenation. For example, "dir/" + "app.apk" gives "dir/app.apk",
     * while "dir" + "app.apk" gives "dirapp.apk", so downloadDir needs a trailing separator. When
     * forceUp is true the dialog cannot be cancelled. In both cases a touch outside never closes
     * it.
     */
    public void startDownload(String downloadUrl, String downloadDir, String fileName, boolean forceUp) {
        // new String copies the text, and a null URL throws NullPointerException here before the
        // service is started.
        this.downloadUrl = new String(downloadUrl);
        this.downloadDir = downloadDir;
        this.fileName = fileName;
        EventReporter.reportUserAction(context, "下载");
        DownloadIntentService.openIntentService(context, downloadDir, fileName, downloadUrl,
                "版本更新", R.mipmap.ic_launcher, false, true);
        listenProgress();

        if (forceUp) {
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(false);
        }
        show();
    }

    private void listenProgress() {
        ProgressManager.getInstance().addResponseListener(downloadUrl, new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                if (lastProgressInfo == null) {
                    lastProgressInfo = progressInfo;
                }

                // Ignore updates from older requests and follow the newest one
                if (progressInfo.getId() < lastProgressInfo.getId()) {
                    return;
                } else if (progressInfo.getId() > lastProgressInfo.getId()) {
                    lastProgressInfo = progressInfo;
                }
                // The max is reset to 100 on each update because getPercent is a 0 to 100 value;
                // for example, 42 fills the bar to 42 and shows "42%".
                downloadPb.setMax(100);
                downloadPb.setProgress(lastProgressInfo.getPercent());
                valuesTv.setText(lastProgressInfo.getPercent() + "%");
                if (lastProgressInfo.isFinish()) {
                    File file = new File(downloadDir + fileName);
                    if (file.exists()) {
                        // Success needs the file on disk to match the reported content length. If
                        // the file is shorter, this callback only logs, and installation depends
                        // on a later finished callback passing the check.
                        if (lastProgressInfo.getContentLength() == file.length()) {
                            MessageUtil.showToast("下载成功");
                            AppUtils.installApp(file);
                            EventReporter.reportUserAction(context, "安装");
                            // Clearing the static isDownLoadRunning flag before dismissing marks
                            // the download as over for any code that reads that flag.
                            DownloadIntentService.isDownLoadRunning = false;
                            dismiss();
                            LogUtil.i("DownloadFileUtil", "真正下载完成：" + lastProgressInfo.getContentLength() + ":" + file.length());
                        } else {
                            LogUtil.i("DownloadFileUtil", "下载完成，有可能文件还没及时写入内存：" + lastProgressInfo.getContentLength() + ":" + file.length());
                        }
                    } else {
                        // When the file is missing, the flag is cleared but the dialog stays open
                        // and nothing is installed.
                        DownloadIntentService.isDownLoadRunning = false;
                        LogUtil.i("DownloadFileUtil", "下载完成，有可能文件还没及时写入内存：" + lastProgressInfo.getContentLength() + ":" + file.length());
                    }
                } else {
                    LogUtil.i("DownloadFileUtil", "已下载：" + lastProgressInfo.getPercent());
                }
            }

            @Override
            public void onError(long id, Exception e) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageUtil.showToast("下载失败，请重试!");
                        DownloadIntentService.isDownLoadRunning = false;
                        dismiss();
                    }
                });

                LogUtil.i("DownloadFileUtil", "下载失败：" + e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download_apk;
    }

    @Override
    public int setGravity() {
        return Gravity.CENTER;
    }
}
