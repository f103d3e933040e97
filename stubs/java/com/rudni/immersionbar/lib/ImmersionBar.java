// Stand-in for the rudni immersion bar (source not available): colours the status bar.
package com.rudni.immersionbar.lib;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class ImmersionBar {

    private final Activity activity;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    /**
     * In this stub init() does nothing, since statusBarColor already set the colour; in the
     * ImmersionBar library, settings made on the builder take effect only when init() is called.
     */
    public void init() {
    }
}
