/*
 * Checks on the menu that the web logo and each social button open their page only on a second tap
 * within 1 s, while the first tap shows only a hint toast. opensOnSecondTap runs one button
 * through that sequence and reads Robolectric's shadow, which hands out each started intent once,
 * so a null means nothing new was started.
 */
package com.belmenex.tikokidsmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the web logo and the social buttons open their pages on a second tap within 1 s. */
@RunWith(RobolectricTestRunner.class)
public class WebButtonsTest {

    private void opensOnSecondTap(GameDriver pDriver, Sprite pButton, String pHint, String pUrl) {
        pDriver.tap(pButton);
        assertEquals(pHint, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pDriver.activity).getNextStartedActivity());
        // The first tap lapses after 1 s.
        pDriver.idle(1.1);
        // After the lapse this tap counts as a first tap again, so nothing starts until the next
        // one.
        pDriver.tap(pButton);
        assertNull(shadowOf(pDriver.activity).getNextStartedActivity());
        pDriver.tap(pButton);
        // The page is opened by an intent whose data string is the expected address.
        assertEquals(pUrl, shadowOf(pDriver.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void webLogoOpensTheStudiosPage() {
        GameDriver driver = GameDriver.launchToMenu();
        opensOnSecondTap(driver, driver.areas(WebLogoButton.class).get(0),
                "Tap again to open our web page", "http://www.games-studio.example/");
    }

    @Test
    public void socialButtonsOpenTheirPages() {
        GameDriver driver = GameDriver.launchToMenu();
        // The three buttons run in turn on one menu, and each one's sequence starts from a first
        // tap.
        opensOnSecondTap(driver, driver.areas(SharedResources.Twitter).get(0),
                "Tap again to open our social page", "https://twitter.com/ExampleStudio");
        opensOnSecondTap(driver, driver.areas(SharedResources.Facebook).get(0),
                "Tap again to open our social page",
                "https://www.facebook.com/pages/Example-studio/000000000000000");
        opensOnSecondTap(driver, driver.areas(SharedResources.Google).get(0),
                "Tap again to open our social page",
                "https://plus.google.com/u/0/000000000000000000000");
    }
}
