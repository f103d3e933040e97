/*
 * Application entry point. At creation it initialises the utility library with this context, and
 * it answers the framework's re-login request by logging in again.
 */
package com.solsara.app.zzqstrategy;

import com.blankj.utilcode.util.Utils;
import com.rudni.frame.FrameApplication;
import com.solsara.app.zzqstrategy.helper.ApiHelper;

public class App extends FrameApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }

    @Override
    protected void reLogin() {
        ApiHelper.login();
    }
}
