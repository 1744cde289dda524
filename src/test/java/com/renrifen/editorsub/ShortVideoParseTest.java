/*
 * Pastes a share link into ShortVideoClearWatermarkActivity, whose parse button starts
 * ShortVideoParseActivity. That screen calls a local Python server, which each test launches on
 * the port taken from APPConfigs.PARSE_SHORT_VIDEO_URL. The server serves a folder holding a
 * generated 2 s abc123.mp4, so a link naming abc123 resolves and zzz999 fails. Waits alternate
 * main-looper idling with real sleeps, because the parse and download run off the main thread. The
 * server process is kept in a field so that stopServer can end it after each test.
 */
package com.renrifen.editorsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.VideoView;

import com.belralix.hd.editor.db.VideoEditDBManage;
import com.cydadex.library.configs.APPConfigs;
import com.renrifen.editor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import Jni.VideoInfo;
import Jni.VideoUitls;

/** A pasted share link is parsed by the parse server (its stand-in), played and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShortVideoParseTest {
    /**
     * Set by serve(). It stays null in any test that fails before, or never reaches, the server
     * start.
     */
    private Process server;

    @Before
    public void freshDatabase() {
        // Nulling the static singleton means works saved by another test do not count towards the
        // size asserted below.
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
    }

    @After
    public void stopServer() {
        // The null check covers a test that ends before serve() has started the process.
        if (server != null) {
            server.destroy();
        }
    }

    /**
     * Polls up to 100 rounds, each running 100 ms of main-looper time and then sleeping 100 ms of
     * real time. This gives background threads a chance to post back. After about 10 s it returns
     * without error, leaving the assertion that follows to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** Pastes the share text, taps 解析 and opens the parse screen it starts. */
    private static ShortVideoParseActivity parse(String shareText) {
        ShortVideoClearWatermarkActivity paste = Robolectric.buildActivity(
                ShortVideoClearWatermarkActivity.class).setup().get();
        ((EditText) paste.findViewById(R.id.textVideoLink)).setText(shareText);
        paste.findViewById(R.id.btnParse).performClick();
        // The parse button only records a started intent. Robolectric does not launch it, so the
        // parse screen is built by hand from that intent.
        Intent next = shadowOf(paste).getNextStartedActivity();
        return Robolectric.buildActivity(ShortVideoParseActivity.class, next).setup().get();
    }

    /** Starts the parse server on a folder holding abc123.mp4, a 2 s video. */
    private File serve() throws Exception {
        File videos = RuntimeEnvironment.getApplication().getExternalFilesDir("served");
        VideoHost.makeVideo(videos, "abc123.mp4", 2);
        // Formats the URL with a dummy argument only to read its port, so the server listens where
        // the app will send requests.
        int port = URI.create(String.format(APPConfigs.PARSE_SHORT_VIDEO_URL, "x")).getPort();
        server = new ProcessBuilder("python3", "stubs/shortvideo/parse_server.py", videos.getPath(),
                String.valueOf(port)).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the server prints its first line, which is taken as the sign that it is
        // ready. A null line means the process closed its output first.
        assertNotNull(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
        return videos;
    }

    @Test
    public void aKnownLinkIsSavedAsAPlayableWorkAndAnUnknownOneFails() throws Exception {
        serve();

        // zzz999 has no file in the served folder. Parsing should fail with a toast and leave save
        // disabled.
        ShortVideoParseActivity unknown = parse("看看 https://v.example.com/zzz999/ 复制打开");
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("解析失败!", ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.findViewById(R.id.btnSave).isEnabled());

        ShortVideoParseActivity known = parse("看看 https://v.example.com/abc123/ 复制打开");
        waitFor(() -> known.findViewById(R.id.btnSave).isEnabled());
        known.findViewById(R.id.btnSave).performClick();
        Intent saved = VideoHost.waitForNext(known, 60);
        assertEquals(VideoEditSuccessActivity.class.getName(), saved.getComponent().getClassName());
        // Extra key2 carries the work type 4. The same number is used below to query the saved
        // list.
        assertEquals(4, saved.getIntExtra("key2", 0));
        VideoInfo info = VideoUitls.getVideoInfo(saved.getStringExtra("key1"));
        assertTrue(info.isHasVideo());
        assertEquals(2000, info.getDurationMs(), 100);

        Robolectric.buildActivity(VideoEditSuccessActivity.class, saved).setup();
        // Exactly one row of type 4 shows that the failed parse saved nothing.
        assertEquals(1, VideoEditDBManage.getDBManage().queryVideoList(4).size());
    }

    @Test
    public void aVideoThePlayerCannotPlayClosesTheProgress() throws Exception {
        File videos = serve();
        ShortVideoParseActivity screen = parse("看看 https://v.example.com/abc123/ 复制打开");
        // Save is enabled once the parse succeeds. At that point the progress dialog is still
        // showing while the video loads into the player.
        waitFor(() -> screen.findViewById(R.id.btnSave).isEnabled());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The address expires before it plays: the player reports that it cannot play it.
        new File(videos, "abc123.mp4").delete();
        VideoView player = screen.findViewById(R.id.mVideoView);
        // Invokes the VideoView's registered error listener directly with MEDIA_ERROR_UNKNOWN.
        // That listener must dismiss the progress dialog.
        shadowOf(player).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(progress.isShowing());
    }
}
