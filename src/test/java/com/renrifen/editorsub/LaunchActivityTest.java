/*
 * Checks LaunchActivity's first-launch consent flow. With no stored consent a privacy dialog
 * shows, and its two buttons decide whether the "privacy" preference is written, the app's box
 * store is set up and MainActivity is started; once consent is stored, later launches skip the
 * dialog. Timing is part of the contract, so the tests advance time with idle and check when, and
 * whether, the next screen starts.
 */
package com.renrifen.editorsub;

import static com.renrifen.editorsub.VideoHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cydadex.library.prefs.PreferenceUtils;
import com.renrifen.editorsub.application.VeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The privacy consent on first launch, and the way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Returns the dialog most recently created in the test, failing unless one exists and is still
     * showing.
     */
    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void refusingClosesTheAppAndSavesNothing() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        privacyDialog().findViewById(com.xiaowu.privacyagreement.R.id.btnNotAgree).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(PreferenceUtils.getPrefBoolean(activity, "privacy", false));
        // Waiting 5000 ms, longer than the delay before the main screen seen after consent, shows
        // that refusing leaves no start pending.
        idle(5000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreeingSavesConsentStartsTheAppAndOpensTheMainScreen() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        privacyDialog().findViewById(com.xiaowu.privacyagreement.R.id.btnAgree).performClick();

        assertTrue(PreferenceUtils.getPrefBoolean(activity, "privacy", false));
        assertNotNull(VeApplication.Companion.getVeApp().getBoxStore());
        // After idle(3400) nothing has started, but after 200 ms more the main screen has, so the
        // delay after agreeing lies between 3400 and 3600 ms.
        idle(3400);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(200);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLaterLaunchSkipsTheDialog() {
        // Writing the flag first makes this a later launch, so no dialog is created at all.
        PreferenceUtils.setPrefBoolean(RuntimeEnvironment.getApplication(), "privacy", true);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        idle(3600);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
