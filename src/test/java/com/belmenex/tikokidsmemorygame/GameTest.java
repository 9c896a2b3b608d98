/*
 * Robolectric tests of a round of the memory game and its winning screen, run at the default (LOW)
 * layout and, with the w1280dp-h800dp qualifier, at the LARGE one. Each test drives GameActivity
 * through GameDriver, moving the main looper on by set amounts to land on either side of the
 * game's timers, then checks card tiles, touch areas, the hamster's sprites and the rating
 * ScoreData stored. A shadow SoundPool records the stream IDs passed to stop, so the sleeping
 * hamster's sound can be checked.
 */
package com.belmenex.tikokidsmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/** Job 3 (a round) and job 4 (the win). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Picture sprites of a card are found by identity of their texture region, leaving out the
     * card itself, which may show the same region.
     */
    private List<Sprite> pictures(GameDriver pDriver, Pexeso pCard) {
        List<Sprite> found = new ArrayList<Sprite>();
        for (Sprite sprite : pDriver.attached(Sprite.class)) {
            if (sprite.getTextureRegion() == pCard.GetActualItem().getItemPicture()
                    && !(sprite instanceof Pexeso)) {
                found.add(sprite);
            }
        }
        return found;
    }

    private void playsARound() {
        GameDriver driver = GameDriver.launchToMenu();
        driver.tap(driver.menuButton(GameName.ANIMALS));
        // The loading screen, then the game.
        assertSame(SharedResources.Splash, driver.scene().getBackground().getSprite().getTextureRegion());
        driver.idle(0.2);
        List<Pexeso> cards = driver.cards();
        assertEquals(20, cards.size());
        assertEquals(10, driver.pairs().size());
        assertTrue(driver.shows(SharedResources.Sun));
        assertTrue(driver.shows(SharedResources.jumping));
        // Four rows of five.
        Set<Float> rows = new HashSet<Float>();
        for (Pexeso card : cards) {
            rows.add(card.getY());
        }
        assertEquals(4, rows.size());

        // The cards answer after 2 s.
        List<List<Pexeso>> pairs = driver.pairs();
        Pexeso first = pairs.get(0).get(0);
        driver.tap(first);
        // The tap came before the 2 s, so the card was never uncovered.
        assertEquals(0, first.getNumTimesUncovered());
        driver.idle(2);

        // Two unlike cards open, then close once both are open.
        Pexeso other = pairs.get(1).get(0);
        driver.tap(first);
        driver.tap(other);
        driver.idle(0.4);
        // After 0.4 s both cards show tile 7; 1.5 s later both are back at tile 0.
        assertEquals(7, first.getCurrentTileIndex());
        assertEquals(7, other.getCurrentTileIndex());
        driver.idle(1.5);
        assertEquals(0, first.getCurrentTileIndex());
        assertEquals(0, other.getCurrentTileIndex());
        // A wrong guess keeps the card a touch area, so it can be tapped again.
        assertTrue(driver.scene().getTouchAreas().contains(first));

        // Two alike: their pictures shrink away and the hamster claps.
        Pexeso twin = pairs.get(0).get(1);
        driver.tap(first);
        driver.tap(twin);
        // Clapping shows by 1.1 s; by 1.6 s the pictures have scale 0.
        driver.idle(1.1);
        assertTrue(driver.shows(SharedResources.clapping));
        driver.idle(0.5);
        for (Sprite picture : pictures(driver, first)) {
            assertEquals(0, picture.getScaleX(), 0.001);
        }
        // A found pair is taken off the touch areas on both cards.
        assertFalse(driver.scene().getTouchAreas().contains(first));
        assertFalse(driver.scene().getTouchAreas().contains(twin));
        assertTrue(driver.shows(SharedResources.jumping));
    }

    @Test
    public void lowRound() {
        playsARound();
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void largeRound() {
        playsARound();
    }

    /** Robolectric's pool, which plays every sound as stream 1, with the streams stopped. */
    @Implements(SoundPool.class)
    public static class StoppedStreams extends ShadowSoundPool {
        /**
         * Static so the test can read it after the app calls stop; tests clear it before the step
         * they check.
         */
        static final List<Integer> stopped = new ArrayList<Integer>();

        @Implementation
        protected void stop(int pStreamID) {
            stopped.add(pStreamID);
        }
    }

    @Test
    @Config(shadows = StoppedStreams.class)
    public void hamsterSleepsWhenIdleAndWakesOnATap() {
        GameDriver driver = GameDriver.launchToMenu();
        driver.startGame(GameName.FRUITS);
        // Not asleep at 13.5 s but asleep at 14.5 s of idling after startGame, so sleep begins
        // between the two.
        driver.idle(13.5);
        assertFalse(driver.shows(SharedResources.sleeping));
        driver.idle(1);
        assertTrue(driver.shows(SharedResources.sleeping));
        assertFalse(driver.shows(SharedResources.jumping));
        // Cleared so only stops caused by the tap below are counted.
        StoppedStreams.stopped.clear();
        driver.tap(driver.cards().get(0));
        assertFalse(driver.shows(SharedResources.sleeping));
        assertTrue(driver.shows(SharedResources.jumping));
        // The snore's stream is stopped.
        assertTrue(StoppedStreams.stopped.contains(1));
    }

    private int winningCarrots(Sprite pScreen) {
        int carrots = 0;
        for (int i = 0; i < pScreen.getChildCount(); i++) {
            // The cast requires every child of the winning screen to be a Sprite.
            Sprite child = (Sprite) pScreen.getChildByIndex(i);
            if (child.getTextureRegion() == SharedResources.carrotTexture) {
                carrots++;
            }
        }
        return carrots;
    }

    private void wins() {
        GameDriver driver = GameDriver.launchToMenu();
        driver.startGame(GameName.COLORS);
        driver.playPerfectRound();
        // The tenth pair is found 1 s after its second card, the winning screen 2 s later.
        driver.idle(1.2);
        assertEquals(null, driver.shown(SharedResources.winningTexture));
        driver.idle(0.5);
        Sprite screen = driver.shown(SharedResources.winningTexture);
        assertNotNull(screen);
        driver.idle(0.4);
        // By 0.4 s after appearing, the screen has slid to x 0.
        assertEquals(0, screen.getX(), 0.001);
        assertFalse(driver.shows(SharedResources.jumping));
        // No wrong guess: three carrots, stored as the best rating.
        assertEquals(3, winningCarrots(screen));
        assertEquals(3, ScoreData.ReadData(RuntimeEnvironment.getApplication(), GameName.COLORS));
        // A tap before 1.5 s does nothing; after it, back to the menu.
        Scene game = driver.scene();
        // This tap is about 0.6 s after the screen appeared; after 1.2 s more it is about 1.8 s,
        // past the 1.5 s limit.
        driver.tap(100, 100);
        assertSame(game, driver.scene());
        driver.idle(1.2);
        driver.tap(100, 100);
        // 1.6 s lets the menu's tiles answer before their carrots are counted.
        driver.idle(1.6);
        assertEquals(3, driver.menuCarrots(GameName.COLORS));
    }

    @Test
    public void lowWin() {
        wins();
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void largeWin() {
        wins();
    }

    @Test
    public void wrongGuessesGiveFewerCarrots() {
        GameDriver driver = GameDriver.launchToMenu();
        driver.startGame(GameName.TOYS);
        driver.idle(2.1);
        List<List<Pexeso>> pairs = driver.pairs();
        // Eleven wrong guesses: 22 more uncovers, a score of 42, over four per pair.
        for (int i = 0; i < 11; i++) {
            // Each wrong guess opens the first card of two different pairs, and 1.5 s lets both
            // close again.
            driver.tap(pairs.get(0).get(0));
            driver.tap(pairs.get(1).get(0));
            driver.idle(1.5);
        }
        driver.findAllPairs();
        // findAllPairs ends 1.5 s after the last tap; 2.5 s more is 4 s, past the 3 s the winning
        // screen needs.
        driver.idle(2.5);
        assertEquals(2, winningCarrots(driver.shown(SharedResources.winningTexture)));
        assertEquals(2, ScoreData.ReadData(RuntimeEnvironment.getApplication(), GameName.TOYS));
    }
}
