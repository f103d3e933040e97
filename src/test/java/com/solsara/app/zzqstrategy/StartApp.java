/*
 * start runs the main looper for one second of clock after the splash, takes the next started
 * activity as Home, and then polls twice, first for list rows and then for the second row's image.
 * draw both lays out and paints the window at a fixed size, so calling it inside the first wait
 * gives the RecyclerView its child views; show reuses it for the PNG and then walks the view tree
 * for texts.
 */
package com.solsara.app.zzqstrategy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsara.app.zzqstrategy.app.activity.HomeActivity;
import com.solsara.app.zzqstrategy.app.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start example (not part of the test run; the README's start command runs it): starts the
 * app the way the launcher does, against the API stand-in, lets the clock run until Home shows its
 * tabs and first news, and prints each screen's visible texts and saves it as target/screens/*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The MAIN and LAUNCHER intent makes the splash start as it would from the home screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show("splash", splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeActivity home = startNext(HomeActivity.class);
        idleUntil("tabs and news", () -> {
            // Drawing forces measure and layout on each poll; without it the list would have no
            // child views to count.
            draw(home);
            RecyclerView list = home.findViewById(R.id.frame_recycler);
            // More than one child is required because the next wait reads the image of child 1.
            return list != null && list.getChildCount() > 1;
        });
        idleUntil("images", () -> {
            RecyclerView list = home.findViewById(R.id.frame_recycler);
            return ((ImageView) list.getChildAt(1).findViewById(R.id.image_iv)).getDrawable() instanceof BitmapDrawable;
        });
        show("home", home);
    }

    private static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // 720×1280 px matches the configured 360×640 dp at xhdpi, a scale of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void show(String name, Activity activity) throws Exception {
        Bitmap bitmap = draw(activity);
        File png = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use, relative to the working directory.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + png + ")");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Any TextView subclass, such as a button or an edit field, prints if its text is not
        // empty, indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
