/*
 * Robolectric tests of the VIP purchase and ad paths with no working payment or ad service behind
 * them. Robolectric records a started activity but never starts it, so each test clicks, takes the
 * recorded intent with getNextStartedActivity and builds the next screen from it by hand. The
 * tests read process-wide singletons (UserManage, AdManage, AdClickManage); the last test nulls
 * AdClickManage's static instance so that it is built again after ad.txt is written.
 */
package com.renrifen.editorsub;

import static com.renrifen.editorsub.VideoHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.RewardVideoActivity;
import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.click.utils.FileUtils;
import com.cydadex.ad.utils.DateUtils;
import com.cydadex.ad.gdt.GdtRewardVideoActivity;
import com.cydadex.library.account.UserManage;
import com.renrifen.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The VIP purchase against the unpaid billing stand-in, and ads with no reachable config. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VipAndAdsTest {

    @Test
    public void anUnpaidOrderGrantsNoVipAndThePayButtonStays() {
        // setup() runs the activity through create, start and resume, so its views exist and are
        // laid out before they are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        View vip = main.findViewById(R.id.linearVip);
        assertEquals(View.VISIBLE, vip.getVisibility());
        vip.performClick();
        // getNextStartedActivity hands over, and removes, the intent the VIP row's click recorded;
        // PayActivity is created from that intent.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // The price is compared as the exact string shown, so a change in its formatting fails
        // here.
        assertEquals("19.8", ((TextView) pay.findViewById(R.id.textPrice)).getText().toString());

        pay.findViewById(R.id.btnPay).performClick();
        idle(100);
        // A failed payment must be reported only by this toast; every assertion after it checks
        // that nothing else changed.
        assertEquals("支付未完成：支付服务不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManage.getInstance().isVipUser());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btnPay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.textPaySuccess).getVisibility());
        // Robolectric resets its dialog record between tests, so null means no dialog at all was
        // shown while paying.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withTheAdConfigUnreachableNoAdShowsAndAGatedToolGoesOnToItsResult() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // At first launch the privacy agreement dialog is the latest dialog; launch only goes on
        // after its agree button is pressed.
        ShadowDialog.getLatestDialog().findViewById(com.xiaowu.privacyagreement.R.id.btnAgree).performClick();
        // The real sleep gives background threads time to run; idling the main looper alone would
        // not run them.
        Thread.sleep(1000);
        idle(3600);
        // With the config not reached, the ad manager must say ads are off and the splash
        // container must stay empty.
        assertFalse(AdManage.getAdManage().isShowAd());
        assertEquals(0, ((ViewGroup) launch.findViewById(R.id.linearAdSplash)).getChildCount());
        Intent next = shadowOf(launch).getNextStartedActivity();
        // Launch must still go on to MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(100);
        // A dialog must have been recorded here, since getLatestDialog() is dereferenced, and it
        // must not be showing on the main screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.linearAd)).getChildCount());

        // A 2 s source video; the duration check at the end compares against it.
        VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"), "song.mp4", 2);
        VideoToMp3Activity tool = Robolectric.buildActivity(VideoToMp3Activity.class,
                VideoHost.pickVideo(R.id.menuShiPingBianShu)).setup().get();
        idle(500);
        tool.findViewById(R.id.btnGetAudio).performClick();
        // Clicking the tool's button must lead to VideoEditSuccessActivity even with ads off; a
        // null intent means it never went on.
        Intent result = VideoHost.waitForNext(tool, 60);
        assertNotNull("the gated tool did not go on", result);
        assertEquals(VideoEditSuccessActivity.class.getName(), result.getComponent().getClassName());
        // The output named in key1 must last 2000 ms within 150 ms, as long as the 2 s source.
        assertEquals(2000, Jni.VideoUitls.getVideoInfo(result.getStringExtra("key1")).getDurationMs(), 150);
    }

    @Test
    public void aRewardVideoStartedFromAFragmentOpensThePlatformsRewardScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // The reward video is started from the main screen's first fragment; the fragment starts
        // activities through its host, so the intent is recorded on main.
        RewardVideoActivity.start(main.getSupportFragmentManager().getFragments().get(0), 7);
        assertEquals(GdtRewardVideoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withStorageGrantedTheDaysClicksInAdTxtCloseTheRewardScreen() {
        // Nulling the cached AdClickManage makes the next use build a new one, so the ad.txt
        // written below is what it reads.
        ReflectionHelpers.setStaticField(AdClickManage.class, "mAdClickManage", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Four clicks stamped with the current time, written where the ad library keeps its files;
        // storage is granted first so that location can be written.
        FileUtils.writeTxtFile(new File(FileUtils.getAdSystemDir(RuntimeEnvironment.getApplication()), "ad.txt").getPath(),
                "{\"clickCount\":4,\"clickTime\":\"" + DateUtils.getDate("yyyy-MM-dd HH:mm:ss") + "\"}");
        // Only create() is run, so the reward screen must decide to finish with RESULT_OK inside
        // onCreate.
        GdtRewardVideoActivity reward = Robolectric.buildActivity(GdtRewardVideoActivity.class).create().get();
        assertTrue(reward.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reward).getResultCode());
    }
}
