/*
 * Holds the splash texture region for the loading screen. LoadAllResources takes it from
 * SharedResources, ScreenResources wraps it in a sprite background, and CleanAllTextures drops the
 * reference. ScreenResources uses whatever region is held when it is called, so it belongs between
 * the load and the clean.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.res.AssetManager;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameLoading {

	private DeviceResolution pDeviceR;

	private ITextureRegion ItemPicture = null;

	public GameLoading(DeviceResolution DeviceR) {
		pDeviceR = DeviceR;
	}

	public void LoadAllResources(TextureManager TManager, AssetManager AManager) {
		ItemPicture = SharedResources.Splash;
	}

	public void CleanAllAttached() {

	}

	public void CleanAllTextures() {
		ItemPicture = null;
	}

	public SpriteBackground ScreenResources(
			VertexBufferObjectManager vertexBufferObjectManager) {
		return new SpriteBackground(new Sprite(1f, 1f,
				ItemPicture, vertexBufferObjectManager));
	}
}
