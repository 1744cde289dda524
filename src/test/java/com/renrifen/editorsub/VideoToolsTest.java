/*
 * Runs home-tab tools end to end on real ffmpeg videos. open makes a 4 s video, picks it through
 * the menu and the picker, and builds the tool screen. finish taps the tool's action, waits for
 * the result screen, builds it so that the work is saved, and returns the output path from key1.
 * Each test then reads the output with VideoUitls or ffmpeg and checks through assertRecorded that
 * it is the first record of the tool's type. Two helpers bypass the picker: one taps the button
 * before the preview is ready, and one checks the preview of turned videos.
 */
package com.renrifen.editorsub;

import static com.renrifen.editorsub.VideoHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.db.VideoEditDBManage;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renrifen.editor.R;
import com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import Jni.VideoInfo;
import Jni.VideoUitls;

/**
 * A home-tab tool from its menu through the picker to the result, on a real
 * video: the output file's content and its record under works.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoToolsTest {

    @Before
    public void freshDatabase() {
        // Nulls the static sDBManage field so that record lookups see only this test's works.
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
    }

    /** Makes a 4 s video, picks it from the home menu and opens the tool screen it leads to. */
    private static <T extends Activity> T open(int menu, Class<T> tool) throws Exception {
        // Each call remakes trip.mp4 and moves it to the front of the media store, so the picker's
        // first item is this video.
        VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"), "trip.mp4", 4);
        Intent intent = VideoHost.pickVideo(menu);
        assertEquals(tool.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(tool, intent).setup().get();
        // 500 ms of looper time lets the tool load its preview before the test reads sizes.
        idle(500);
        return screen;
    }

    /** Taps the tool's button, opens the result screen it leads to and returns the output file. */
    private static File finish(Activity screen, View button, Class<? extends Activity> result) throws Exception {
        button.performClick();
        // Allows up to 60 s of looper time and real time for FFmpeg to finish.
        Intent next = VideoHost.waitForNext(screen, 60);
        assertNotNull("the tool gave no result", next);
        assertEquals(result.getName(), next.getComponent().getClassName());
        // assertRecorded later expects the record that this setup leaves.
        Robolectric.buildActivity(result, next).setup();
        return new File(next.getStringExtra("key1"));
    }

    private static void assertRecorded(int type, File output) {
        // The first record returned for the type must have the output as its first path.
        assertEquals(output.getPath(), VideoEditDBManage.getDBManage().queryVideoList(type).get(0)
                .getRecordScreenList().get(0).getPath());
    }

    /** Drags the frame strip's handles to about 1.1 s and 3.4 s: the tools take 1 s to 3 s. */
    private static void chooseRange(Activity screen) {
        View strip = screen.findViewById(R.id.video_frames_view);
        int w = strip.getWidth();
        // Moves the left handle from its edge to 30% of the width and the right handle from the
        // other edge to 83%; the tests then expect outputs of about 2000 ms.
        VideoHost.drag(strip, 1, 10, w * 0.3f, 10);
        VideoHost.drag(strip, w - 1, 10, w * 0.83f, 10);
    }

    @Test
    public void watermarkClearChangesOnlyTheDrawnRectangle() throws Exception {
        WatermarkClearActivity screen = open(R.id.menuDuanShiPingQuSuiYing, WatermarkClearActivity.class);
        CaiJianGaiBianYanseImageView frame = screen.findViewById(R.id.crop_video_view);
        Rect start = frame.getCropRect();
        // Drags the crop rectangle's top-left corner to the view's centre.
        VideoHost.drag(frame, start.left, start.top, frame.getWidth() / 2f, frame.getHeight() / 2f);
        Rect r = frame.getCropRect();
        File out = finish(screen, screen.findViewById(R.id.btnClear), VideoEditSuccessActivity.class);

        // Maps view pixels to the 320-wide video; for example, a 640-pixel view gives s = 0.5, so
        // a left edge at 320 becomes x 160 in the frame.
        double s = 320.0 / frame.getWidth();
        BufferedImage before = VideoHost.frame(new File(screen.getIntent().getStringExtra("key1")), 1);
        BufferedImage after = VideoHost.frame(out, 1);
        // Inside the rectangle, from 8 px in from its top-left corner to 300, 220, the picture
        // must change by more than 20 on average.
        assertTrue(VideoHost.difference(before, after, (int) (r.left * s) + 8, (int) (r.top * s) + 8, 300, 220) > 20);
        // Above and to the left of the rectangle, from 8 px outside it, the picture must change by
        // less than 4.
        assertTrue(VideoHost.difference(before, after, 0, 0, (int) (r.left * s) - 8, (int) (r.top * s) - 8) < 4);
        assertRecorded(0, out);
    }

    @Test
    public void watermarkClearTappedBeforeThePreviewIsReadyDoesNothing() throws Exception {
        File video = VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"), "trip.mp4", 2);
        WatermarkClearActivity screen = Robolectric.buildActivity(WatermarkClearActivity.class,
                new Intent().putExtra("key1", video.getPath())).setup().get();
        // Tapped right after setup, before any looper time lets the preview load.
        screen.findViewById(R.id.btnClear).performClick();
        idle(500);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Opens the tool on the video turned 90 and 270 degrees: the preview is upright, inside its area. */
    private static void assertUprightPreview(Class<? extends Activity> tool) throws Exception {
        File video = VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"), "trip.mp4", 2);
        for (int degrees : new int[]{90, 270}) {
            Activity screen = Robolectric.buildActivity(tool,
                    new Intent().putExtra("key1", VideoHost.turn(video, degrees).getPath())).setup().get();
            idle(500);
            View area = screen.findViewById(R.id.preview_layout);
            // The size of the preview itself, not of its area.
            ViewGroup.LayoutParams size = screen.findViewById(R.id.preview).getLayoutParams();
            // 0.75 is 240 / 320, the upright width over height of the turned 320×240 video.
            assertEquals(degrees + "°", 0.75, size.width / (double) size.height, 0.01);
            // The preview must also fit within its area in both directions.
            assertTrue(degrees + "°", size.width <= area.getWidth() && size.height <= area.getHeight());
        }
    }

    @Test
    public void videoToGifPreviewsATurnedVideoUpright() throws Exception {
        assertUprightPreview(VideoToGifActivity.class);
    }

    @Test
    public void extractAudioPreviewsATurnedVideoUpright() throws Exception {
        assertUprightPreview(VideoToMp3Activity.class);
    }

    @Test
    public void videoToGifGivesTheRangeAtTheLowQualitySizeListedAmongGifs() throws Exception {
        VideoToGifActivity screen = open(R.id.menuShiPingZhuanGif, VideoToGifActivity.class);
        chooseRange(screen);
        // Chooses the btnDiZhiLiang option before converting.
        screen.findViewById(R.id.btnDiZhiLiang).performClick();
        File gif = finish(screen, screen.getRightView(0), VideoToGifSuccessActivity.class);

        VideoInfo info = VideoUitls.getVideoInfo(gif.getPath());
        // 212×160 is close to the source's 4:3 ratio.
        assertEquals(212, info.getWidth());
        assertEquals(160, info.getHeight());
        assertEquals(2000, info.getDurationMs(), 150);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.menuZiZuo);
        idle(100);
        // Opens the GIF list as a user would, from the linearMenu9 entry on the menuZiZuo tab.
        main.findViewById(R.id.linearMenu9).performClick();
        GifListActivity list = Robolectric.buildActivity(GifListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The list's adapter must hold two items.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.mListView)).getAdapter().getItemCount());
        assertRecorded(9, gif);
    }

    @Test
    public void extractAudioGivesASoundOnlyFileOfTheRange() throws Exception {
        VideoToMp3Activity screen = open(R.id.menuShiPingBianShu, VideoToMp3Activity.class);
        chooseRange(screen);
        File mp3 = finish(screen, screen.findViewById(R.id.btnGetAudio), VideoEditSuccessActivity.class);

        VideoInfo info = VideoUitls.getVideoInfo(mp3.getPath());
        assertFalse(info.isHasVideo());
        assertTrue(info.isHasAudio());
        assertEquals(2000, info.getDurationMs(), 100);
        // A mean volume above −40 dB over 0.5–1.5 s shows the sine track was kept; meanVolume
        // gives −91 when it finds no figure.
        assertTrue(VideoHost.meanVolume(mp3, 0.5, 1.5) > -40);
        assertRecorded(11, mp3);
    }

    /** Taps 转换 on the fill screen, answers 否 (no text editing after) and returns the output. */
    private static File fill(VideoBoxblurActivity screen) throws Exception {
        // getRightView(0) starts the conversion by showing an AlertDialog, and finish taps that
        // dialog's negative button.
        screen.getRightView(0).performClick();
        File out = finish(screen, ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE), VideoEditSuccessActivity.class);
        VideoInfo info = VideoUitls.getVideoInfo(out.getPath());
        assertEquals(320, info.getWidth());
        // 568 tall on a width of 320, close to 320 × 16 / 9 ≈ 569.
        assertEquals(568, info.getHeight());
        assertRecorded(14, out);
        return out;
    }

    @Test
    public void fillPutsTheVideoOnATallCanvasBlurredOrInThePickedColour() throws Exception {
        VideoBoxblurActivity screen = open(R.id.menuXuHua, VideoBoxblurActivity.class);
        BufferedImage blurred = VideoHost.frame(fill(screen), 1);
        // Along row 40 of the output, steepest holds the largest green step between neighbouring
        // pixels, and lightest and darkest hold the green range.
        int steepest = 0;
        int lightest = 0;
        int darkest = 255;
        for (int x = 1; x < 320; x++) {
            int green = blurred.getRGB(x, 40) >> 8 & 255;
            steepest = Math.max(steepest, Math.abs(green - (blurred.getRGB(x - 1, 40) >> 8 & 255)));
            lightest = Math.max(lightest, green);
            darkest = Math.min(darkest, green);
        }
        // A blur leaves no step of 40 or more between neighbours.
        assertTrue("a sharp band", steepest < 40);
        // The row must still vary by more than 30, so it is not one flat colour.
        assertTrue("a flat band", lightest - darkest > 30);

        // A second run on a fresh screen, this time with a chosen colour.
        screen = open(R.id.menuXuHua, VideoBoxblurActivity.class);
        screen.findViewById(R.id.btnColor).performClick();
        // The colour picker is the latest popup window.
        ViewGroup picker = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        ((SeekBar) ((ViewGroup) picker.getChildAt(2)).getChildAt(1)).setProgress(240);
        ((ViewGroup) picker.getChildAt(picker.getChildCount() - 1)).getChildAt(1).performClick();
        // After the third row's SeekBar is set to 240 and the last row's second child is tapped,
        // the output at 160, 40 must be near pure blue: red and green under 16 and blue over 235.
        // The failure message shows the pixel in hex.
        int blue = VideoHost.frame(fill(screen), 1).getRGB(160, 40);
        assertTrue(Integer.toHexString(blue), (blue >> 16 & 255) < 16 && (blue >> 8 & 255) < 16 && (blue & 255) > 235);
    }
}
