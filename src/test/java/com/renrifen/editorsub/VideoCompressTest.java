/*
 * Compresses a generated 2 s video twice from the R.id.menuShiPingYaSuo picker intent, first with
 * the low quality button and then with the high one. The two file sizes are compared with each
 * other and with the source. Only the low result is passed to VideoEditSuccessActivity, so only it
 * is recorded. That screen's right toolbar action must open ProductionListActivity.
 */
package com.renrifen.editorsub;

import static com.renrifen.editorsub.VideoHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;

import Jni.VideoInfo;
import Jni.VideoUitls;

/** From the home tab's compress menu to a smaller playable file listed under works. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoCompressTest {

    @Before
    public void freshDatabase() {
        // Resets the database singleton so the count of type 7 rows only sees this test's save.
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
    }

    /** Picks a quality on the compress screen, taps 完成 and returns the result screen's intent. */
    private static Intent compress(Intent compressIntent, int qualityButton) throws Exception {
        // A fresh screen is built on each call, so both runs start from the same intent and
        // default state.
        VideoCompressActivity screen = Robolectric.buildActivity(VideoCompressActivity.class,
                compressIntent).setup().get();
        idle(500);
        screen.findViewById(qualityButton).performClick();
        // The first right-side toolbar view starts compression with the quality just tapped.
        screen.getRightView(0).performClick();
        Intent result = VideoHost.waitForNext(screen, 60);
        assertNotNull("compression did not finish", result);
        return result;
    }

    @Test
    public void compressingGivesASmallerPlayableVideoRecordedUnderWorks() throws Exception {
        File source = VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"),
                "holiday.mp4", 2);
        Intent compressIntent = VideoHost.pickVideo(R.id.menuShiPingYaSuo);
        assertEquals(VideoCompressActivity.class.getName(), compressIntent.getComponent().getClassName());

        Intent low = compress(compressIntent, R.id.btnDiZhiLiang);
        Intent high = compress(compressIntent, R.id.btnGaoZhiLiang);
        File lowFile = new File(low.getStringExtra("key1"));
        File highFile = new File(high.getStringExtra("key1"));
        // Lower quality must give a smaller file. Even high quality must be smaller than the
        // source.
        assertTrue(lowFile.length() < highFile.length());
        assertTrue(highFile.length() < source.length());
        VideoInfo info = VideoUitls.getVideoInfo(lowFile.getPath());
        assertTrue(info.isHasVideo());
        // Compression keeps the 320 px width and the 2 s length.
        assertEquals(320, info.getWidth());
        assertEquals(2000, info.getDurationMs(), 100);

        VideoEditSuccessActivity result = Robolectric.buildActivity(VideoEditSuccessActivity.class, low)
                .setup().get();
        idle(500);
        // One row of type 7: the high result was never given a success screen, so it was not
        // recorded.
        assertEquals(1, VideoEditDBManage.getDBManage().queryVideoList(7).size());
        result.getRightView(0).performClick();
        Intent works = shadowOf(result).getNextStartedActivity();
        assertEquals(ProductionListActivity.class.getName(), works.getComponent().getClassName());
        ProductionListActivity list = Robolectric.buildActivity(ProductionListActivity.class, works)
                .setup().get();
        idle(200);
        RecyclerView listed = list.findViewById(R.id.mListView);
        assertEquals(2, listed.getAdapter().getItemCount());
    }
}
