/*
 * Robolectric tests of the language panel opened from the earth button on the menu, at both
 * layouts, and of a chosen language and a game's rating being kept across a relaunch. The earth is
 * found by its scene X, language flags by their texture region, and panel position by comparing a
 * flag's scene Y with px(800). A language choice is checked through the flag on the earth, tile
 * names and LanguageNewSetupDialog's stored language.
 */
package com.belmenex.tikokidsmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 6 (the language panel) and job 15 (language and ratings across launches). */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private Sprite earth(GameDriver pDriver) {
        for (Sprite area : pDriver.scene().getTouchAreas()) {
            // 1116 on LARGE, halved to 558 on LOW by px.
            if (area.getSceneX() == pDriver.px(1116)) {
                return area;
            }
        }
        return null;
    }

    private List<String> names(GameDriver pDriver) {
        List<String> names = new ArrayList<String>();
        for (Text text : pDriver.attached(Text.class)) {
            names.add(text.getText().toString());
        }
        return names;
    }

    private void choosesLanguage(boolean pLarge) {
        GameDriver driver = GameDriver.launchToMenu();
        // The flag's touch area exists before the panel opens; it only sits below the screen.
        Sprite german = driver.areas(SharedResources.germanbig).get(0);
        Sprite numbers = driver.menuButton(GameName.NUMBERS);
        // One tap only hints; the panel stays below the screen.
        driver.tap(earth(driver));
        assertEquals("Tap the earth again to choose the language", ShadowToast.getTextOfLatestToast());
        // After 2.1 s the earlier tap no longer pairs with the next, so a single tap only hints
        // again; the second quick tap opens the panel.
        driver.idle(2.1);
        driver.tap(earth(driver));
        assertTrue(german.getSceneY() >= driver.px(800));
        driver.tap(earth(driver));
        assertTrue(german.getSceneY() < driver.px(800));
        // While the panel is up, the menu's tiles are moved down past px(800).
        assertTrue(numbers.getSceneY() >= driver.px(800));
        // Cancel slides it away again.
        driver.tap(driver.areas(SharedResources.cancel).get(0));
        assertTrue(german.getSceneY() >= driver.px(800));

        // Waits again so the taps before Cancel do not pair with the next one.
        driver.idle(2.1);
        driver.tap(earth(driver));
        driver.tap(earth(driver));
        driver.tap(german);
        driver.idle(1.6);
        boolean flagOnEarth = false;
        for (Sprite sprite : driver.attached(Sprite.class)) {
            // A flag of the chosen language sized for the earth: 69 wide on LARGE, 34 on LOW.
            flagOnEarth |= sprite.getTextureRegion() == SharedResources.germanbig
                    && sprite.getWidth() == (pLarge ? 69 : 34);
        }
        assertTrue(flagOnEarth);
        // Tile names appear only on LARGE, so the German name is looked for there alone.
        assertEquals(pLarge, names(driver).contains("Zahlen"));
        assertEquals("German", LanguageNewSetupDialog.GetCurrentLanguageStringPath(driver.activity));
    }

    @Test
    public void lowLanguage() {
        choosesLanguage(false);
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void largeLanguage() {
        choosesLanguage(true);
    }

    @Test
    public void languageAndRatingsStayAcrossLaunches() {
        GameDriver driver = GameDriver.launchToMenu();
        driver.tap(earth(driver));
        driver.tap(earth(driver));
        driver.tap(driver.areas(SharedResources.frenchbig).get(0));
        driver.idle(1.6);
        driver.startGame(GameName.ANIMALS);
        driver.playPerfectRound();
        driver.idle(2);
        // Takes the activity through pause, stop and destroy before the next launch.
        driver.controller.pause().stop().destroy();

        // relaunch skips reset, so the statics stay as the first launch left them, along with what
        // it stored.
        GameDriver next = GameDriver.relaunch();
        next.idle(2);
        assertTrue(next.shows(SharedResources.frenchF));
        // The perfect round's rating of 3 shows on the tile and is read back from ScoreData.
        assertEquals(3, next.menuCarrots(GameName.ANIMALS));
        assertEquals(3, ScoreData.ReadData(RuntimeEnvironment.getApplication(), GameName.ANIMALS));
    }
}
