// Stand-in for the rudni framework (source not available): the Application base class.
package com.rudni.frame;

import android.app.Application;

public class FrameApplication extends Application {

    private static FrameApplication app;

    public static FrameApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * Called by the model, off the main thread, when the server says the token is invalid. The
     * app logs in again here, synchronously.
     */
    protected void reLogin() {
    }

    /** Lets the model, in another package, reach the protected hook. */
    public final void onTokenInvalid() {
        reLogin();
    }
}
