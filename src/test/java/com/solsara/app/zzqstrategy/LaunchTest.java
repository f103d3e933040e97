/*
 * Robolectric tests for the splash screen and the update dialogs, against the local ApiServer.
 * With no cached splash image the splash opens Home after one second; with one it shows a
 * countdown, a skip button and a tappable ad, and startHomeOnce fills that cache by starting Home
 * once. The update tests set the server's version fields, start Home until the update dialog
 * shows, then run the download service by hand and check the saved APK and the install intent.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rudni.frame.config.BaseConfig;
import com.rudni.frame.util.download.DownloadIntentService;
import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.SplashActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebFragment;
import com.solsara.app.zzqstrategy.app.dialog.DownloadApkDialog;
import com.solsara.app.zzqstrategy.app.dialog.UpdateVersionDialog;
import com.solsara.app.zzqstrategy.helper.PreferenceHelper;
import com.solsara.app.zzqstrategy.server.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;


public class LaunchTest extends AppTestBase {

    /**
     * The Robolectric application, whose shadow records the activities and services the app
     * starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A launcher intent, as the system sends when the app icon is tapped.
     */
    private static SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Moves the clock in steps of at most a second, so a timer that posts its next tick keeps time. */
    private static void clock(long millis) {
        // E.g. clock(2500) idles 1000, 1000 and 500 ms, so each one-second tick runs in its own
        // step.
        for (long step; millis > 0; millis -= step) {
            step = Math.min(millis, 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** One Home start, which keeps the launch info and splash image for the next start. */
    private void startHomeOnce() {
        // Clearing the recorded starts afterwards leaves only the splash screen's own starts for
        // the later startNext and null checks.
        Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil("launch info", () -> PreferenceHelper.getLaunchBean() != null && PreferenceHelper.getLaunchImage() != null);
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Home checks the version on start; callers raise the server's version first so the dialog
     * appears.
     */
    private Dialog updateDialog() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Home must not start at 900 ms but must at 1000 ms, and the counter and skip stay invisible
     * throughout.
     */
    @Test
    public void withoutCachedImageOpensHomeAfterOneSecond() {
        SplashActivity splash = launch();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.countTimer_tv).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.skip_tv).getVisibility());
        clock(900);
        assertNull(shadowOf(app).getNextStartedActivity());
        clock(100);
        startNext(HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    /**
     * The counter starts at 4s and drops one per second; skip opens Home once, and neither a
     * second tap nor the rest of the countdown starts it again.
     */
    @Test
    public void cachedImageCountsDownAndSkipOpensHomeOnce() {
        startHomeOnce();
        SplashActivity splash = launch();
        TextView counter = splash.findViewById(R.id.countTimer_tv);
        View skip = splash.findViewById(R.id.skip_tv);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("4s", counter.getText().toString());
        clock(1000);
        assertEquals("3s", counter.getText().toString());
        skip.performClick();
        startNext(HomeActivity.class);
        clock(20);
        skip.performClick();
        clock(4000);
        assertNull(shadowOf(app).getNextStartedActivity());

        // A second splash left alone shows 1s at 3000 ms with skip disabled, and opens Home only
        // at 4000 ms.
        SplashActivity waiting = launch();
        clock(3000);
        assertEquals("1s", ((TextView) waiting.findViewById(R.id.countTimer_tv)).getText().toString());
        assertFalse(waiting.findViewById(R.id.skip_tv).isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
        clock(1000);
        startNext(HomeActivity.class);
    }

    /**
     * Tapping the splash image reports the ad event with the link in its label and opens the ad
     * page flagged as coming from the splash.
     */
    @Test
    public void adTapOpensAdPageAndLeavingItOpensHome() {
        startHomeOnce();
        SplashActivity splash = launch();
        splash.findViewById(R.id.splash_iv).performClick();
        assertEquals(List.of("广告链接：" + ApiServer.BASE + "article/ad"), events("AD_C001"));
        AgentWebActivity ad = startNext(AgentWebActivity.class);
        assertEquals(ApiServer.BASE + "article/ad", ad.getIntent().getStringExtra(AgentWebFragment.URL_KEY));
        assertTrue(ad.getIntent().getBooleanExtra(AgentWebFragment.KEY_FROM_SPLASH_AD, false));
        // 5000 ms is past the 4 s countdown, so nothing starting here shows the countdown no
        // longer opens Home while the ad is open.
        clock(5000);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Leaving the ad page is what opens Home, and the ad page finishes.
        ad.onBackPressed();
        startNext(HomeActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() {
        // A higher server versionCode makes Home show the update dialog, cancelable and with a
        // later button as forceUpdate stays unset.
        server.versionCode = 2;
        server.versionName = "2.0.0";
        Dialog update = updateDialog();
        assertEquals("V2.0.0", text(update, R.id.versionName_tv));
        assertEquals(server.versionIntro, text(update, R.id.intro_tv));
        assertEquals(View.VISIBLE, update.findViewById(R.id.later_tv).getVisibility());
        assertTrue(shadowOf(update).isCancelable());

        update.findViewById(R.id.update_tv).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadApkDialog && download.isShowing() && shadowOf(download).isCancelable());
        ProgressBar progress = download.findViewById(R.id.download_pb);
        assertEquals(0, progress.getProgress());
        assertEquals("0%", text(download, R.id.values_tv));
        Intent service = shadowOf(app).getNextStartedService();
        // Robolectric records a started service without running it, so the service is built from
        // the recorded intent and handleIntent runs the download here.
        Robolectric.buildIntentService(DownloadIntentService.class, service).create().handleIntent();
        idleUntil("install", () -> !download.isShowing());

        assertEquals(100, progress.getProgress());
        assertEquals("100%", text(download, R.id.values_tv));
        // The APK is saved as versionName plus ".apk" in the app's apk folder, and its length must
        // be the full 256 * 1024 bytes.
        File apk = new File(BaseConfig.getAppChildFolderName("apk") + "2.0.0.apk");
        assertEquals(256 * 1024, apk.length());
        Intent install = shadowOf(app).getNextStartedActivity();
        // The install intent carries the APK MIME type and points at the saved file.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("2.0.0.apk"));
    }

    /**
     * forceUpdate 1 hides the later button and makes both the update and the download dialog
     * non-cancelable.
     */
    @Test
    public void forcedUpdateCannotBeCancelled() {
        server.versionCode = 2;
        server.versionName = "2.1.0";
        server.forceUpdate = 1;
        Dialog update = updateDialog();
        assertEquals(View.GONE, update.findViewById(R.id.later_tv).getVisibility());
        assertFalse(shadowOf(update).isCancelable());
        update.findViewById(R.id.update_tv).performClick();
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    /**
     * An up-to-date server shows no dialog at start; a manual check through show(false) shows none
     * either and toasts 已是最新版本.
     */
    @Test
    public void upToDateShowsNothingAtStartAndSaysSoOnManualCheck() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil("launch info", () -> PreferenceHelper.getLaunchBean() != null);
        assertNull(ShadowDialog.getLatestDialog());
        new UpdateVersionDialog(home).show(false);
        idleUntil("toast", () -> "已是最新版本".equals(lastToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadErrorToastsAndCloses() {
        server.versionCode = 2;
        server.versionName = "2.2.0";
        Dialog update = updateDialog();
        update.findViewById(R.id.update_tv).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        // Stopping the server before the service runs makes the download fail, which must close
        // the dialog and toast the error.
        server.stop();
        Robolectric.buildIntentService(DownloadIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        idleUntil("error", () -> !download.isShowing());
        assertEquals("下载失败，请重试!", lastToast());
        // Restarted so the @After in AppTestBase has a running server to stop.
        server = ApiServer.start();
    }
}
