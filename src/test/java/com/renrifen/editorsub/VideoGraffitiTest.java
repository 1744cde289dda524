/*
 * Drives the overlay editor end to end under Robolectric with native graphics. Each test builds
 * the editor on an ffmpeg-made video, adds overlays through the screen's own buttons, dialogs and
 * picker results, and moves them with touch events. It then taps done and reads a frame of the
 * output with ffmpeg to check colours where each overlay was put. Positions are given in the
 * video's pixels and scaled to the canvas by drag, so the canvas and videoWidth fields must be set
 * before any drag. The first test also checks that the output is saved as the record returned
 * first for type 5.
 */
package com.renrifen.editorsub;

import static com.renrifen.editorsub.VideoHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.belralix.hd.editor.db.VideoEditDBManage;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrifen.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Text, a doodle, a sticker and a gallery image drawn over a video from the add-watermark menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoGraffitiTest {
    private View canvas;
    /**
     * Width of the picture as the editor shows it, used by drag to turn video pixels into canvas
     * pixels: 320 matches makeVideo's frame, and the turned test sets 240.
     */
    private float videoWidth = 320;

    @Before
    public void freshDatabase() {
        // Nulls the static sDBManage field so that no instance from an earlier test is carried
        // into this one.
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
        // Touches native bitmaps on the test thread before the editor's frame loaders first use
        // them.
        VideoHost.nativeGraphics();
    }

    /** Drags a finger across the canvas from x, y by dx, in the video's pixels. */
    private void drag(float x, float y, float dx) {
        // For example, a 640-pixel-wide canvas gives scale 2, so drag(160, 120, 100) presses at
        // 320, 240 and then moves and lifts at 520, 240.
        float scale = canvas.getWidth() / videoWidth;
        float[] xs = {x * scale, (x + dx) * scale, (x + dx) * scale};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Down time 0 and event times 0, 1 and 2 ms make the three events one gesture; the
            // move and the up share the end point.
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], xs[i], y * scale, 0));
        }
    }

    private static int[] rgb(BufferedImage image, int x, int y) {
        int pixel = image.getRGB(x, y);
        // >> binds tighter than &, so each term shifts one channel down and masks one byte:
        // 0x0000ff gives 0, 0, 255.
        return new int[]{pixel >> 16 & 255, pixel >> 8 & 255, pixel & 255};
    }

    private static void type(VideoGraffitiActivity screen, String text) {
        screen.findViewById(R.id.btn_text).performClick();
        // The text button opens a dialog, and the newest dialog is taken as the text editor.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText(text);
        dialog.findViewById(R.id.tv_done).performClick();
        // 100 ms of looper time lets the dialog's text reach the canvas before the next step.
        idle(100);
    }

    @Test
    public void everyOverlayIsDrawnIntoTheVideoWhereItWasPut() throws Exception {
        File in = RuntimeEnvironment.getApplication().getExternalFilesDir("in");
        File source = VideoHost.makeVideo(in, "walk.mp4", 2);
        File blue = new File(in, "blue.png");
        BufferedImage square = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        // Fills all 3600 pixels of the 60×60 square row by row: i % 60 is the column and i / 60
        // the row.
        for (int i = 0; i < 3600; i++) {
            square.setRGB(i % 60, i / 60, 0x0000ff);
        }
        ImageIO.write(square, "png", blue);
        Intent graffitiIntent = VideoHost.pickVideo(R.id.menuTianJiaSuiYing);
        assertEquals(VideoGraffitiActivity.class.getName(), graffitiIntent.getComponent().getClassName());
        VideoGraffitiActivity screen = Robolectric.buildActivity(VideoGraffitiActivity.class, graffitiIntent)
                .setup().get();
        // 700 ms of looper time lets the editor load the video and lay out the canvas before its
        // size is read.
        idle(700);
        canvas = screen.findViewById(R.id.image_canvas);

        type(screen, "");
        Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap blank = shown.copy(Bitmap.Config.ARGB_8888, false);
        canvas.draw(new Canvas(shown));
        // blank is a copy of the still-empty bitmap, so the canvas must draw nothing after an
        // empty text is confirmed.
        assertTrue("empty text added a sticker", shown.sameAs(blank));
        type(screen, "Hello");

        screen.findViewById(R.id.rb_mosaic).performClick();
        // Takes the sticker picker's intent off the started queue and runs that screen, so that
        // the result intent of its chosen item can be passed back to the editor.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        Activity stickers = Robolectric.buildActivity(EmojiSelectActivity.class, pick).setup().get();
        GridView grid = stickers.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(stickers).getResultIntent());
        // Drags from 160, 120 to 60, 120; the changed region checked later is 30–90 × 90–150.
        drag(160, 120, -100);

        screen.findViewById(R.id.btn_grally).performClick();
        // Drops the gallery start from the queue; left there, waitForNext would return it instead
        // of the result screen.
        shadowOf(screen).getNextStartedActivity();
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(blue.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // Hands blue.png to the selector's stored result listener, as the picker library would
        // after a choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // Drags from 160, 120 to 260, 120, where the output is later checked for blue.
        drag(160, 120, 100);

        screen.findViewById(R.id.rb_doodle).performClick();
        RadioGroup colours = screen.findViewById(R.id.cg_colors);
        // The first colour, which is checked below as red.
        colours.getChildAt(0).performClick();
        // A horizontal stroke along y 30 from x 20 to 300.
        drag(20, 30, 280);

        screen.findViewById(R.id.tv_done).performClick();
        Intent done = VideoHost.waitForNext(screen, 60);
        assertNotNull("the video was not made", done);
        File output = new File(done.getStringExtra("key1"));
        BufferedImage before = VideoHost.frame(source, 1);
        BufferedImage after = VideoHost.frame(output, 1);
        int[] red = rgb(after, 150, 30);
        // (150, 30) lies on the stroke.
        assertTrue(red[0] > 200 && red[1] < 110 && red[2] < 110);
        assertTrue(VideoHost.difference(before, after, 30, 90, 90, 150) > 40);
        int[] image = rgb(after, 260, 120);
        assertTrue(image[0] < 60 && image[1] < 60 && image[2] > 200);
        int white = 0;
        for (int x = 130; x < 190; x++) {
            for (int y = 108; y < 132; y++) {
                // Counts pixels around 160, 120 whose green and blue are both above 200, which the
                // test takes as the typed text.
                white += Math.min(rgb(after, x, y)[1], rgb(after, x, y)[2]) > 200 ? 1 : 0;
            }
        }
        assertTrue(white > 20);
        // The band y 170–240 across the full width holds no overlay, so its mean difference must
        // stay under 6.
        assertTrue(VideoHost.difference(before, after, 0, 170, 320, 240) < 6);

        Robolectric.buildActivity(VideoEditSuccessActivity.class, done).setup();
        // Setup of the result screen saves the work, and the first record of type 5 must point at
        // the output.
        assertEquals(output.getPath(), VideoEditDBManage.getDBManage().queryVideoList(5).get(0)
                .getRecordScreenList().get(0).getPath());
    }

    @Test
    public void aDoodleOnAVideoTurned270IsDrawnWhereItWasPut() throws Exception {
        // A copy tagged as turned 270 degrees, which the player shadow reports as 240 wide and 320
        // tall.
        File source = VideoHost.turn(VideoHost.makeVideo(RuntimeEnvironment.getApplication()
                .getExternalFilesDir("in"), "walk.mp4", 2), 270);
        VideoGraffitiActivity screen = Robolectric.buildActivity(VideoGraffitiActivity.class,
                new Intent().putExtra("key1", source.getPath())).setup().get();
        idle(700);
        canvas = screen.findViewById(R.id.image_canvas);
        // The editor shows the video upright at 240 wide, so drag scales by the canvas width over
        // 240.
        videoWidth = 240;
        screen.findViewById(R.id.rb_doodle).performClick();
        ((RadioGroup) screen.findViewById(R.id.cg_colors)).getChildAt(0).performClick();
        // A stroke at y 280 from x 20 to 220; y 280 only exists in the upright 240×320 picture,
        // not in the stored 320×240 one.
        drag(20, 280, 200);

        screen.findViewById(R.id.tv_done).performClick();
        Intent done = VideoHost.waitForNext(screen, 60);
        assertNotNull("the video was not made", done);
        // (120, 280) is mid-stroke, in the same upright coordinates that the drag used.
        int[] red = rgb(VideoHost.frame(new File(done.getStringExtra("key1")), 1), 120, 280);
        assertTrue(red[0] > 200 && red[1] < 110 && red[2] < 110);
    }
}
