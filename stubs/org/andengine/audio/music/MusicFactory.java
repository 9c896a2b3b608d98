/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    /** Throws IOException when the asset is missing. */
    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext,
            String pAssetPath) throws IOException {
        pContext.getAssets().open(pAssetPath).close();
        return new Music();
    }
}
