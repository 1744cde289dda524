/*
 * Starts the app from LaunchActivity under Robolectric with native graphics, and taps agree if a
 * privacy dialog is showing. It then runs 4 s of main-looper time so that the launch screen's
 * scheduled navigation can fire. The started intent's class is loaded by name and built as a real
 * activity. That activity's decor view is drawn into a bitmap and saved as a PNG.
 */
package com.renrifen.editorsub;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the app from its launcher
 * activity as a new user would, agrees to the privacy dialog, waits for the next screen, prints
 * its name and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        VideoHost.nativeGraphics();
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // When no dialog, or a hidden one, is the latest, the agree tap is skipped. The 4 s idle
        // must then reach the next screen by itself.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(com.xiaowu.privacyagreement.R.id.btnAgree).performClick();
        }
        // This is looper time, not wall time. Any start delayed longer than 4 s leaves next null,
        // and the assertion fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull("the launch screen opened nothing", next);

        // Class.forName returns Class<?>, so the cast is unchecked. The method's @SuppressWarnings
        // covers it.
        Class<? extends Activity> screenClass =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Screen reached: " + screen.getClass().getName());

        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the picture covers the whole window
        // at the xhdpi qualifier.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // try-with-resources closes the file even if compress throws. The target directory must
        // already exist, as it does in a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }
}
