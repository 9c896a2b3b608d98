package com.belmenex.tikokidsmemorygame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belmenex.tikokidsmemorygame.util.IabHelper;

import android.app.Dialog;
import android.widget.Button;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
        reset();
        return relaunch();
    }

    /** The statics that a real process would start with. */
    static void reset() {
        GameActivity.provider = AppStoreProvider.GOOGLEPLAY;
        GameActivity.mHelperNeedSetup = true;
        for (GameName game : GameName.values()) {
            IabHelper.setPaidForTest(game.GetSKU(), false);
        }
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

    /** The first sprite attached under the scene that shows the given region, or null. */
    Sprite shown(ITextureRegion pRegion) {
        for (Sprite sprite : attached(Sprite.class)) {
            if (sprite.getTextureRegion() == pRegion) {
                return sprite;
            }
        }
        return null;
    }

    boolean shows(ITextureRegion pRegion) {
        return shown(pRegion) != null;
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

    /** The menu tile of a game, found at its place in the menu's 5 by 2 grid. */
    Sprite menuButton(GameName pGame) {
        int index = pGame.ordinal();
        float x = px(200 + 210 * (index % 5));
        float y = px(320 + 210 * (index / 5));
        for (Sprite area : scene().getTouchAreas()) {
            if (area.getSceneX() == x && area.getSceneY() == y) {
                return area;
            }
        }
        return null;
    }

    /** The carrots on a game's menu tile: beside them a tile holds its icon (and a name). */
    int menuCarrots(GameName pGame) {
        Sprite button = menuButton(pGame);
        int sprites = 0;
        for (int i = 0; i < button.getChildCount(); i++) {
            if (button.getChildByIndex(i) instanceof Sprite) {
                sprites++;
            }
        }
        return sprites - 1;
    }

    /** Plays a game from the menu: its tile tapped, then the loading screen waited through. */
    void startGame(GameName pGame) {
        tap(menuButton(pGame));
        idle(0.2);
    }

    List<Pexeso> cards() {
        return attached(Pexeso.class);
    }

    /** The cards by their picture: each list is one pair. */
    List<List<Pexeso>> pairs() {
        Map<Integer, List<Pexeso>> byId = new HashMap<Integer, List<Pexeso>>();
        for (Pexeso card : cards()) {
            List<Pexeso> pair = byId.get(card.GetActualItem().GetId());
            if (pair == null) {
                pair = new ArrayList<Pexeso>();
                byId.put(card.GetActualItem().GetId(), pair);
            }
            pair.add(card);
        }
        return new ArrayList<List<Pexeso>>(byId.values());
    }

    /** Waits until the cards answer, then finds every pair with no wrong guess. */
    void playPerfectRound() {
        idle(2.1);
        findAllPairs();
    }

    /** Opens each pair in turn, waiting for each to be found. */
    void findAllPairs() {
        for (List<Pexeso> pair : pairs()) {
            tap(pair.get(0));
            tap(pair.get(1));
            idle(1.5);
        }
    }

    /** Clicks the button of the dialog shown last. */
    void clickDialogButton(String pText) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), pText);
        button.performClick();
    }

    private static View find(View pView, String pText) {
        if (pView instanceof Button && pText.contentEquals(((Button) pView).getText())) {
            return pView;
        }
        if (pView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
                View found = find(((ViewGroup) pView).getChildAt(i), pText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A private field of the app's own code, for what no view shows here (the music's state). */
    static Object field(Object pObject, String pName) {
        try {
            Field field = pObject.getClass().getDeclaredField(pName);
            field.setAccessible(true);
            return field.get(pObject);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
