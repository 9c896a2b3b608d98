package com.belmenex.tikokidsmemorygame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belmenex.tikokidsmemorygame.util.IabHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives GameActivity as a user does: time on the main looper, touches on its view. */
class GameDriver {
    final ActivityController<GameActivity> controller;
    final GameActivity activity;

    private GameDriver(ActivityController<GameActivity> pController) {
        controller = pController;
        activity = pController.get();
    }

    /** A fresh launch; the statics that a real process would start with are set back first. */
    static GameDriver launch() {
        GameActivity.provider = AppStoreProvider.GOOGLEPLAY;
        GameActivity.mHelperNeedSetup = true;
        for (GameName game : GameName.values()) {
            IabHelper.setPaidForTest(game.GetSKU(), false);
        }
        return relaunch();
    }

    /** A new launch that keeps what the last one stored. */
    static GameDriver relaunch() {
        return new GameDriver(Robolectric.buildActivity(GameActivity.class).setup());
    }

    /** Launches and waits through the splash until the menu's buttons answer. */
    static GameDriver launchToMenu() {
        GameDriver driver = launch();
        driver.idle(2);
        return driver;
    }

    void idle(double pSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
    }

    Scene scene() {
        return activity.getEngine().getScene();
    }

    boolean large() {
        return activity.getEngine().getCamera().getWidth() == DeviceResolution.LARGE.GetWidth();
    }

    /** A camera distance in this layout: LARGE values as given, LOW ones halved. */
    float px(float pLargeValue) {
        return large() ? pLargeValue : pLargeValue / 2;
    }

    /** A tap (down, then up) at a point in camera coordinates, given through the view. */
    void tap(float pX, float pY) {
        touch(MotionEvent.ACTION_DOWN, pX, pY);
        touch(MotionEvent.ACTION_UP, pX, pY);
    }

    void touch(int pAction, float pX, float pY) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Camera camera = activity.getEngine().getCamera();
        float width = view.getWidth() > 0 ? view.getWidth()
                : activity.getResources().getDisplayMetrics().widthPixels;
        float height = view.getHeight() > 0 ? view.getHeight()
                : activity.getResources().getDisplayMetrics().heightPixels;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, pAction,
                pX * width / camera.getWidth(), pY * height / camera.getHeight(), 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap on the middle of a sprite. */
    void tap(Sprite pSprite) {
        tap(pSprite.getSceneX() + pSprite.getWidth() / 2, pSprite.getSceneY() + pSprite.getHeight() / 2);
    }

    /** The registered touch areas that show the given region. */
    List<Sprite> areas(ITextureRegion pRegion) {
        List<Sprite> found = new ArrayList<Sprite>();
        for (Sprite area : scene().getTouchAreas()) {
            if (area.getTextureRegion() == pRegion) {
                found.add(area);
            }
        }
        return found;
    }

    /** The registered touch areas of the given class. */
    <T> List<T> areas(Class<T> pClass) {
        List<T> found = new ArrayList<T>();
        for (Sprite area : scene().getTouchAreas()) {
            if (pClass.isInstance(area)) {
                found.add(pClass.cast(area));
            }
        }
        return found;
    }

    /** Every entity attached under the scene, depth first, of the given class. */
    <T> List<T> attached(Class<T> pClass) {
        List<T> found = new ArrayList<T>();
        collect(scene(), pClass, found);
        return found;
    }

    private static <T> void collect(Entity pEntity, Class<T> pClass, List<T> pFound) {
        for (int i = 0; i < pEntity.getChildCount(); i++) {
            IEntity child = pEntity.getChildByIndex(i);
            if (pClass.isInstance(child)) {
                pFound.add(pClass.cast(child));
            }
            collect((Entity) child, pClass, pFound);
        }
    }
}
