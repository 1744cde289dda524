/*
 * Tests VideoCompositeActivity, opened through R.id.menuShiPingHeCheng. Generated videos are
 * handed in through the picker's result listener, and one of them is clipped in
 * VideoCompositeClipActivity. The clip screen's result is passed back by hand with receiveResult,
 * because Robolectric activities built separately are not linked. The merged output's length,
 * width, audio and database row are then checked. A second test checks that a first video stored
 * with a 270 degree turn gives an upright merge.
 */
package com.renrifen.editorsub;

import static com.renrifen.editorsub.VideoHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.db.VideoEditDBManage;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.renrifen.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

import Jni.VideoInfo;
import Jni.VideoUitls;

/** Videos merged from the home tab's merge menu, one of them clipped first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoCompositeTest {

    @Before
    public void freshDatabase() {
        // Resets the database singleton so that the first row of type 6 read below belongs to this
        // test.
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
        // The gallery's double-tap guard keeps the last tap's time from an earlier test.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void aWholeAndAClippedVideoMergeIntoTheSumOfTheirLengths() throws Exception {
        File in = RuntimeEnvironment.getApplication().getExternalFilesDir("in");
        // Only the real path of each LocalMedia is set, which is all the merge needs from the
        // picker.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"first.mp4", "second.mp4"}) {
            picked.add(new LocalMedia());
            // Each source is 2 s long. The 3000 ms expected later therefore means the clipped one
            // keeps 1 s.
            picked.get(picked.size() - 1).setRealPath(VideoHost.makeVideo(in, name, 2).getPath());
        }
        VideoCompositeActivity screen = Robolectric.buildActivity(VideoCompositeActivity.class,
                VideoHost.tapMenu(R.id.menuShiPingHeCheng)).setup().get();
        idle(700);

        // Merging before any video is added must show the toast and start no activity.
        screen.findViewById(R.id.btnComposite).performClick();
        assertEquals("请添加2个及以上视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.btnAdd).performClick();
        // Takes the picker's start intent off the queue, so the later getNextStartedActivity
        // returns the clip screen.
        shadowOf(screen).getNextStartedActivity();
        // Delivers the chosen videos straight to the selector's result listener, as the picker
        // would when it closes.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        RecyclerView list = screen.findViewById(R.id.mEmptyRecyclerView);
        // The list has no laid-out parent here, so it is measured and laid out by hand at 720x900
        // px to create its children. Child 1 is the second video.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 900);
        list.getChildAt(1).performClick();
        Intent clip = shadowOf(screen).getNextStartedActivity();
        VideoCompositeClipActivity clipper = Robolectric.buildActivity(VideoCompositeClipActivity.class, clip)
                .setup().get();
        idle(500);
        View strip = clipper.findViewById(R.id.video_frames_view);
        // The 14 dp handle is converted to px. The drag starts at the middle of the right handle
        // and ends at the strip's middle, cutting 2 s to 1 s.
        float handle = 14 * strip.getResources().getDisplayMetrics().density;
        VideoHost.drag(strip, strip.getWidth() - handle / 2, strip.getHeight() / 2f,
                strip.getWidth() / 2f - handle / 2, strip.getHeight() / 2f);
        clipper.getRightView(0).performClick();
        // Waits up to 600 rounds of looper idling plus sleep for the clip screen to finish itself
        // after saving.
        for (int i = 0; i < 600 && !clipper.isFinishing(); i++) {
            idle(100);
            Thread.sleep(100);
        }
        // Delivers the clip screen's result code and intent to the merge screen as the answer to
        // the clip request.
        shadowOf(screen).receiveResult(clip, shadowOf(clipper).getResultCode(),
                shadowOf(clipper).getResultIntent());

        screen.findViewById(R.id.btnComposite).performClick();
        Intent done = VideoHost.waitForNext(screen, 60);
        assertNotNull("the videos were not merged", done);
        String output = done.getStringExtra("key1");
        VideoInfo info = VideoUitls.getVideoInfo(output);
        // 2 s whole plus 1 s clipped gives 3000 ms, within 150 ms.
        assertEquals(3000, info.getDurationMs(), 150);
        assertEquals(320, info.getWidth());
        // The 2.2 to 2.8 s window lies inside the clipped second part. A mean volume above -40
        // there shows that the clip kept its sound.
        assertTrue(VideoHost.meanVolume(new File(output), 2.2, 2.8) > -40);

        Robolectric.buildActivity(VideoEditSuccessActivity.class, done).setup();
        assertEquals(output, VideoEditDBManage.getDBManage().queryVideoList(6).get(0)
                .getRecordScreenList().get(0).getPath());
    }

    @Test
    public void aFirstVideoTurned270GivesAnUprightMerge() throws Exception {
        File in = RuntimeEnvironment.getApplication().getExternalFilesDir("in");
        File plain = VideoHost.makeVideo(in, "first.mp4", 1);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // The turned copy comes first, so the merge's orientation is set by a video with a 270
        // degree turn.
        for (File video : new File[]{VideoHost.turn(plain, 270), plain}) {
            picked.add(new LocalMedia());
            picked.get(picked.size() - 1).setRealPath(video.getPath());
        }
        VideoCompositeActivity screen = Robolectric.buildActivity(VideoCompositeActivity.class,
                VideoHost.tapMenu(R.id.menuShiPingHeCheng)).setup().get();
        idle(700);
        screen.findViewById(R.id.btnAdd).performClick();
        shadowOf(screen).getNextStartedActivity();
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        screen.findViewById(R.id.btnComposite).performClick();
        Intent done = VideoHost.waitForNext(screen, 60);
        assertNotNull("the videos were not merged", done);
        VideoInfo info = VideoUitls.getVideoInfo(done.getStringExtra("key1"));
        // A 240x320 result means the merge follows the first video as it is shown, not its 320x240
        // picture.
        assertEquals(240, info.getWidth());
        assertEquals(320, info.getHeight());
    }
}
