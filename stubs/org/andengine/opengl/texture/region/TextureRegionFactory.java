/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {
    public static ITextureRegion extractFromTexture(ITexture pTexture) {
        return new TextureRegion(pTexture.getWidth(), pTexture.getHeight());
    }

    public static TiledTextureRegion extractTiledFromTexture(ITexture pTexture, int pTileColumns,
            int pTileRows) {
        return new TiledTextureRegion(pTexture.getWidth() / pTileColumns,
                pTexture.getHeight() / pTileRows, pTileColumns * pTileRows);
    }
}
