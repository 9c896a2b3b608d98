/*
 * Launches GameActivity at the default size and at 1280 by 800 and checks which DeviceResolution
 * is picked: the camera and the splash background must be exactly its width. The splash must still
 * show at 0.05 s and be gone by 0.15 s. After 1.5 s more, every public static field of
 * SharedResources, including each element of array fields, must be loaded.
 */
package com.belmenex.tikokidsmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the splash, then the menu after 0.1 s; the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private void startsOnSplashThenMenu(DeviceResolution pLayout) throws IllegalAccessException {
        GameDriver driver = GameDriver.launch();
        Scene splash = driver.scene();
        assertEquals(pLayout.GetWidth(), (int) driver.activity.getEngine().getCamera().getWidth());
        assertEquals(pLayout.GetWidth(), (int) splash.getBackground().getSprite().getWidth());
        // 0.05 s, then 0.1 s more, put the two checks on either side of the 0.1 s switch.
        driver.idle(0.05);
        assertSame(splash, driver.scene());
        driver.idle(0.1);
        assertNotSame(splash, driver.scene());
        driver.idle(1.5);
        // This only logs the counts; the asserts below check them.
        System.out.println(pLayout + ": splash, then the menu with "
                + driver.areas(LiteMenuButton.class).size() + " locked and "
                + (driver.scene().getTouchAreas().size()) + " touch areas in all");
        // Five LITE buttons open, five FULL ones locked.
        assertEquals(5, driver.areas(LiteMenuButton.class).size());
        // Every shared image of this layout was found.
        for (Field field : SharedResources.class.getFields()) {
            // get(null) reads static fields only; an instance field here would throw
            // NullPointerException.
            Object value = field.get(null);
            assertNotNull(field.getName(), value);
            if (value instanceof Object[]) {
                for (Object region : (Object[]) value) {
                    assertNotNull(field.getName(), region);
                }
            }
        }
    }

    @Test
    public void low() throws IllegalAccessException {
        startsOnSplashThenMenu(DeviceResolution.LOW);
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void large() throws IllegalAccessException {
        startsOnSplashThenMenu(DeviceResolution.LARGE);
    }
}
