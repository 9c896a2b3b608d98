/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A game activity: onCreate builds the engine, a plain view, the resources and the first scene.
 * While the activity is resumed a handler on the main looper updates the engine about 60 times a
 * second; the view hands its touches to the current scene in camera coordinates.
 */
public abstract class SimpleBaseGameActivity extends Activity {
    private static final long TICK_MILLIS = 16;

    protected Engine mEngine;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mGameRunning;
    private long mLastTickMillis;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float seconds = (now - mLastTickMillis) / 1000f;
            mLastTickMillis = now;
            // The update here runs on the main thread from a handler, whereas AndEngine runs
            // engine updates on its own update thread.
            mEngine.onUpdate(seconds);
            mHandler.removeCallbacks(this);
            if (mGameRunning) {
                mHandler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        // This view draws nothing, unlike AndEngine's render surface view, which draws the scene
        // with OpenGL ES.
        setContentView(new RenderView(this));
        // Resources and the first scene are made directly in onCreate here, whereas AndEngine
        // makes them once its GL surface has been created.
        onCreateResources();
        mEngine.setScene(onCreateScene());
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseGame();
    }

    public void onResumeGame() {
        if (!mGameRunning) {
            mGameRunning = true;
            mLastTickMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, TICK_MILLIS);
        }
    }

    public void onPauseGame() {
        mGameRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public Engine getEngine() {
        return mEngine;
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public SoundManager getSoundManager() {
        return mEngine.getSoundManager();
    }

    public MusicManager getMusicManager() {
        return mEngine.getMusicManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    /** Shows nothing; turns its touches into camera coordinates, the camera stretched over it. */
    private class RenderView extends View {
        RenderView(Context pContext) {
            super(pContext);
        }

        @Override
        public boolean onTouchEvent(MotionEvent pEvent) {
            int action = pEvent.getActionMasked();
            if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_MOVE) {
                return false;
            }
            Camera camera = mEngine.getCamera();
            float width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            float height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
            mEngine.onTouchEvent(new TouchEvent(action, pEvent.getX() * camera.getWidth() / width,
                    pEvent.getY() * camera.getHeight() / height));
            return true;
        }
    }
}
