/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of what is shown. A touch goes to its touch areas from the last registered to the
 * first; the first hit area that returns true from onAreaTouched takes it.
 */
public class Scene extends Entity {
    private SpriteBackground mBackground;
    private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private Sprite mBoundTouchArea;

    public SpriteBackground getBackground() {
        return mBackground;
    }

    public void setBackground(SpriteBackground pBackground) {
        mBackground = pBackground;
    }

    public void registerTouchArea(Sprite pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(Sprite pTouchArea) {
        if (mBoundTouchArea == pTouchArea) {
            mBoundTouchArea = null;
        }
        return mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
        mBoundTouchArea = null;
    }

    public List<Sprite> getTouchAreas() {
        return mTouchAreas;
    }

    /** With binding on, MOVE and UP go to the area that took the DOWN. */
    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        int action = pSceneTouchEvent.getAction();
        float x = pSceneTouchEvent.getX();
        float y = pSceneTouchEvent.getY();
        if (mTouchAreaBindingOnActionDownEnabled && action != TouchEvent.ACTION_DOWN
                && mBoundTouchArea != null) {
            Sprite bound = mBoundTouchArea;
            if (action == TouchEvent.ACTION_UP) {
                mBoundTouchArea = null;
            }
            return bound.onAreaTouched(pSceneTouchEvent, x - bound.getSceneX(),
                    y - bound.getSceneY());
        }
        List<Sprite> areas = new ArrayList<Sprite>(mTouchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            Sprite area = areas.get(i);
            if (area.contains(x, y)
                    && area.onAreaTouched(pSceneTouchEvent, x - area.getSceneX(),
                            y - area.getSceneY())) {
                if (mTouchAreaBindingOnActionDownEnabled && action == TouchEvent.ACTION_DOWN) {
                    mBoundTouchArea = area;
                }
                return true;
            }
        }
        return false;
    }
}
