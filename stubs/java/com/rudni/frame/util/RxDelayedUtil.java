// Stand-in for the rudni framework (source not available): runs a callback once after a delay,
// unless its owner (an activity or fragment) is gone by then.
package com.rudni.frame.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.rudni.frame.impl.IRxDelayed;

import java.util.concurrent.TimeUnit;

public class RxDelayedUtil {

    private final Object owner;

    private RxDelayedUtil(Object owner) {
        this.owner = owner;
    }

    public static RxDelayedUtil create(Object owner) {
        return new RxDelayedUtil(owner);
    }

    public void start(long time, TimeUnit unit, IRxDelayed callback) {
        post(unit.toMillis(time), owner, callback::onComplete);
    }

    static void post(long delayMillis, Object owner, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            boolean alive = owner instanceof Activity ? !((Activity) owner).isDestroyed()
                    : !(owner instanceof Fragment) || ((Fragment) owner).isAdded();
            if (alive) {
                runnable.run();
            }
        }, delayMillis);
    }
}
