/*
 * Checks the share sheet, its two storage-permission refusal paths, and the full-size image
 * dialog. Each test gets its own SettingActivity from the field initializer, because JUnit builds
 * a new instance per test, and it hosts the dialogs. The share tests open a ShareTypeDialog with
 * fixed params, then inspect the chooser intent, the clipboard and the recorded stat events. The
 * refusal test answers the permission fragment directly, and the image test loads and saves a
 * server picture, then removes the network and expects the next save to be refused.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import com.rudni.frame.config.BaseConfig;
import com.rudni.util.PermissionUtil;
import com.solsara.app.zzqstrategy.app.activity.SettingActivity;
import com.solsara.app.zzqstrategy.app.dialog.FullEquipDialog;
import com.solsara.app.zzqstrategy.app.dialog.ShareTypeDialog;
import com.solsara.app.zzqstrategy.server.ApiServer;
import com.solsara.app.zzqstrategy.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.List;

public class ShareAndImageTest extends AppTestBase {

    /**
     * Both storage permissions, in the same order as the two results refuse reports.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    private ShareTypeDialog shareSheet(SettingActivity activity, String url) {
        ShareTypeDialog dialog = new ShareTypeDialog(activity);
        dialog.setShareParams(new ShareTypeDialog.ShareParams("标题", url, "内容", null));
        dialog.setStatTag("detail");
        dialog.open();
        shadowOf(Looper.getMainLooper()).idle();   // lays the sheet out, as before a real tap
        return dialog;
    }

    /** Answers the permission request with a refusal. */
    private void refuse(SettingActivity activity, boolean mayAskAgain) {
        for (String permission : STORAGE) {
            // true is a refusal the system may ask about again; false is the never-ask-again case,
            // which leads to the settings offer.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, mayAskAgain);
        }
        // Calls the permission fragment's callback directly with request code 1 and both
        // permissions denied, standing in for the system's answer.
        activity.getSupportFragmentManager().findFragmentByTag(PermissionUtil.FRAGMENT_TAG).onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void shareSheetSharesAndCopiesTheLink() {
        // The permissions are granted up front, so the WeChat row shares straight away.
        shadowOf(app).grantPermissions(STORAGE);
        String url = ApiServer.BASE + "article/n01?appid=YOUR_APP_ID";
        ShareTypeDialog dialog = shareSheet(activity, url);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.shareByWechat_ll).performClick();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text is the title, a newline, then the URL with &s=wxm and a numeric t appended; &
        // is used because the URL already has a query.
        assertTrue(text, text.matches("(?s)标题\\n" + java.util.regex.Pattern.quote(url) + "&s=wxm&t=\\d+"));
        // Exactly one USER_006 event is expected, labelled with the channel and the stat tag
        // detail.
        assertEquals(List.of("#微信#detail"), events("USER_006"));

        // A new sheet is opened because sharing closed the first one.
        ShareTypeDialog copy = shareSheet(activity, url);
        copy.findViewById(R.id.copyLink_ll).performClick();
        String clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link carries s=url instead of wxm and no title.
        assertTrue(clip, clip.matches(java.util.regex.Pattern.quote(url) + "&s=url&t=\\d+"));
    }

    @Test
    public void refusedPermissionToastsOrOffersSettings() {
        // Nothing is granted in this test, so the permission fragment that refuse answers has to
        // exist once the sheet is open.
        ShareTypeDialog dialog = shareSheet(activity, ApiServer.BASE);
        refuse(activity, true);
        // A refusal the system may ask about again only toasts and closes the sheet.
        assertEquals("您拒绝了权限申请", lastToast());
        assertFalse(dialog.isShowing());

        // a new screen: the activity keeps one permission request open until the system answers it
        SettingActivity another = Robolectric.buildActivity(SettingActivity.class).setup().get();
        dialog = shareSheet(another, ApiServer.BASE);
        refuse(another, false);
        // A permanent refusal shows a dialog whose positive button opens the app's details page in
        // system settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageViewerShowsAndSavesTheImage() {
        FullEquipDialog dialog = new FullEquipDialog(activity);
        dialog.loadImage(ApiServer.BASE + "img/hero.png");
        dialog.show();
        ImageView image = dialog.findViewById(R.id.equip_pv);
        // The first save has to wait until a BitmapDrawable has replaced any placeholder.
        idleUntil("image", () -> image.getDrawable() instanceof BitmapDrawable);

        // The saved name is the URL's last path segment, placed in the app's file folder.
        File saved = new File(BaseConfig.getAppChildFolderName("file") + "hero.png");
        dialog.findViewById(R.id.save_tv).performClick();
        idleUntil("saved", saved::exists);
        assertTrue(saved.length() > 0);
        dialog.findViewById(R.id.save_tv).performClick();
        // The second tap is not waited on, so the path must already be in the media scanner's
        // list.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));

        // A null active network makes the next save toast a refusal, and other.png must not be
        // written.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog.loadImage(ApiServer.BASE + "img/other.png");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.save_tv).performClick();
        assertEquals("网络开小差，无法下载！", lastToast());
        assertFalse(new File(BaseConfig.getAppChildFolderName("file") + "other.png").exists());
    }

    @Test
    public void weChatCallbackStarts() {
        // Only checks that the WeChat callback screen stays open after setup.
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
