/*
 * Holds one memory-game card: its picture region, a shared cover tiled region, a sound id prepared
 * in MySoundPool, an id, and a board position in the public fields pX and pY. One constructor
 * loads the picture from an asset path into its own texture, and the other takes a region that is
 * already loaded. getItemPicture fails with MissingResourceException when no picture is held.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;

import org.andengine.audio.sound.SoundManager;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class Item {
	private ITextureRegion ItemPicture = null;
	private TiledTextureRegion Cover;
	private int ItemSound;
	private int ID;
	public int pX;
	public int pY;

	// picture loaded from an asset path
	public Item(String ImagePath, String SoundPath, TextureManager TManager,
			final AssetManager AManager, SoundManager SManager,
			Context pContext, TiledTextureRegion cover, int id, int px, int py) {
		// The try also covers the field setup, but only texture loading throws IOException. On
		// failure ItemPicture stays null and the sound is still prepared, so the error shows up
		// later in getItemPicture.
		try {

			pX = px;
			pY = py;
			ID = id;
			Cover = cover;
			ITexture itemPicture = new BitmapTexture(TManager,
					new IInputStreamOpener() {

						@Override
						public InputStream open() throws IOException {
							return AManager.open(ImagePath);
						}
					});
			itemPicture.load();
			// The region spans the whole loaded texture.
			ItemPicture = TextureRegionFactory.extractFromTexture(itemPicture);

		} catch (IOException e) {

		}
		ItemSound = MySoundPool.prepareSoundFile(SoundPath, pContext);
	}

	// picture given as an already loaded texture region
	public Item(ITextureRegion Image, String SoundPath,
			TextureManager TManager, final AssetManager AManager,
			SoundManager SManager, Context pContext, TiledTextureRegion cover,
			int id, int px, int py) {
		pX = px;
		pY = py;
		ID = id;
		Cover = cover;
		ItemPicture = Image;
		ItemSound = MySoundPool.prepareSoundFile(SoundPath, pContext);
	}

	public ITextureRegion getItemPicture() {
		if (ItemPicture == null) {
			// Unchecked, with null message, class name and key.
			throw new MissingResourceException(null, null, null);
		}
		return ItemPicture;
	}

	public void setItemPicture(ITextureRegion itemPicture) {
		ItemPicture = itemPicture;
	}

	public int GetId() {
		return ID;
	}

	public TiledTextureRegion getCoverPicture() {
		return Cover;
	}

	public int GetSound() {
		return ItemSound;
	}

}
