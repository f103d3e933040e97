// Stand-in for the rudni framework (source not available): downloads a file and reports its
// progress through ProgressManager under the download URL.
package com.rudni.frame.util.download;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class DownloadIntentService extends IntentService {

    public static volatile boolean isDownLoadRunning = false;

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    /** title, iconRes and showNotification describe a notification this stand-in does not post. */
    public static void openIntentService(Context context, String dir, String fileName, String url, String title,
                                         int iconRes, boolean showNotification, boolean reportProgress) {
        isDownLoadRunning = true;
        context.startService(new Intent(context, DownloadIntentService.class)
                .putExtra("dir", dir).putExtra("fileName", fileName).putExtra("url", url)
                .putExtra("reportProgress", reportProgress));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        boolean report = intent.getBooleanExtra("reportProgress", true);
        long id = System.nanoTime();
        ProgressInfo info = new ProgressInfo(id);
        try {
            DownloadFileUtil.download(url, new File(intent.getStringExtra("dir") + intent.getStringExtra("fileName")),
                    (current, total) -> {
                        if (report) {
                            info.setCurrentbytes(current);
                            info.setContentLength(total);
                            ProgressManager.getInstance().notifyProgress(url, info);
                        }
                    });
        } catch (IOException e) {
            ProgressManager.getInstance().notifyError(url, id, e);
        }
    }
}
