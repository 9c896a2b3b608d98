/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
    public static Font create(FontManager pFontManager, TextureManager pTextureManager,
            int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize) {
        return new Font(pSize);
    }
}
