/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.opengl.font;

/** Nothing is drawn here: a font only keeps its size. */
public class Font {
    private final float mSize;

    public Font(float pSize) {
        mSize = pSize;
    }

    public void load() {
    }
}
