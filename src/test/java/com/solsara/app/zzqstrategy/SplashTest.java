package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashTest extends AppTestBase {

    private SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void withoutCachedImageOpensHomeAfterOneSecond() {
        SplashActivity splash = launch();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.countTimer_tv).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.skip_tv).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        HomeActivity home = startNext(HomeActivity.class);
        assertTrue(splash.isFinishing());
        idleUntil("home tabs", () -> ((android.view.ViewGroup) home.findViewById(R.id.home_tab)).getChildCount() > 0);
        layout(home);
    }
}
