// Stand-in for the rudni framework (source not available).
package com.rudni.frame.impl;

import android.app.Dialog;

public interface ITipsDialog {
    void onSure(Dialog dialog);

    void onCancel(Dialog dialog);
}
