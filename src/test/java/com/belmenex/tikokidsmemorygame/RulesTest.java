/*
 * Each test checks one rule directly on the game's classes under Robolectric, using the
 * application Context; only the rating test needs a launched engine, for WinningController.
 * Ratings, purchases and the language choice are stored through that Context, and each test
 * expects them to start empty: ratings 0, games unbought, English.
 */
package com.belmenex.tikokidsmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.HashSet;
import java.util.MissingResourceException;
import java.util.Set;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on: ratings, purchases, the card grid, languages, timers. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bestRatingIsKept() {
        // Writing 2 then 1 leaves 2, so WriteData keeps the better rating, not the last one; 3
        // then replaces it. Ratings are kept per game, so TOYS is still 0.
        assertEquals(0, ScoreData.ReadData(context, GameName.FRUITS));
        ScoreData.WriteData(context, GameName.FRUITS, 2);
        ScoreData.WriteData(context, GameName.FRUITS, 1);
        assertEquals(2, ScoreData.ReadData(context, GameName.FRUITS));
        ScoreData.WriteData(context, GameName.FRUITS, 3);
        assertEquals(3, ScoreData.ReadData(context, GameName.FRUITS));
        assertEquals(0, ScoreData.ReadData(context, GameName.TOYS));
    }

    @Test
    public void ratingFallsAtFourAndEightUncoversAPair() {
        GameDriver driver = GameDriver.launchToMenu();
        // With 10 passed after the score, 40 and 80 are the last scores of a rating and 41 and 81
        // the first of the next, giving 3, 2, 2 and 1 carrots.
        int[][] scoreAndCarrots = { {40, 3}, {41, 2}, {80, 2}, {81, 1} };
        for (int[] row : scoreAndCarrots) {
            WinningController winning = new WinningController(driver.activity.getEngine(),
                    DeviceResolution.LOW);
            winning.LoadAllResources(null, null, context, null);
            Scene scene = new Scene();
            winning.PopulateToScene(640, scene, null, row[0], 10, context, GameName.SWEETS);
            int carrots = 0;
            // The count assumes the result screen is the scene's first child and all its children
            // are Sprites, and that carrots share the one carrotTexture region object, compared by
            // identity.
            Sprite screen = (Sprite) scene.getChildByIndex(0);
            for (int i = 0; i < screen.getChildCount(); i++) {
                Sprite child = (Sprite) screen.getChildByIndex(i);
                carrots += child.getTextureRegion() == SharedResources.carrotTexture ? 1 : 0;
            }
            assertEquals("score " + row[0], row[1], carrots);
        }
        // The best of them is what stays.
        assertEquals(3, ScoreData.ReadData(context, GameName.SWEETS));
    }

    @Test
    public void liteGamesAreOpenAndAPurchaseIsStoredOnce() {
        // NUMBERS is open with no purchase while MIXTURE is not. GamePurchased returns true only
        // when it records a new purchase, so the second call for SEAWORLD returns false.
        assertTrue(PurchaseHandler.WasPurchased(GameName.NUMBERS, context));
        assertFalse(PurchaseHandler.WasPurchased(GameName.SEAWORLD, context));
        assertTrue(PurchaseHandler.GamePurchased(GameName.SEAWORLD, context));
        assertFalse(PurchaseHandler.GamePurchased(GameName.SEAWORLD, context));
        assertTrue(PurchaseHandler.WasPurchased(GameName.SEAWORLD, context));
        assertFalse(PurchaseHandler.WasPurchased(GameName.MIXTURE, context));
    }

    @Test
    public void cardGridGivesEachCellOnceThenThrows() throws MyException {
        // Cards are 168 wide with a 20 gap, so cells step 188 from (344, 30). 20 cards in 4 rows
        // make 5 columns; the last card spans x 1096 to 1264 and y 594 to 762, inside 1280 by 800.
        TwoDimensionCoordinates grid = new TwoDimensionCoordinates(DeviceResolution.LARGE, 4, 20,
                344, 30, 168, 20);
        Set<String> cells = new HashSet<String>();
        Set<Integer> rows = new HashSet<Integer>();
        for (int i = 0; i < 20; i++) {
            Coordinates c = grid.GetNextCoordinates();
            assertEquals(0, (c.pX - 344) % 188);
            assertEquals(0, (c.pY - 30) % 188);
            assertTrue(c.pX + 168 <= 1280 && c.pY + 168 <= 800);
            cells.add(c.pX + "," + c.pY);
            rows.add(c.pY);
        }
        assertEquals(20, cells.size());
        assertEquals(4, rows.size());
        try {
            grid.GetNextCoordinates();
            fail();
        } catch (MyException expected) {
        }
    }

    @Test
    public void languageDefaultsToEnglishAndPicksNamesAndSounds() {
        // With nothing stored the language is English. After ChangeLanguage, the folder name,
        // sound ending and game names follow Spanish at once, while the icon path depends only on
        // resolution.
        assertEquals(LanguageEnum.ENGLISH, LanguageNewSetupDialog.GetCurrentLanguage(context));
        assertEquals(".m4a", LanguageNewSetupDialog.GetCurrentLanguage(context).GetAudioEnding());
        assertEquals("SEA WORLD", GameName.SEAWORLD.GetGameInString(context));
        LanguageNewSetupDialog.ChangeLanguage(context, LanguageEnum.SPANISH.GetID());
        assertEquals("Spanish", LanguageNewSetupDialog.GetCurrentLanguageStringPath(context));
        assertEquals(".ogg", LanguageNewSetupDialog.GetCurrentLanguage(context).GetAudioEnding());
        assertEquals("mundo del mar", GameName.SEAWORLD.GetGameInString(context));
        assertEquals("Content/low/seaworld/whale.png", GameName.SEAWORLD.GetIcon(DeviceResolution.LOW));
    }

    @Test
    public void timerFiresOncePerIntervalAndCarriesTheRest() {
        final int[] ticks = new int[1];
        Timer timer = new Timer(1, new Timer.ITimerCallback() {
            @Override
            public void onTick() {
                ticks[0]++;
            }
        });
        // 0.75 s is short of 1 s; adding 0.5 s makes 1.25 s, which gives one tick, and the 0.25 s
        // over is kept.
        timer.onUpdate(0.75f);
        assertEquals(0, ticks[0]);
        timer.onUpdate(0.5f);
        assertEquals(1, ticks[0]);
        // 0.25 s carried over: 0.75 s more is enough.
        timer.onUpdate(0.75f);
        assertEquals(2, ticks[0]);
        // 0.5 s builds up again, but reset() drops it, so the next 0.75 s stays under 1 s; without
        // the reset the total would be 1.25 s and a third tick would fire.
        timer.onUpdate(0.5f);
        timer.reset();
        timer.onUpdate(0.75f);
        assertEquals(2, ticks[0]);
    }

    @Test
    public void missingArtGivesNoRegionAndACardWithoutPictureThrows() {
        // A missing file gives a null region, not an exception. An Item accepts a null picture and
        // fails only when getItemPicture is called.
        assertNull(Utilities.LoadITextureRegion("Game/low/missing.png", null, context.getAssets()));
        Item item = new Item((ITextureRegion) null,
                "Content/audio/English/numbers/1.m4a", null, null, null, context, null, 0, 0, 0);
        try {
            item.getItemPicture();
            fail();
        } catch (MissingResourceException expected) {
        }
    }
}
