/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A tiled sprite whose tile changes as time passes, frame by frame. */
public class AnimatedSprite extends TiledSprite {
    public static final int LOOP_CONTINUOUS = -1;

    private long[] mFrameDurations;
    private int[] mFrames;
    private int mLoopCount;
    private int mRemainingLoopCount;
    private IAnimationListener mListener;
    private boolean mAnimationRunning;
    private boolean mAnimationStartedFired;
    private int mFrameIndex;
    private long mFrameElapsedMillis;
    private float mPendingMillis;

    public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop) {
        animate(pFrameDurations, pFrames, pLoop ? LOOP_CONTINUOUS : 1, null);
    }

    public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop,
            IAnimationListener pAnimationListener) {
        animate(pFrameDurations, pFrames, pLoop ? LOOP_CONTINUOUS : 1, pAnimationListener);
    }

    /** Plays the frames pLoopCount times (LOOP_CONTINUOUS: for ever). */
    public void animate(long[] pFrameDurations, int[] pFrames, int pLoopCount,
            IAnimationListener pAnimationListener) {
        if (pFrameDurations.length != pFrames.length) {
            throw new IllegalArgumentException("One duration per frame is needed");
        }
        mFrameDurations = pFrameDurations;
        mFrames = pFrames;
        mLoopCount = pLoopCount;
        mRemainingLoopCount = pLoopCount;
        mListener = pAnimationListener;
        mFrameIndex = 0;
        mFrameElapsedMillis = 0;
        mPendingMillis = 0;
        mAnimationStartedFired = false;
        mAnimationRunning = true;
        setCurrentTileIndex(mFrames[0]);
    }

    /**
     * This override never calls super.onManagedUpdate, unlike AndEngine's AnimatedSprite, which
     * calls it first on every update, before it steps the animation.
     */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (!mAnimationRunning) {
            return;
        }
        IAnimationListener listener = mListener;
        if (!mAnimationStartedFired) {
            mAnimationStartedFired = true;
            if (listener != null) {
                listener.onAnimationStarted(this, mLoopCount);
            }
        }
        mPendingMillis += pSecondsElapsed * 1000;
        long elapsed = (long) mPendingMillis;
        mPendingMillis -= elapsed;
        mFrameElapsedMillis += elapsed;
        while (mAnimationRunning && mListener == listener
                && mFrameElapsedMillis >= mFrameDurations[mFrameIndex]) {
            mFrameElapsedMillis -= mFrameDurations[mFrameIndex];
            int oldFrameIndex = mFrameIndex;
            if (mFrameIndex + 1 < mFrames.length) {
                mFrameIndex++;
            } else {
                if (mRemainingLoopCount != LOOP_CONTINUOUS) {
                    mRemainingLoopCount--;
                }
                if (listener != null) {
                    listener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
                }
                if (mRemainingLoopCount == 0) {
                    mAnimationRunning = false;
                    if (listener != null) {
                        listener.onAnimationFinished(this);
                    }
                    return;
                }
                mFrameIndex = 0;
            }
            setCurrentTileIndex(mFrames[mFrameIndex]);
            if (listener != null) {
                listener.onAnimationFrameChanged(this, oldFrameIndex, mFrameIndex);
            }
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
                int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
                int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
