// Stand-in for the rudni picture selector (source not available): opens the system image picker
// and reads back the picked images as files.
package com.rudni.pictureselector;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.rudni.frame.FrameApplication;
import com.rudni.pictureselector.app.bean.LocalMediaBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    public static void openGallery(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The picked images; content URIs are copied into the cache so each has a file path. */
    public static ArrayList<LocalMediaBean> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<LocalMediaBean> result = new ArrayList<>();
        Context context = FrameApplication.getApp();
        for (Uri uri : uris) {
            if ("file".equals(uri.getScheme())) {
                result.add(new LocalMediaBean(uri.getPath()));
                continue;
            }
            File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                result.add(new LocalMediaBean(file.getPath()));
            } catch (IOException | NullPointerException e) {
                file.delete();
            }
        }
        return result;
    }
}
