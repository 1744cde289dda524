/*
 * Opens VideoFormatConversionActivity from R.id.menuGeShiZhuanHuan and waits for the generated 2 s
 * walk.mp4 to show in its list. VideoDetailActivity is opened on that video to check the size and
 * duration text. A conversion started with no format must set an error on the format field. Item 8
 * is then picked from the format dialog, and the test waits for a completion dialog. Finally it
 * checks the single RMVB file in the app's videos folder.
 */
package com.renrifen.editorsub;

import static com.renrifen.editorsub.VideoHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.library.utils.FileUtils;
import com.renrifen.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import Jni.VideoInfo;
import Jni.VideoUitls;

/** From the home tab's format menu, a video's details and its conversion to RMVB. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoFormatConversionTest {

    @Test
    public void detailsShowTheVideoAndConversionNeedsAFormat() throws Exception {
        VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"), "walk.mp4", 2);
        VideoFormatConversionActivity formats = Robolectric.buildActivity(VideoFormatConversionActivity.class,
                VideoHost.tapMenu(R.id.menuGeShiZhuanHuan)).setup().get();
        RecyclerView videos = formats.findViewById(R.id.mEmptyRecyclerView);
        // The list fills in the background. The loop waits up to 50 rounds for a first child to
        // appear.
        for (int i = 0; i < 50 && videos.getChildCount() == 0; i++) {
            idle(100);
            Thread.sleep(50);
        }
        videos.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(formats).getNextStartedActivity();
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, detailIntent)
                .setup().get();
        assertEquals("320X240", ((TextView) detail.findViewById(R.id.textVideoWidthOrHeight)).getText().toString());
        // 2000 ms is shown as 00:02, in minutes and seconds.
        assertEquals("00:02", ((TextView) detail.findViewById(R.id.textVideoDuration)).getText().toString());

        // Without a format nothing starts; the format field says why.
        TextView format = detail.findViewById(R.id.textVidtoToFormat);
        detail.findViewById(R.id.btnConversion).performClick();
        assertNotNull(format.getError());

        detail.findViewById(R.id.linearToConversion).performClick();
        // Position 8 of the format list must be RMVB, which the next assertion confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8);
        assertEquals("RMVB", format.getText().toString());
        assertNull(format.getError());
        detail.findViewById(R.id.btnConversion).performClick();
        // Completion is taken to be the moment an androidx AlertDialog becomes the latest dialog.
        // The wait lasts up to 300 rounds.
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog); i++) {
            idle(100);
            Thread.sleep(100);
        }
        assertTrue("conversion did not finish", ShadowDialog.getLatestDialog().isShowing());
        // The output is found by its .RMVB suffix. Exactly one such file means one conversion
        // wrote one file.
        File[] out = FileUtils.getSystemDir("videos").listFiles((dir, name) -> name.endsWith(".RMVB"));
        assertEquals(1, out.length);
        VideoInfo info = VideoUitls.getVideoInfo(out[0].getPath());
        assertEquals(320, info.getWidth());
        assertEquals(2000, info.getDurationMs(), 100);
    }
}
