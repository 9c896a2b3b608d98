/*
 * Loads one loading-screen image from the assets and wraps it in a sprite background for the
 * engine's scene. The asset folder is chosen by the device resolution. LoadAllResources must run
 * before ScreenResources, because the background sprite is built from the region that loading
 * stores. CleanAllTextures drops that region again.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

//------------------------------------------------------------------------------------------------
public class Splash {
//------------------------------------------------------------------------------------------------
	private ITextureRegion ItemPicture = null;
	private SpriteBackground bg;
	private DeviceResolution pDeviceR;
//------------------------------------------------------------------------------------------------
	public Splash(DeviceResolution DeviceR){
		pDeviceR = DeviceR;
	}
//------------------------------------------------------------------------------------------------		
    public void LoadAllResources(TextureManager TManager,final AssetManager AManager){
    	
    	
    	String sbpath = pDeviceR.GetSubpath();
    	// The path depends on the subpath the device resolution returns, so each resolution reads
    	// its own copy of the image under Game/.
    	final String ImagePath = "Game/" + sbpath + "/loadingScreen.png";
    	try {
			// The opener does not run here; the texture calls it inside load() below, which reads
			// the asset and uploads it.
			final ITexture itemPicture = new BitmapTexture(TManager, new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
			    return AManager.open(ImagePath);
			}});
			itemPicture.load();
			// If opening or reading the asset throws IOException, the catch leaves ItemPicture
			// unchanged, which is null on a first call.
			ItemPicture = TextureRegionFactory.extractFromTexture(itemPicture);
		} catch (final IOException e) {
		}
    }
    
//------------------------------------------------------------------------------------------------
    public void CleanAllAttached(){

    }
//------------------------------------------------------------------------------------------------
    public void CleanAllTextures(){
    	ItemPicture = null;
    }
//------------------------------------------------------------------------------------------------
    public SpriteBackground ScreenResources(VertexBufferObjectManager vertexBufferObjectManager){  	
    	// The sprite sits at (1,1) and takes the region's own size; each call builds and stores a
    	// new background.
    	bg = new SpriteBackground(new Sprite(1,1, ItemPicture, vertexBufferObjectManager));
		return bg;
    }
//------------------------------------------------------------------------------------------------
}
