/*
 * Checks MainActivity's bottom bar, its double-back exit and its rating prompt. visibleTabs runs
 * pending main-looper work before reading the fragment manager, so each tab switch has been
 * carried out when exactly one visible fragment is expected. The rating tests drive the activity
 * lifecycle by hand: a result screen is opened and closed between a pause and a resume, and
 * virtual time is advanced on the main looper to reach or pass the moment a prompt would appear.
 * Preferences and the application's share count carry the state the prompt depends on.
 */
package com.renrifen.editorsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.prefs.PreferenceUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renrifen.editor.R;
import com.renrifen.editorsub.fragments.HomeFragment;
import com.renrifen.editorsub.fragments.MyFragment;
import com.renrifen.editorsub.fragments.VideoProducationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The main screen's three tabs, leaving it with back twice and the comment prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static List<Fragment> visibleTabs(MainActivity activity) {
        // Tab switches go through fragment transactions that run on the main looper, so idling
        // first makes the visibility read reflect the latest selection.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> visible = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                visible.add(fragment);
            }
        }
        return visible;
    }

    @Test
    public void theBottomBarSwitchesBetweenTheThreeTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = activity.findViewById(R.id.bnve);

        List<Fragment> visible = visibleTabs(activity);
        assertEquals(1, visible.size());
        Fragment home = visible.get(0);
        assertTrue(home instanceof HomeFragment);

        bar.setSelectedItemId(R.id.menuZiZuo);
        visible = visibleTabs(activity);
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof VideoProducationFragment);

        bar.setSelectedItemId(R.id.menuMy);
        visible = visibleTabs(activity);
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof MyFragment);

        bar.setSelectedItemId(R.id.menuHome);
        visible = visibleTabs(activity);
        assertEquals(1, visible.size());
        // Identity, not just type: returning to the home tab shows the same fragment instance as
        // at start, not a new one.
        assertTrue(visible.get(0) == home);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // The screen reads the wall clock, so the test really waits.
        Thread.sleep(2100);
        // The 2100 ms sleep is past the two-second window, so this press counts as a new first
        // press and the screen stays.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());

        // Pressed again right away, within the window, so this one finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterTheFirstResultTheMainScreenAsksOnceForARating() throws Exception {
        File video = VideoHost.makeVideo(RuntimeEnvironment.getApplication().getExternalFilesDir("in"), "a.mp4", 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen is paused and stopped before the result screen starts, as when a user
        // leaves it; the result screen then runs its whole lifecycle with the started intent.
        VideoEditSuccessActivity.Companion.start(main.pause().stop().get(), video.getPath(), 7);
        Robolectric.buildActivity(VideoEditSuccessActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().pause().stop().destroy();
        main.restart().resume();
        // The prompt is due within 2600 ms of resuming, so virtual time is advanced that far
        // rather than slept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        // Agreeing opens the store page for the app's own package and records share_state.
        assertEquals("market://details?id=" + main.get().getPackageName(),
                shadowOf(main.get()).getNextStartedActivity().getDataString());
        assertTrue(PreferenceUtils.getPrefBoolean(main.get(), "share_state", false));
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        // After another pause and resume the latest dialog is still the old one, so no second
        // prompt was created once share_state was set.
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingTheMainScreenBeforeTheRatingPromptIsDueShowsNoPrompt() {
        BaseApplication.getApp().setShareCount(1);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // The share count is set so a prompt would be due, but the screen is destroyed first; no
        // dialog appears and the count is left at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, BaseApplication.getApp().getShareCount());
    }
}
