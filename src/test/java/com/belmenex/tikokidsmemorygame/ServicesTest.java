/*
 * Launches GameActivity through GameDriver and checks what its analytics and Parse calls leave in
 * those libraries' recorded state. Each build of the menu, the first one and the one after Back
 * leaves a game, must add exactly one installation save and one app-open, and stopping clears
 * EasyTracker's tracked activity. With the provider set to AppStoreProvider.KIDOZ, the licence
 * cloud function answers "NO", and the refusal must close both the running launch and the next.
 */
package com.belmenex.tikokidsmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.google.analytics.tracking.android.EasyTracker;
import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.ParseInstallation;
import com.parse.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 13 (analytics and Parse) and job 14 (the KIDOZ build's licence check). */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void analyticsFollowTheActivityAndParseRunsOnEachMenuBuild() {
        GameDriver driver = GameDriver.launch();
        EasyTracker tracker = EasyTracker.getInstance(driver.activity);
        assertSame(driver.activity, tracker.getTrackedActivity());
        // The counts are taken before idling because the menu, and with it the Parse calls, comes
        // only after the splash.
        int saves = ParseInstallation.getCurrentInstallation().getSaveCount();
        int opens = ParseAnalytics.getAppOpenedCount();
        driver.idle(2);
        assertEquals("YOUR_PARSE_APPLICATION_ID", Parse.getApplicationId());
        assertSame(GameActivity.class, PushService.getDefaultPushCallback());
        assertEquals(saves + 1, ParseInstallation.getCurrentInstallation().getSaveCount());
        assertEquals(opens + 1, ParseAnalytics.getAppOpenedCount());
        // Another menu build: a game played and left.
        driver.startGame(GameName.NUMBERS);
        driver.playPerfectRound();
        driver.idle(2);
        driver.activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(saves + 2, ParseInstallation.getCurrentInstallation().getSaveCount());
        assertEquals(opens + 2, ParseAnalytics.getAppOpenedCount());
        // EasyTracker clears its activity only when it is stopped with the same activity it was
        // started with.
        driver.controller.pause().stop();
        assertNull(tracker.getTrackedActivity());
    }

    @Test
    public void kidozBuildRefusedByTheLicenceCheckCloses() {
        GameDriver.reset();
        // The provider is static, so it is set before the relaunch for the new activity to read.
        GameActivity.provider = AppStoreProvider.KIDOZ;
        GameDriver driver = GameDriver.relaunch();
        // 0.2 s covers the splash and the posted "NO" answer, which shows the toast and finishes
        // the activity.
        driver.idle(0.2);
        assertEquals("YOUR_KIDOZ_PARSE_APPLICATION_ID", Parse.getApplicationId());
        assertEquals("ILLEGAL VERSION", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.activity.isFinishing());

        ShadowToast.reset();
        GameDriver next = GameDriver.relaunch();
        // The stored answer closes the next launch as its menu is built, with no call.
        assertFalse(next.activity.isFinishing());
        next.idle(0.15);
        assertEquals("ILLEGAL VERSION", ShadowToast.getTextOfLatestToast());
        assertTrue(next.activity.isFinishing());
    }
}
