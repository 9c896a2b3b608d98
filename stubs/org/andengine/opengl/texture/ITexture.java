/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();
}
