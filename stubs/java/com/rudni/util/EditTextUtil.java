// Stand-in for the rudni utilities (source not available).
package com.rudni.util;

import android.widget.EditText;

public class EditTextUtil {

    /** The text without surrounding blanks. */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
