/*
 * Drives the subtitle menu's editing path end to end: a generated test video is picked, clipped,
 * turned or cropped in VideoEditClipActivity, passed to TCVideoEditerActivity, decorated through
 * VideoEffectActivity screens, and the generated file is then checked by duration, by colours in
 * decoded frames and by its database entry. The helpers effect, done and addText give every effect
 * the same round trip: a click on the editor's bar records a start intent, the effect screen is
 * built from it by hand, and its answer is fed back to the editor with receiveResult. The static
 * database manager is cleared before each test, so counts of saved entries see only that test's
 * work.
 */
package com.renrifen.editorsub;

import static com.renrifen.editorsub.VideoHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belralix.hd.editor.TCVideoEditerActivity;
import com.belralix.hd.editor.VideoEffectActivity;
import com.belralix.hd.editor.db.VideoEditDBManage;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import Jni.VideoInfo;
import Jni.VideoUitls;

/** The subtitle menu's editor, from a clipped range to a filtered video with a subtitle and a timed text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Nulling the static sDBManage field before each test keeps a manager from an earlier test
     * from being reused; the check that exactly one entry of type 13 is saved depends on starting
     * empty.
     */
    @Before
    public void freshDatabase() {
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
        VideoHost.nativeGraphics();
    }

    /** Opens an effect screen from the editor's bar. */
    private static VideoEffectActivity effect(Activity editor, int button) {
        editor.findViewById(button).performClick();
        // Robolectric does not start the activity on click; the shadow only records the intent, so
        // the effect screen is built from it here and given idle(300) before the caller touches
        // its views.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        VideoEffectActivity screen = Robolectric.buildActivity(VideoEffectActivity.class, intent).setup().get();
        idle(300);
        return screen;
    }

    /** Taps 完成 on an effect screen and hands its answer back to the editor. */
    private static void done(Activity editor, VideoEffectActivity screen) {
        screen.getRightView(0).performClick();
        // The right-hand title button must finish the screen; the result then goes to the editor
        // with null data, so whatever the editor applies cannot come from extras in the result
        // intent.
        assertTrue(screen.isFinishing());
        shadowOf(editor).receiveResult(screen.getIntent(), Activity.RESULT_OK, null);
        idle(100);
    }

    /** Types a text, takes the colour swatch and the time span (ms), and taps 完成. */
    private static void addText(Activity editor, int button, String text, int swatch, int fromMs, int toMs) {
        // Each call makes one full effect-and-done round trip, so a subtitle and a timed text
        // added in a row reach the editor as two separate results; swatch is a child index in the
        // text_colors row.
        VideoEffectActivity screen = effect(editor, button);
        ((EditText) screen.findViewById(R.id.text_input)).setText(text);
        ((ViewGroup) screen.findViewById(R.id.text_colors)).getChildAt(swatch).performClick();
        ((SeekBar) screen.findViewById(R.id.range_end)).setProgress(toMs);
        ((SeekBar) screen.findViewById(R.id.range_start)).setProgress(fromMs);
        done(editor, screen);
    }

    /** How many pixels of the rows from y0 to y1 have the colour: "red", "yellow" or "colour" (not grey). */
    private static int count(BufferedImage image, int y0, int y1, String colour) {
        int n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                // The shift binds tighter than the mask, so r, g and b are each one 8-bit channel,
                // 0 to 255, of the packed pixel.
                int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
                // "colour" counts a pixel when its largest channel difference exceeds 30, so
                // greys, black and white never count: (128,128,128) gives 0, while (200,60,60)
                // counts as colour and red. Red and yellow differ mainly in green: (200,180,50) is
                // yellow, not red.
                boolean hit = colour.equals("red") ? r > 170 && g < 110 && b < 110
                        : colour.equals("yellow") ? r > 170 && g > 150 && b < 100
                        : Math.max(Math.abs(r - g), Math.max(Math.abs(g - b), Math.abs(r - b))) > 30;
                n += hit ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void clippedVideoGetsTheFilterTheSubtitleAndTheTimedText() throws Exception {
        File source = VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"),
                "trip.mp4", 5);
        Intent clipIntent = VideoHost.pickVideo(R.id.menuEditSubtitle);
        assertEquals(VideoEditClipActivity.class.getName(), clipIntent.getComponent().getClassName());

        // The range 1 s to 4 s of the 5 s video, by its two handles.
        VideoEditClipActivity clip = Robolectric.buildActivity(VideoEditClipActivity.class, clipIntent)
                .setup().get();
        idle(500);
        View strip = clip.findViewById(R.id.video_frames_view);
        // The drags start one 7 dp handle width inside each edge and end at 20 % and 80 % of the
        // strip; on the 5 s source that is 1 s and 4 s, a 3 s clip, which is the 3000 ms duration
        // checked later.
        float handle = 7 * clip.getResources().getDisplayMetrics().density;
        VideoHost.drag(strip, handle, 10, strip.getWidth() * 0.2f + handle, 10);
        VideoHost.drag(strip, strip.getWidth() - handle, 10, strip.getWidth() * 0.8f - handle, 10);
        idle(100);
        clip.getRightView(0).performClick();
        // A null intent means the clip screen never started the next screen, which the assertion
        // reports as the clip not reaching the editor.
        Intent editorIntent = VideoHost.waitForNext(clip, 60);
        assertNotNull("the clip did not reach the editor", editorIntent);
        TCVideoEditerActivity editor = Robolectric.buildActivity(TCVideoEditerActivity.class, editorIntent)
                .setup().get();
        idle(300);

        // The filter is picked by its label 黑白 rather than by its position in the grid, and only
        // the first match is clicked.
        VideoEffectActivity filters = effect(editor, R.id.tv_filter);
        ViewGroup grid = filters.findViewById(R.id.filter_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("黑白".contentEquals(((TextView) grid.getChildAt(i)).getText())) {
                grid.getChildAt(i).performClick();
                break;
            }
        }
        done(editor, filters);
        // The subtitle spans 0 to 3000 ms, the whole 3 s clip; the red text spans only 1000 to
        // 2000 ms. The pixel checks rely on swatch 3 drawing yellow and swatch 2 drawing red.
        addText(editor, R.id.tv_subtitle, "Hello", 3, 0, 3000);
        addText(editor, R.id.tv_text, "RED", 2, 1000, 2000);

        editor.findViewById(R.id.kit_confirm).performClick();
        Intent result = VideoHost.waitForNext(editor, 120);
        assertNotNull("the video was not generated", result);
        // The result carries the output path in key1 and the int 13 in key2, the same value later
        // used to query the saved list.
        assertEquals(13, result.getIntExtra("key2", 0));
        File video = new File(result.getStringExtra("key1"));
        // A tolerance of 150 ms around 3000 allows for encoder rounding at the clip's ends.
        assertEquals(3000, VideoUitls.getVideoInfo(video.getPath()).getDurationMs(), 150);

        // Grey everywhere but the texts; the yellow subtitle at the bottom all along; the red text
        // in the middle only from 1 s to 2 s.
        BufferedImage before = VideoHost.frame(video, 0.5);
        BufferedImage during = VideoHost.frame(video, 1.5);
        // The source's top rows hold over 10000 coloured pixels at 1.5 s, so finding none there in
        // the result shows the grey filter acted rather than the source lacking colour. Frame
        // times are on the clip's own clock: 0.5 s comes before the red text, 1.5 s falls within
        // it, and 2.5 s after it.
        assertTrue(count(VideoHost.frame(source, 1.5), 0, 80, "colour") > 10000);
        assertEquals(0, count(before, 0, 80, "colour"));
        assertTrue(count(before, 180, 240, "yellow") > 100);
        assertEquals(0, count(before, 60, 180, "red"));
        assertTrue(count(during, 60, 180, "red") > 100);
        assertTrue(count(during, 180, 240, "yellow") > 100);
        assertEquals(0, count(VideoHost.frame(video, 2.5), 60, 180, "red"));

        // Setting up the success screen with the result intent is what stores the video; after
        // idle(500) one entry of type 13 is expected.
        Robolectric.buildActivity(VideoEditSuccessActivity.class, result).setup();
        idle(500);
        assertEquals(1, VideoEditDBManage.getDBManage().queryVideoList(13).size());
    }

    @Test
    public void aTurnAloneOrWithACropReachesTheEditorTurned() throws Exception {
        VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"), "trip.mp4", 2);
        Intent clipIntent = VideoHost.pickVideo(R.id.menuEditSubtitle);
        // A crop id of 0 means the turn alone; the same pick intent is reused and each pass builds
        // a fresh clip screen.
        for (int crop : new int[] {0, R.id.linearCBi169}) {
            VideoEditClipActivity clip = Robolectric.buildActivity(VideoEditClipActivity.class, clipIntent)
                    .setup().get();
            idle(500);
            clip.findViewById(R.id.linearXuanZhuan).performClick();
            idle(100);
            if (crop != 0) {
                clip.findViewById(crop).performClick();
            }
            clip.getRightView(0).performClick();
            assertNotNull("the turn did not reach the editor", VideoHost.waitForNext(clip, 60));
            VideoInfo info = VideoUitls.getVideoInfo(
                    VideoEditorManage.getInstance().getProcessParams().getSourceVideoPath());
            // The 320x240 picture turned upright; with a 16:9 frame across its width.
            assertEquals(240, info.getWidth());
            // Turned upright, the 320x240 picture is 240 wide and 320 high; a 16:9 frame across
            // 240 is 240 × 9 / 16 = 135 high, within the tolerance of 2 around 134.
            assertEquals(crop == 0 ? 320 : 134, info.getHeight(), 2);
        }
    }

    @Test
    public void aVideoStoredTurned270IsCutAsShown() throws Exception {
        // The file carries a 270° rotation, so the clip screen shows it as an upright 240x320
        // picture.
        VideoHost.turn(VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"),
                "trip.mp4", 2), 270);
        VideoEditClipActivity clip = Robolectric.buildActivity(VideoEditClipActivity.class,
                VideoHost.pickVideo(R.id.menuEditSubtitle)).setup().get();
        idle(500);
        clip.findViewById(R.id.linearCBi169).performClick();
        clip.getRightView(0).performClick();
        assertNotNull("the cut did not reach the editor", VideoHost.waitForNext(clip, 60));
        VideoInfo info = VideoUitls.getVideoInfo(
                VideoEditorManage.getInstance().getProcessParams().getSourceVideoPath());
        // A 16:9 frame across the upright 240x320 picture.
        assertEquals(240, info.getWidth());
        // A width of 240 rather than 320 shows the cut was made on the picture as shown, not as
        // stored, giving the same 16:9 height as the turned case.
        assertEquals(134, info.getHeight(), 2);
    }
}
