package com.renrifen.editorsub;

import static com.renrifen.editorsub.VideoHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.belralix.hd.editor.db.VideoEditDBManage;
import com.renrifen.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import Jni.VideoInfo;
import Jni.VideoUitls;

/**
 * Edit (range, rotate), clip only (range) and crop only (crop on the turned picture), each
 * result listed under its own type in the works tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoEditTest {

    @Before
    public void freshDatabaseAndVideo() throws Exception {
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
        VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"),
                "trip.mp4", 4);
    }

    /** Opens a home menu's tool on the video, as the picker does. */
    private static VideoEditActivity open(int menuId, Class<? extends VideoEditActivity> tool)
            throws Exception {
        Intent intent = VideoHost.pickVideo(menuId);
        assertEquals(tool.getName(), intent.getComponent().getClassName());
        VideoEditActivity screen = Robolectric.buildActivity(tool, intent).setup().get();
        idle(500);
        return screen;
    }

    /** Drags the frame strip's handle at x = from to x = to (fractions of its width). */
    private static void drag(VideoEditActivity screen, float from, float to) {
        View strip = screen.findViewById(R.id.video_frames_view);
        VideoHost.drag(strip, from * strip.getWidth(), 10, to * strip.getWidth(), 10);
        idle(100);
    }

    /** Taps 完成, checks that the result is listed under its type and returns its file. */
    private static File save(VideoEditActivity screen, int type) throws Exception {
        screen.getRightView(0).performClick();
        Intent result = VideoHost.waitForNext(screen, 60);
        assertNotNull("saving did not finish", result);
        Robolectric.buildActivity(VideoEditSuccessActivity.class, result).setup();
        assertEquals(1, VideoEditDBManage.getDBManage().queryVideoList(type).size());
        return new File(result.getStringExtra("key1"));
    }

    @Test
    public void editKeepsTheRangeAndTurnsThePictureClockwise() throws Exception {
        VideoEditActivity screen = open(R.id.menuJianJi, VideoEditActivity.class);
        drag(screen, 0, 1);
        screen.findViewById(R.id.linearXuanZhuan).performClick();
        idle(100);
        File out = save(screen, 1);
        VideoInfo info = VideoUitls.getVideoInfo(out.getPath());
        assertEquals(1000, info.getDurationMs(), 150);
        assertEquals(240, info.getWidth());
        assertEquals(320, info.getHeight());
        // The source's black left edge is now the top, its white right edge the bottom.
        BufferedImage frame = VideoHost.frame(out, 0.5);
        assertTrue((frame.getRGB(229, 20) & 0xff) < 60);
        assertTrue((frame.getRGB(229, 300) & 0xff) > 200);
    }

    @Test
    public void clipOnlyKeepsTheRangeUnderItsOwnType() throws Exception {
        VideoEditActivity screen = open(R.id.menuPianDuiCaiJian, VideoClipActivity.class);
        drag(screen, 1, 0);
        VideoInfo info = VideoUitls.getVideoInfo(save(screen, 2).getPath());
        assertEquals(1000, info.getDurationMs(), 150);
        assertEquals(320, info.getWidth());
    }

    @Test
    public void cropOnlyCutsTheTurnedPictureUnderItsOwnType() throws Exception {
        VideoEditActivity screen = open(R.id.menuChiCunCaiJian, VideoSizeClipActivity.class);
        screen.findViewById(R.id.linearXuanZhuan).performClick();
        idle(100);
        screen.findViewById(R.id.linearCBi169).performClick();
        VideoInfo info = VideoUitls.getVideoInfo(save(screen, 3).getPath());
        assertEquals(4000, info.getDurationMs(), 150);
        // A 16:9 frame across the turned 240x320 picture.
        assertEquals(240, info.getWidth());
        assertEquals(134, info.getHeight(), 2);
    }

    /** Opens crop only on the 4 s video turned 270 degrees, as a phone stores portrait. */
    private static VideoEditActivity openTurned() throws Exception {
        VideoHost.turn(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("in"), "trip.mp4"), 270);
        return open(R.id.menuChiCunCaiJian, VideoSizeClipActivity.class);
    }

    @Test
    public void cropOnlyCutsAVideoTurned270AsShown() throws Exception {
        VideoEditActivity screen = openTurned();
        screen.findViewById(R.id.linearCBi169).performClick();
        VideoInfo info = VideoUitls.getVideoInfo(save(screen, 3).getPath());
        // A 16:9 frame across the upright 240x320 picture.
        assertEquals(240, info.getWidth());
        assertEquals(134, info.getHeight(), 2);
    }

    @Test
    public void cropOnlyOnAVideoTurned270AndTurnedAgainKeepsTheMiddleSquare() throws Exception {
        VideoEditActivity screen = openTurned();
        BufferedImage shown = VideoHost.frame(new File(screen.getIntent().getStringExtra("key1")), 1);
        screen.findViewById(R.id.linearXuanZhuan).performClick();
        idle(100);
        screen.findViewById(R.id.linearCBi1).performClick();
        BufferedImage out = VideoHost.frame(save(screen, 3), 1);
        // The square is rows 40 to 279 of the upright 240x320 picture, then turned clockwise.
        assertEquals(240, out.getWidth());
        long diff = 0;
        for (int y = 0; y < 240; y += 4) {
            for (int x = 0; x < 240; x += 4) {
                diff += Math.abs((out.getRGB(x, y) & 0xff) - (shown.getRGB(y, 279 - x) & 0xff));
            }
        }
        assertTrue("mean difference " + diff / 3600, diff / 3600 < 12);
    }
}
