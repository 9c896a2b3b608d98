/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.engine.camera;

/** The part of the scene that the view shows, stretched over it. */
public class Camera {
    private final float mWidth;
    private final float mHeight;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
