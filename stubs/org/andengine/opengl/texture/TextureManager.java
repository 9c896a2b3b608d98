/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

/** Keeps the loaded textures. */
public class TextureManager {
    private final List<ITexture> mLoaded = new ArrayList<ITexture>();

    public void loadTexture(ITexture pTexture) {
        if (!mLoaded.contains(pTexture)) {
            mLoaded.add(pTexture);
        }
    }
}
