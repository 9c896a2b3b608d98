/*
 * Static helpers that load a texture region, a one-row tiled region or a sound from the app's
 * assets through AndEngine managers. Each loader catches IOException, logs it through Debug and
 * returns null, so callers must check the result.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

//------------------------------------------------------------------------------------------------
public class Utilities {
//------------------------------------------------------------------------------------------------	
	public static ITextureRegion LoadITextureRegion(final String ImagePath,TextureManager TManager, final AssetManager AManager){
    	
		// Stays null unless both load and extraction succeed.
		ITextureRegion returnValue = null;
    	
    	try {
			// Each call creates and loads a new texture, even for a path loaded before; the opener
			// runs inside load() below.
			final ITexture itemPicture = new BitmapTexture(TManager, new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
			    return AManager.open(ImagePath);
			}});
			itemPicture.load();
			returnValue = TextureRegionFactory.extractFromTexture(itemPicture);
		} catch (final IOException e) {
			Debug.e(e);
		}
    	
    	return returnValue;
    	
    }
//------------------------------------------------------------------------------------------------
	public static TiledTextureRegion LoadTiledTextureRegion(final String ImagePath,TextureManager TManager, final AssetManager AManager, int columns){
    	
		TiledTextureRegion returnValue = null;
    	
    	try {
			final ITexture itemPicture = new BitmapTexture(TManager, new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
			    return AManager.open(ImagePath);
			}});
			itemPicture.load();
			// Cuts the image into columns equal-width tiles in a single row; for example, columns
			// 4 on a 400-pixel-wide image gives four 100-pixel tiles.
			returnValue = TextureRegionFactory.extractTiledFromTexture(itemPicture, columns, 1);
		} catch (final IOException e) {
			Debug.e(e);
		}
    	
    	return returnValue;
    	
    }
    
//------------------------------------------------------------------------------------------------
    public static Sound LoadSound(SoundManager SManager, String Path, Context pContext){
    	
    	
    	Sound ItemSound = null;
    	
    	try {
			// Path is handed unchanged to SoundFactory, which reads it from the assets through the
			// given context.
			ItemSound = SoundFactory.createSoundFromAsset(SManager, pContext, Path);
		} catch (final IOException e) {
			Debug.e(e);
		}

    	return ItemSound;
    }

}
