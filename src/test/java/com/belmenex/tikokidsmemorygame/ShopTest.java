/*
 * Drives the menu through GameDriver to check the parental double tap in front of the shop, what
 * the shop's buttons do, and how purchases reach PurchaseHandler. IabHelper.setPaidForTest decides
 * per SKU whether billing answers paid; otherwise a purchase answers cancelled. Billing answers
 * are posted to the main looper, so the tests idle after a tap before checking. A bought game's
 * menu button is a TiledSprite, and an unbought one is a LiteMenuButton.
 */
package com.belmenex.tikokidsmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belmenex.tikokidsmemorygame.util.IabHelper;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 7 (the shop), job 8 (restore) and job 15 (purchases across launches). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Two taps with no idle between them fall within the 1 s window and open that game's shop.
     */
    private void openShop(GameDriver pDriver, GameName pGame) {
        pDriver.tap(pDriver.menuButton(pGame));
        pDriver.tap(pDriver.menuButton(pGame));
    }

    private void showsTheShop() {
        GameDriver driver = GameDriver.launchToMenu();
        // One tap only shows the parental prompt, and it lapses after 1 s.
        driver.tap(driver.menuButton(GameName.SWEETS));
        assertEquals("Parents, tap again to unlock: Sweets", ShadowToast.getTextOfLatestToast());
        // Before the shop opens there is one cancel area; the open shop adds a second, which the
        // later checks use to tell that it is open.
        assertTrue(driver.areas(SharedResources.cancel).size() == 1);
        // 1.1 s passes the 1 s window, so the next tap counts as a first tap again and only the
        // one after it opens the shop.
        driver.idle(1.1);
        driver.tap(driver.menuButton(GameName.SWEETS));
        assertEquals(1, driver.areas(SharedResources.cancel).size());
        driver.tap(driver.menuButton(GameName.SWEETS));
        assertEquals(2, driver.areas(SharedResources.cancel).size());
        assertEquals(1, driver.areas(SharedResources.oneshop).size());
        assertEquals(1, driver.areas(SharedResources.fiveshop).size());

        // The five-game offer buys nothing in the app; it starts a view of the full version's
        // store page.
        driver.tap(driver.areas(SharedResources.fiveshop).get(0));
        Intent store = shadowOf(driver.activity).getNextStartedActivity();
        assertEquals("market://details?id=com.belmenex.tikokidsmemorygame.full", store.getDataString());

        // Unpaid: buying changes nothing.
        driver.tap(driver.areas(SharedResources.oneshop).get(0));
        driver.idle(2);
        assertTrue(driver.menuButton(GameName.SWEETS) instanceof LiteMenuButton);
        assertFalse(PurchaseHandler.WasPurchased(GameName.SWEETS, driver.activity));

        // The panel's cancel is the first; the shop's the last.
        driver.tap(driver.areas(SharedResources.cancel).get(1));
        // Closing the shop removes its cancel and purchase areas and leaves the panel's one.
        assertEquals(1, driver.areas(SharedResources.cancel).size());
        assertTrue(driver.areas(SharedResources.oneshop).isEmpty());
    }

    @Test
    public void lowShop() {
        showsTheShop();
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void largeShop() {
        showsTheShop();
    }

    @Test
    public void paidPurchaseOpensTheGameAndStaysAcrossLaunches() {
        GameDriver driver = GameDriver.launchToMenu();
        // The SKU is marked paid before the tap, so the purchase answers OK with a Purchase for
        // this SKU.
        IabHelper.setPaidForTest(GameName.LETTERS.GetSKU(), true);
        openShop(driver, GameName.LETTERS);
        driver.tap(driver.areas(SharedResources.oneshop).get(0));
        driver.idle(2);
        assertTrue(PurchaseHandler.WasPurchased(GameName.LETTERS, driver.activity));
        assertTrue(driver.menuButton(GameName.LETTERS) instanceof TiledSprite);
        // The activity is fully destroyed, so the relaunch builds a new activity and a new menu.
        driver.controller.pause().stop().destroy();

        // The store forgets it: the stored purchase alone keeps the game open.
        IabHelper.setPaidForTest(GameName.LETTERS.GetSKU(), false);
        GameDriver next = GameDriver.relaunch();
        next.idle(2);
        assertTrue(next.menuButton(GameName.LETTERS) instanceof TiledSprite);
        next.startGame(GameName.LETTERS);
        assertEquals(20, next.cards().size());
    }

    @Test
    public void menuRestoresOwnedGames() {
        // The SKU is paid before launch, so the menu's inventory query at start-up records NATURE
        // with no tap. MIXTURE, which is not paid, stays locked.
        GameDriver.reset();
        IabHelper.setPaidForTest(GameName.NATURE.GetSKU(), true);
        GameDriver driver = GameDriver.relaunch();
        driver.idle(2);
        assertTrue(PurchaseHandler.WasPurchased(GameName.NATURE, driver.activity));
        assertTrue(driver.menuButton(GameName.NATURE) instanceof TiledSprite);
        assertTrue(driver.menuButton(GameName.MIXTURE) instanceof LiteMenuButton);
    }

    @Test
    public void buyWithBillingNotSetUpShowsSlowInternet() {
        GameDriver driver = GameDriver.launchToMenu();
        // These statics put Newshopping in the not-set-up state: there is no helper and set-up is
        // still needed.
        GameActivity.mHelperNeedSetup = true;
        Newshopping.mHelper = null;
        Newshopping.pContext = driver.activity;
        Newshopping.pgame = GameName.LETTERS;
        Newshopping.OnInAppClicked();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.slowinternet),
                ShadowToast.getTextOfLatestToast());
        assertFalse(PurchaseHandler.WasPurchased(GameName.LETTERS, driver.activity));
    }
}
