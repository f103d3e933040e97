// Stand-in for the rudni framework (source not available).
package com.rudni.frame.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;

import com.rudni.frame.FrameApplication;
import com.rudni.frame.impl.ITipsDialog;

public class OtherUtil {

    public static int getResInt(int colorRes) {
        return ContextCompat.getColor(FrameApplication.getApp(), colorRes);
    }

    /** Puts the text on the clipboard. */
    public static void cropContentTo(String text) {
        ClipboardManager clipboard = (ClipboardManager) FrameApplication.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Shows a confirm dialog; the callback decides when it closes. */
    public static Dialog getTipsDialog(Context context, String sure, String cancel, String content, ITipsDialog callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(sure, null)
                .setNegativeButton(cancel, null)
                .setCancelable(false)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> callback.onSure(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> callback.onCancel(dialog));
        return dialog;
    }
}
