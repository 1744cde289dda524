/*
 * Checks the mine tab hosted by MainActivity and the private-setting screen. Each test builds
 * fresh activities, so anything seen by a second build must have gone through stored preferences:
 * the preview-effect switch through edit_preview_effect, the ad switch through AdPersonalManage.
 * The row test taps each row and reads the intent the shadow recorded, checking its target,
 * action, data and extras.
 */
package com.renrifen.editorsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cydadex.ad.AdPersonalManage;
import com.cydadex.library.prefs.PreferenceUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renrifen.editor.R;
import com.xiaowu.privacyagreement.AreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab, row by row, as MainActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Builds a new MainActivity on each call and idles the main looper, so the tab switch has been
     * carried out before views are looked up.
     */
    private static MainActivity openMineTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bnve)).setSelectedItemId(R.id.menuMy);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the intent the click recorded, or null if the row started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thePreviewSwitchIsKeptAcrossARestartOfTheTab() {
        MainActivity activity = openMineTab();
        CompoundButton effect = activity.findViewById(R.id.switchEffect);
        assertTrue(effect.isChecked());
        effect.performClick();
        // The default passed here is true, so reading false proves false was actually written.
        assertFalse(PreferenceUtils.getPrefBoolean(activity, "edit_preview_effect", true));

        // A second, freshly built tab shows the switch off, so its state came from the stored
        // preference, not from the old view.
        CompoundButton again = openMineTab().findViewById(R.id.switchEffect);
        assertFalse(again.isChecked());
    }

    @Test
    public void eachRowOpensWhatItNames() {
        MainActivity activity = openMineTab();
        assertEquals("v1.0.0", ((TextView) activity.findViewById(R.id.textVersionName)).getText().toString());

        Intent rating = tap(activity, R.id.linearRating);
        assertEquals(Intent.ACTION_VIEW, rating.getAction());
        assertEquals("market://details?id=com.renrifen.editor", rating.getDataString());
        assertTrue(PreferenceUtils.getPrefBoolean(activity, "share_state", false));

        Intent privacy = tap(activity, R.id.linearYingSiXieYi);
        assertEquals(AreementActivity.class.getName(), privacy.getComponent().getClassName());
        // The agreement screen takes its page from the type extra: 0 for the privacy row, 1 for
        // the service row; -1 would mean the extra is missing.
        assertEquals(0, privacy.getIntExtra("type", -1));
        assertEquals(1, tap(activity, R.id.linearFuWuXieYi).getIntExtra("type", -1));

        Intent settings = tap(activity, R.id.linearPermissionSetting);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.renrifen.editor", settings.getDataString());

        Intent privateSetting = tap(activity, R.id.linearPrivateSetting);
        assertEquals(PrivateSettingActivity.class.getName(), privateSetting.getComponent().getClassName());
    }

    @Test
    public void thePrivateSettingSwitchStoresThePersonalisedAdsChoice() {
        PrivateSettingActivity activity = Robolectric.buildActivity(PrivateSettingActivity.class).setup().get();
        CompoundButton ads = activity.findViewById(R.id.mAdSwitcher);
        assertTrue(ads.isChecked());
        ads.performClick();
        assertFalse(AdPersonalManage.getInstance().isAdPersonalRecommend(activity));

        // A new screen reads the stored choice, so the switch comes up off.
        CompoundButton again = Robolectric.buildActivity(PrivateSettingActivity.class).setup().get()
                .findViewById(R.id.mAdSwitcher);
        assertFalse(again.isChecked());
    }
}
