// Stand-in for the rudni framework (source not available): counts down from n once a unit,
// reporting n, n-1 .. 1, then ends; it stops when its owner is gone.
package com.rudni.frame.util;

import com.rudni.frame.impl.IRxCountTimer;

import java.util.concurrent.TimeUnit;

public class RxCountTimerUtil {

    private final Object owner;

    private RxCountTimerUtil(Object owner) {
        this.owner = owner;
    }

    public static RxCountTimerUtil create(Object owner) {
        return new RxCountTimerUtil(owner);
    }

    public void start(long count, TimeUnit unit, IRxCountTimer timer) {
        timer.timerStart(count);
        tick(count - 1, unit.toMillis(1), timer);
    }

    private void tick(long number, long unitMillis, IRxCountTimer timer) {
        RxDelayedUtil.post(unitMillis, owner, () -> {
            if (number > 0) {
                timer.timerStart(number);
                tick(number - 1, unitMillis, timer);
            } else {
                timer.timerEnd();
            }
        });
    }
}
