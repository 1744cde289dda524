/*
 * Records a duet end to end. A 6 s ffmpeg video is picked from the home menu, and the duet
 * screen's record button is tapped on and then off about 3.5 s later. The output is then checked
 * against the camera recording in the screen's "videos" cache directory and against the source.
 * The recording must be on the left and the source on the right, 240 high, for the recording's
 * length, and the work is saved as one record of type 6.
 */
package com.renrifen.editorsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.belralix.hd.editor.db.VideoEditDBManage;
import com.cydadex.library.utils.FileUtils;
import com.renrifen.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import Jni.VideoInfo;
import Jni.VideoUitls;

/** A duet recorded on the camera stand-in beside a picked video, as long as the recording. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoMixRecordTest {

    @Test
    public void duetPutsTheRecordingBesideTheVideoForTheRecordingsLength() throws Exception {
        // Nulls the static sDBManage field so that the count below sees only this test's record.
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
        File source = VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"),
                "dance.mp4", 6);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent intent = VideoHost.pickVideo(R.id.menuHePai);
        VideoMixRecordActivity screen = Robolectric.buildActivity(VideoMixRecordActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.findViewById(R.id.record_btn).performClick();
        // 35 rounds of 100 ms on the looper clock plus 100 ms of real sleep, about 3.5 s on each
        // clock, so the recording runs in both kinds of time.
        for (int i = 0; i < 35; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        screen.findViewById(R.id.record_btn).performClick();
        Intent result = VideoHost.waitForNext(screen, 60);
        assertNotNull("the duet was not made", result);
        Robolectric.buildActivity(VideoEditSuccessActivity.class, result).setup();
        // Exactly one record of type 6 after the result screen's setup.
        assertEquals(1, VideoEditDBManage.getDBManage().queryVideoList(6).size());

        // The first file listed in the cache "videos" directory is taken as the camera recording.
        File camera = FileUtils.getCacheFilesDir(screen, "videos").listFiles()[0];
        VideoInfo recording = VideoUitls.getVideoInfo(camera.getPath());
        File duet = new File(result.getStringExtra("key1"));
        VideoInfo info = VideoUitls.getVideoInfo(duet.getPath());
        // The output must be within 100 ms of the recording's length, not the 6 s of the source.
        assertEquals(recording.getDurationMs(), info.getDurationMs(), 100);
        // The camera's picture on the left, the video's on the right.
        assertEquals(recording.getWidth() + 320, info.getWidth());
        assertEquals(240, info.getHeight());
        BufferedImage frame = VideoHost.frame(duet, 1);
        BufferedImage left = VideoHost.frame(camera, 1);
        BufferedImage right = VideoHost.frame(source, 1);
        for (int[] p : new int[][] {{20, 20}, {100, 60}, {60, 200}}) {
            assertSameColour(left.getRGB(p[0], p[1]), frame.getRGB(p[0], p[1]));
            // The source's point shifted 200 to the right must match the output at recording width
            // + 200 + x; for example, 20, 20 is read at 220, 20. The largest x read is 100 + 200 =
            // 300, inside the 320-wide source.
            assertSameColour(right.getRGB(p[0] + 200, p[1]), frame.getRGB(recording.getWidth() + p[0] + 200, p[1]));
        }
    }

    private static void assertSameColour(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Each of the three 8-bit channels must differ by less than 40, which allows for
            // re-encoding.
            assertTrue(Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) < 40);
        }
    }
}
