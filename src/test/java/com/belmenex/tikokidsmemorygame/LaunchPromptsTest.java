/*
 * Robolectric tests of the rate prompt and of the home-screen shortcut, both driven by full
 * launches through GameDriver. The first-launch time is written into the "apprater" preferences
 * beforehand to stand for days already passed, while the launch count builds up from real
 * launches. Each button of the prompt is pressed and its effect on later launches checked; the
 * shortcut is checked by the broadcasts the application sent.
 */
package com.belmenex.tikokidsmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 10 (the rate prompt) and job 11 (the home-screen shortcut). */
@RunWith(RobolectricTestRunner.class)
public class LaunchPromptsTest {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** A user who first launched the game the given days ago. */
    private void firstLaunchDaysAgo(int pDays) {
        // A non-zero time here is kept by app_launched, which stores its own time only when it
        // reads 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE)
                .edit().putLong("date_firstlaunch", System.currentTimeMillis() - pDays * DAY)
                .commit();
    }

    /** Launches until the rate prompt shows; gives the launches it took. */
    private int launchesUntilPrompt() {
        // 20 launches is well past the seven needed; -1 means no prompt in all of them.
        for (int launch = 1; launch <= 20; launch++) {
            // Reset each time so a dialog from an earlier launch is not taken for this one.
            ShadowAlertDialog.reset();
            GameDriver.launch();
            if (ShadowAlertDialog.getLatestAlertDialog() != null) {
                return launch;
            }
        }
        return -1;
    }

    @Test
    public void ratePromptAfterLaunchesAndDays() {
        // Not within the first days, however many launches.
        firstLaunchDaysAgo(1);
        // One day ago: even 20 launches give no prompt.
        assertEquals(-1, launchesUntilPrompt());

        firstLaunchDaysAgo(4);
        // The count is already past 20, so with four days behind, this one launch prompts.
        GameDriver.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener is reached through a message, so the looper is run before its
        // effects are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.belmenex.tikokidsmemorygame", store.getDataString());
        // Rated: never asked again.
        assertEquals(-1, launchesUntilPrompt());
    }

    @Test
    public void remindMeLaterStartsTheCountAgainAndNoThanksStopsIt() {
        firstLaunchDaysAgo(4);
        // From fresh preferences the seventh launch is the first with enough launches, the days
        // being already past.
        assertEquals(7, launchesUntilPrompt());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The days start again too.
        assertEquals(-1, launchesUntilPrompt());
        firstLaunchDaysAgo(4);
        // The count has passed 7 again, so moving the time back four days prompts on this launch.
        GameDriver.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, launchesUntilPrompt());
    }

    private List<Intent> shortcutRequests() {
        List<Intent> found = new ArrayList<Intent>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Only the launcher's install-shortcut broadcasts are kept.
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }

    @Test
    public void firstLaunchAsksForAShortcutThatOpensTheGame() {
        GameDriver.launch();
        assertEquals(1, shortcutRequests().size());
        Intent shortcut = shortcutRequests().get(0);
        assertEquals("Kids Memory Game", shortcut.getStringExtra("android.intent.extra.shortcut.NAME"));
        Intent opens = shortcut.getParcelableExtra("android.intent.extra.shortcut.INTENT");
        assertEquals(GameActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("com.belmenex.tikokidsmemorygame", opens.getComponent().getPackageName());
        // The shortcut's intent must resolve to an activity this package declares.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(opens, 0) != null);

        GameDriver.relaunch();
        // The second launch adds no request, so the count stays at one.
        assertEquals(1, shortcutRequests().size());
    }
}
