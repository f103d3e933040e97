/*
 * Drives the settings screen and the feedback form. The first test seeds two 1 KB files in the
 * image cache with the server down, then checks the version and cache-size rows, both buttons of
 * the clear-cache dialog, the agreement, collection and help rows, and the manual update check.
 * The second test checks the feedback length rules, adds and removes pictures by answering the
 * picker's request with a ClipData result, and reads back the fields the server recorded. Every
 * click goes through click, which drains the main looper first.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rudni.frame.mvp.bean.FileInfoBean;
import com.solsara.app.zzqstrategy.api.ApiUrls;
import com.solsara.app.zzqstrategy.app.activity.HelpAndFeedbackActivity;
import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.MineCollectActivity;
import com.solsara.app.zzqstrategy.app.activity.SettingActivity;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebActivity;
import com.solsara.app.zzqstrategy.server.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class SettingsTest extends AppTestBase {

    /**
     * Reads the third child of a settings row as its value text, so the tests depend on that child
     * order within each row.
     */
    private static String title2(Activity activity, int row) {
        return ((TextView) ((ViewGroup) activity.findViewById(row)).getChildAt(2)).getText().toString();
    }

    /** Clicks through ButterKnife's debouncing, which lets one click through per main-loop turn. */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void settingsRowsWork() throws Exception {
        File images = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        images.mkdirs();
        Files.write(new File(images, "a").toPath(), new byte[1024]);
        Files.write(new File(images, "b").toPath(), new byte[1024]);
        server.stop();   // no feed, so no images join the cache
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.setting_iv).performClick();
        // The settings screen is reached through the home screen's icon rather than built
        // directly.
        SettingActivity settings = startNext(SettingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("V1.0.0", title2(settings, R.id.versionUp_itv));
        // 2 × 1024 = 2048 bytes is shown as 2.00KB, so the size is counted in units of 1024 with
        // two decimals.
        assertEquals("2.00KB", title2(settings, R.id.clearCache_itv));
        // The server is restarted only after the size was read, so the rows checked later run with
        // a server.
        server = ApiServer.start();

        click(settings, R.id.clearCache_itv);
        // The negative button cancels, so both files must still be there.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, images.list().length);
        click(settings, R.id.clearCache_itv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The files must be gone right after the tap, while the label is allowed to update later.
        assertEquals(0, images.list().length);
        idleUntil("cleared", () -> "0.00KB".equals(title2(settings, R.id.clearCache_itv)));
        assertEquals("清除成功", lastToast());

        click(settings, R.id.agreement_itv);
        AgentWebActivity agreement = startNext(AgentWebActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title_tv)).getText().toString());
        // The title and the last URL loaded in the web view both have to come from the agreement
        // row.
        assertEquals(ApiUrls.UrlConstants.AGREEMENT, shadowOf(DetailTest.webView(agreement)).getLastLoadedUrl());

        click(settings, R.id.mineCollect_itv);
        // Only checks that the collection screen is the next activity started.
        startNext(MineCollectActivity.class);

        click(settings, R.id.helpFeedback_itv);
        HelpAndFeedbackActivity help = startNext(HelpAndFeedbackActivity.class);
        layout(help);
        // Help opens on page 0 with the first tab selected and loads HELP_URL.
        assertEquals(0, ((ViewPager) help.findViewById(R.id.helpFeedback_vp)).getCurrentItem());
        assertTrue(((ViewGroup) help.findViewById(R.id.helpFeedback_tab)).getChildAt(0).isSelected());
        assertEquals(ApiUrls.UrlConstants.HELP_URL, shadowOf(DetailTest.webView(help)).getLastLoadedUrl());

        click(settings, R.id.versionUp_itv);
        // Against this server the version row's check must end in the 已是最新版本 toast.
        idleUntil("manual check", () -> "已是最新版本".equals(lastToast()));
    }

    /**
     * Writes four bytes, 0x89 followed by PNG, the start of the PNG signature, into the app's
     * files folder.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    /** Answers the picker the fragment opened with the given pictures. */
    private static void pick(HelpAndFeedbackActivity activity, String... names) throws Exception {
        // Opening the picker must start an ACTION_GET_CONTENT request for a result, which is then
        // answered as the system would.
        click(activity, R.id.addPic_csv);
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // At least one name is needed, because names[0] fails on an empty list; the first picture
        // creates the clip and the rest are added as items, so all of them arrive in one result.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture(names[0])));
        for (int i = 1; i < names.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(picture(names[i]))));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers RESULT_OK with the clip against the same request intent, so the form treats it
        // as the picker's answer.
        shadow.receiveResult(request, Activity.RESULT_OK, result);
    }

    private static View deleteIcon(ViewGroup uploads, int index) {
        // Each upload row holds its own delete icon, and index counts rows from the top of
        // uploadList_ll.
        return ((ViewGroup) uploads.getChildAt(index)).findViewById(R.id.delete_iv);
    }

    @Test
    public void feedbackChecksContentAndSendsTheRemainingPictures() throws Exception {
        HelpAndFeedbackActivity activity = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.helpFeedback_tab)).getChildAt(1).performClick();
        layout(activity);
        EditText content = activity.findViewById(R.id.content_et);
        click(activity, R.id.submit_cstv);
        assertEquals("请输入反馈内容", lastToast());
        // Nine characters give the length toast, so 10 is the shortest content accepted.
        content.setText("123456789");
        click(activity, R.id.submit_cstv);
        assertEquals("请输入至少10字及以上的反馈内容", lastToast());

        ViewGroup uploads = activity.findViewById(R.id.uploadList_ll);
        View add = activity.findViewById(R.id.addPic_csv);
        pick(activity, "a.png", "b.png");
        assertEquals(2, uploads.getChildCount());
        View newest = deleteIcon(uploads, 0);
        // Picking a then b puts b in row 0, so rows run newest first, and its tag points at
        // images/b.png under the cache folder, not at the picked file in the files folder.
        assertEquals(new File(activity.getCacheDir(), "images/b.png"), ((FileInfoBean) newest.getTag()).file);
        newest.performClick();
        assertEquals(1, uploads.getChildCount());
        pick(activity, "c.png", "d.png");
        // After b is deleted, a remains; adding c and d makes three pictures, which hides the add
        // button.
        assertEquals(View.GONE, add.getVisibility());
        // With rows ordered d, c, a, index 1 is c; removing it leaves two pictures and brings the
        // add button back.
        deleteIcon(uploads, 1).performClick();   // c.png
        assertEquals(View.VISIBLE, add.getVisibility());

        // This content is 12 characters, above the minimum of 10.
        content.setText("这是一条足够长的反馈内容");
        ((EditText) activity.findViewById(R.id.contact_et)).setText("qq10086");
        click(activity, R.id.submit_cstv);
        // The form finishing itself is what marks a successful send.
        idleUntil("sent", activity::isFinishing);
        assertEquals("反馈成功，感谢您的参与!", lastToast());
        Map<String, String> sent = server.feedbacks.get(0);
        assertEquals("这是一条足够长的反馈内容", sent.get("content"));
        assertEquals("qq10086", sent.get("contact"));
        assertEquals("1.0.0", sent.get("version"));
        // uid is sent as an empty string rather than left out.
        assertEquals("", sent.get("uid"));
        // The remaining pictures go as file0 and file1 in the order they were added, a before d,
        // even though the rows list d first.
        assertTrue(sent.toString(), sent.get("file:file0").contains("a.png") && sent.get("file:file1").contains("d.png"));
        assertEquals(1, server.feedbacks.size());
        // No third part exists, so the deleted b and c were not sent.
        assertEquals(null, sent.get("file:file2"));
    }
}
