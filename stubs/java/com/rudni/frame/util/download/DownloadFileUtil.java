// Stand-in for the rudni framework (source not available): downloads a URL into a file.
package com.rudni.frame.util.download;

import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.util.LogUtil;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadFileUtil {

    /** Told the bytes written so far and the whole length; the last report has both equal. */
    public interface Progress {
        void onProgress(long current, long total);
    }

    private DownloadFileUtil() {
    }

    public static DownloadFileUtil create(RxFragmentActivity activity) {
        return new DownloadFileUtil();
    }

    /** Downloads in the background into dir + name. */
    public void start(String url, String dir, String name) {
        new Thread(() -> {
            try {
                download(url, new File(dir + name), null);
            } catch (IOException e) {
                LogUtil.i("DownloadFileUtil", "下载失败：" + e.getMessage());
            }
        }).start();
    }

    /**
     * Downloads on the calling thread into a part file that becomes the target when complete, so
     * the target never holds part of a download; the last progress report comes after that.
     */
    public static void download(String url, File target, Progress progress) throws IOException {
        target.getParentFile().mkdirs();
        File part = new File(target.getPath() + ".part");
        long current = 0;
        long total;
        try (Response response = BaseModel.CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            total = response.body().contentLength();
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (progress != null && current < total) {
                        progress.onProgress(current, total);
                    }
                }
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
        if (progress != null) {
            progress.onProgress(current, current);
        }
    }
}
