/*
 * Robolectric tests of the main menu at both layouts, of a tile's pressed face, and of the menu
 * music across an app pause and a game left with the back key. The menu is checked through
 * GameDriver: tiles by their grid place, carrots from a rating written to ScoreData before launch,
 * and the social buttons, web logo and flag by their regions or classes. The music object is read
 * from a private field by reflection, since no view shows its state.
 */
package com.belmenex.tikokidsmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 2 (the menu) and job 12 (its music). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private void showsTheMenu(boolean pLarge) {
        // Stored before launch so the ANIMALS tile shows 2 carrots.
        ScoreData.WriteData(RuntimeEnvironment.getApplication(), GameName.ANIMALS, 2);
        GameDriver driver = GameDriver.launch();
        // Only 0.2 s in: the tiles are not yet touch areas, so menuButton, which searches touch
        // areas, finds nothing.
        driver.idle(0.2);
        // The tiles are there at once, but answer only after 1.5 s.
        assertNull(driver.menuButton(GameName.NUMBERS));
        assertEquals(7, driver.attached(AnimatedSprite.class).size());
        // The first animated sprite is the parachute, whose Y must change over 1.5 s.
        AnimatedSprite parachute = driver.attached(AnimatedSprite.class).get(0);
        float y = parachute.getY();
        driver.idle(1.5);
        assertNotEquals(y, parachute.getY(), 0.01);

        for (GameName game : GameName.values()) {
            Sprite button = driver.menuButton(game);
            // LITE games get a TiledSprite tile, the others a LiteMenuButton; the game's name is
            // the failure message.
            boolean open = game.GetAppVersion() == AppVersion.LITE;
            assertEquals(game.toString(), open, button instanceof TiledSprite);
            assertEquals(game.toString(), !open, button instanceof LiteMenuButton);
        }
        assertEquals(2, driver.menuCarrots(GameName.ANIMALS));
        // With no stored rating a tile shows 0 carrots.
        assertEquals(0, driver.menuCarrots(GameName.NUMBERS));
        // Names on the tiles on LARGE only.
        assertEquals(pLarge, !driver.attached(Text.class).isEmpty());
        // Earth with its English flag, web logo and three social buttons.
        assertEquals(1, driver.areas(SharedResources.Twitter).size());
        assertEquals(1, driver.areas(SharedResources.Facebook).size());
        assertEquals(1, driver.areas(SharedResources.Google).size());
        assertEquals(1, driver.areas(WebLogoButton.class).size());
        assertTrue(driver.shows(SharedResources.englishF));
    }

    @Test
    public void lowMenu() {
        showsTheMenu(false);
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void largeMenu() {
        showsTheMenu(true);
    }

    @Test
    public void pressedTileShowsItsPressedFace() {
        GameDriver driver = GameDriver.launchToMenu();
        TiledSprite button = (TiledSprite) driver.menuButton(GameName.TOYS);
        // 5 units inside the tile's top-left corner, so the touch lands on it.
        driver.touch(MotionEvent.ACTION_DOWN, button.getSceneX() + 5, button.getSceneY() + 5);
        // Tile 1 is the pressed face, tile 0 the normal one.
        assertEquals(1, button.getCurrentTileIndex());
        // Sliding onto another tile lets the first go.
        Sprite other = driver.menuButton(GameName.COLORS);
        driver.touch(MotionEvent.ACTION_MOVE, other.getSceneX() + 5, other.getSceneY() + 5);
        assertEquals(0, button.getCurrentTileIndex());
    }

    @Test
    public void musicPausesWithTheAppAndGoesOnWithTheMenu() {
        GameDriver driver = GameDriver.launchToMenu();
        // Reads MenuControl from the activity, then Piano from it, both by reflection.
        Music piano = (Music) GameDriver.field(GameDriver.field(driver.activity, "MenuControl"), "Piano");
        assertTrue(piano.isPlaying());
        driver.controller.pause();
        // Pausing the activity stops the menu music.
        assertFalse(piano.isPlaying());
        driver.controller.resume();
        // Shown again: a game played and left.
        driver.startGame(GameName.NUMBERS);
        driver.activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Yes on the back dialog returns to the menu, where the music must be playing again.
        driver.clickDialogButton("Yes");
        assertTrue(piano.isPlaying());
    }
}
