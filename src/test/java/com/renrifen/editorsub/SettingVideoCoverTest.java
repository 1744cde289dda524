/*
 * Drives SettingVideoCoverActivity from start to finish under Robolectric with native graphics. A
 * 4 s source video is generated, and the picker intent for R.id.menuXiuGaiFengMian opens the
 * screen. A tap on the thumbnail strip picks a time, and the toolbar action saves the result.
 * ffprobe and ffmpeg, run as outside processes, check that the output carries that frame as an
 * attached picture. The result intent is then fed to VideoEditSuccessActivity so that the works
 * database lists the file. A second test checks that destroying the screen stops thumbnails from
 * being added.
 */
package com.renrifen.editorsub;

import static com.renrifen.editorsub.VideoHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.db.VideoEditDBManage;
import com.renrifen.editor.R;
import com.renrifen.editorsub.widget.ThumbnailSelTimeView;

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

import javax.imageio.ImageIO;

/** From the home tab's cover menu, a frame chosen on the strip becomes the video's cover. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingVideoCoverTest {

    @Before
    public void freshDatabase() {
        // Nulling the static singleton means rows saved by an earlier test are not held over. This
        // matters because the first test reads the first row of a list.
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
        VideoHost.nativeGraphics();
    }

    /**
     * Sends one touch event at x, halfway down the view. A DOWN and an UP sent at the same x act
     * as a tap.
     */
    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x,
                view.getHeight() / 2f, 0));
    }

    @Test
    public void theFrameChosenOnTheStripIsTheOutputsCover() throws Exception {
        File source = VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"),
                "trip.mp4", 4);
        Intent coverIntent = VideoHost.pickVideo(R.id.menuXiuGaiFengMian);
        assertEquals(SettingVideoCoverActivity.class.getName(), coverIntent.getComponent().getClassName());
        SettingVideoCoverActivity screen = Robolectric.buildActivity(SettingVideoCoverActivity.class,
                coverIntent).setup().get();
        idle(500);
        ThumbnailSelTimeView strip = screen.findViewById(R.id.thumb_sel_time_view);
        // The chosen time is derived as getRectLeft() times the 4 s length, so getRectLeft is a
        // fraction of the strip. A tap at 0.8 of the width should land near 3.2 s, which is above
        // the 2.5 s floor checked below.
        touch(strip, MotionEvent.ACTION_DOWN, strip.getWidth() * 0.8f);
        touch(strip, MotionEvent.ACTION_UP, strip.getWidth() * 0.8f);
        double chosen = strip.getRectLeft() * 4.0;
        assertTrue(chosen > 2.5);

        // The first right-side toolbar view starts the cover encode. waitForNext then polls until
        // the screen starts its next activity, or returns null.
        screen.getRightView(0).performClick();
        Intent result = VideoHost.waitForNext(screen, 60);
        assertNotNull("the cover was not set", result);
        File output = new File(result.getStringExtra("key1"));
        // Reads the attached_pic disposition of the output's second video stream, v:1. "1" means
        // the cover is stored as an attached picture, not as a playable track.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:1", "-show_entries",
                "stream_disposition=attached_pic", "-of", "csv=p=0", output.getPath()).start();
        assertEquals("1", new String(probe.getInputStream().readAllBytes()).trim());
        File cover = File.createTempFile("cover", ".png");
        // Extracts that attached picture to a PNG so it can be compared pixel by pixel with
        // decoded frames.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", output.getPath(), "-map",
                "0:v:1", cover.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        BufferedImage picture = ImageIO.read(cover);
        assertEquals(320, picture.getWidth());
        // The cover must be more than three times closer to the frame at the chosen time than to
        // the frame at 0.9 s. A cover taken near the start of the video therefore fails.
        assertTrue(VideoHost.difference(picture, VideoHost.frame(source, chosen), 0, 0, 320, 240)
                < VideoHost.difference(picture, VideoHost.frame(source, 0.9), 0, 0, 320, 240) / 3);
        // Adding a cover must leave the length at 4000 ms, within 100 ms.
        assertEquals(4000, Jni.VideoUitls.getVideoInfo(output.getPath()).getDurationMs(), 100);

        // The row is checked only after the success screen is set up with the result. The newest
        // row of type 10 must point at the output.
        Robolectric.buildActivity(VideoEditSuccessActivity.class, result).setup();
        assertEquals(output.getPath(), VideoEditDBManage.getDBManage().queryVideoList(10).get(0)
                .getRecordScreenList().get(0).getPath());
    }

    @Test
    public void leavingTheScreenStopsTakingFrames() throws Exception {
        // A 20 s source gives a strip with many frames still to take when the screen is destroyed.
        VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"), "long.mp4", 20);
        Intent coverIntent = VideoHost.pickVideo(R.id.menuXiuGaiFengMian);
        // Setup is followed at once by pause, stop and destroy, so any frame loading that setup
        // started must end with the activity.
        SettingVideoCoverActivity screen = Robolectric.buildActivity(SettingVideoCoverActivity.class,
                coverIntent).setup().pause().stop().destroy().get();
        RecyclerView strip = screen.findViewById(R.id.cut_recycler_view);
        // Real sleep plus looper idling lets frames already in flight land before the baseline
        // count is taken.
        Thread.sleep(300);
        idle(100);
        int shown = strip.getAdapter().getItemCount();
        // Time enough for the strip's twenty frames.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            idle(100);
        }
        // Five more seconds of idling must not add a single item to the strip.
        assertEquals(shown, strip.getAdapter().getItemCount());
    }
}
