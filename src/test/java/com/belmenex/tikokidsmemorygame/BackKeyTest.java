/*
 * Robolectric tests of the back key in each scene, each starting GameActivity through GameDriver
 * and sending a back key-down straight to onKeyDown. An unfinished game and the menu ask first
 * with a Yes/No dialog, a finished game goes to the menu with no dialog, and the splash and
 * loading screens take the key and change nothing. Every back press in these tests must return
 * true.
 */
package com.belmenex.tikokidsmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the back key in each scene. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

    private boolean back(GameDriver pDriver) {
        return pDriver.activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void unfinishedGameAsksFirst() {
        GameDriver driver = GameDriver.launchToMenu();
        driver.startGame(GameName.NUMBERS);
        Scene game = driver.scene();
        // "No" must leave the same game scene in place.
        assertTrue(back(driver));
        driver.clickDialogButton("No");
        assertSame(game, driver.scene());
        assertTrue(back(driver));
        driver.clickDialogButton("Yes");
        // 1.6 s lets the menu come back and its tiles register as touch areas, since menuButton
        // finds only registered areas.
        driver.idle(1.6);
        assertNotNull(driver.menuButton(GameName.NUMBERS));
        assertFalse(driver.activity.isFinishing());
    }

    @Test
    public void finishedGameGoesStraightToTheMenu() {
        GameDriver driver = GameDriver.launchToMenu();
        driver.startGame(GameName.NUMBERS);
        driver.playPerfectRound();
        driver.idle(2);
        // Cleared so that only a dialog opened by the back key below would be seen.
        ShadowDialog.reset();
        assertTrue(back(driver));
        assertNull(ShadowDialog.getLatestDialog());
        driver.idle(1.6);
        assertNotNull(driver.menuButton(GameName.NUMBERS));
    }

    @Test
    public void menuAsksBeforeClosingTheApp() {
        GameDriver driver = GameDriver.launchToMenu();
        assertTrue(back(driver));
        driver.clickDialogButton("No");
        assertFalse(driver.activity.isFinishing());
        assertTrue(back(driver));
        driver.clickDialogButton("Yes");
        assertTrue(driver.activity.isFinishing());
    }

    @Test
    public void swallowedOnSplashAndLoading() {
        // launch, not launchToMenu, so the splash is still showing.
        GameDriver driver = GameDriver.launch();
        Scene splash = driver.scene();
        assertTrue(back(driver));
        assertSame(splash, driver.scene());
        assertNull(ShadowDialog.getLatestDialog());
        driver.idle(2);
        driver.tap(driver.menuButton(GameName.NUMBERS));
        Scene loading = driver.scene();
        assertTrue(back(driver));
        assertSame(loading, driver.scene());
        assertNull(ShadowDialog.getLatestDialog());
        // As in startGame, 0.2 s ends the loading screen; 20 cards prove the key did not stop the
        // loading.
        driver.idle(0.2);
        assertEquals(20, driver.cards().size());
    }
}
