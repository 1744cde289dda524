/*
 * Robolectric tests of FFmpegManage.videoCompress, seen only through its AppResultCallback. The
 * callback stores the last success value, progress and error in fields, and waitForResult idles
 * the main looper until one of the results is set. JUnit makes a new instance for each test, so
 * the fields start empty each time, with progress at −1 for none reported. Both tests need ffmpeg
 * on the PATH, and the first also ffprobe.
 */
package com.renrifen.videoffmpeg.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydadex.library.interfaces.AppResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** FFmpegManage's compress command, and what a failed run reports. */
@RunWith(RobolectricTestRunner.class)
public class FFmpegManageTest {
    private String success;
    private String error;
    private int progress = -1;

    /**
     * Keeps only the last value of each callback.
     */
    private final AppResultCallback<Boolean> callback = new AppResultCallback<Boolean>() {
        @Override
        public void onSuccess(String value) {
            success = value;
        }

        @Override
        public void onProgress(int value) {
            progress = value;
        }

        @Override
        public void onError(String msg) {
            error = msg;
        }
    };

    private void waitForResult() throws InterruptedException {
        // At most 300 rounds of 100 ms, 30 s; the callbacks arrive through the main looper, so it
        // is idled each round.
        for (int i = 0; i < 300 && success == null && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    @Test
    public void compressReencodesToTheOutputAndReportsItsPath() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("in");
        File source = new File(dir, "source.mp4");
        // A 2 s 320×240 test pattern in yuv420p as input.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=size=320x240:rate=25:duration=2", "-pix_fmt", "yuv420p", source.getPath())
                .inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        String out = new File(dir, "out.mp4").getPath();

        FFmpegManage.getInstance().videoCompress(source.getPath(), out, 2_000_000, 30, callback);
        waitForResult();
        assertEquals(out, success);
        // The last progress reported must be exactly 100.
        assertEquals(100, progress);
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=codec_name,width", "-of", "csv=p=0", out).start();
        // ffprobe prints the first video stream as "codec,width"; "h264,320" means re-encoded to
        // H.264 at the source width.
        assertEquals("h264,320", new String(probe.getInputStream().readAllBytes()).trim());
    }

    @Test
    public void aFailedRunReportsAnErrorAndNoResult() throws Exception {
        // This path is never created, so the run fails.
        String missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.mp4").getPath();
        FFmpegManage.getInstance().videoCompress(missing, missing + ".out.mp4", 1_000_000, 28, callback);
        waitForResult();
        assertNotNull(error);
        // A failed run must report through onError only, never onSuccess.
        assertNull(success);
    }
}
