/*
 * Shows the end-of-game reward screen. A background with a spinning sun and a hamster slides in
 * from the right, then one to three carrots pop in with a sound, the count set by the score. The
 * rating is saved through ScoreData, and a full-screen touch area appears that goes back to the
 * menu. LoadAllResources must run before PopulateToScene, which reads the textures, sound ids and
 * context it stores. PopulateToScene in turn stores the scene and buffer manager that the delayed
 * createEmptySprite needs.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

//------------------------------------------------------------------------------------------------
public class WinningController {
//------------------------------------------------------------------------------------------------	
		private ITextureRegion carrotTexture;
	    private ITextureRegion winningTexture;
	    private ITextureRegion hamster;
	    private ITextureRegion Sun;
	    private ITextureRegion empty =null;
	    private Sprite carrot1;
	    private Sprite carrot2;
	    private Sprite carrot3;
	    /**
	     * pscene and pvertexBufferObjectManager are set in PopulateToScene and read later by
	     * createEmptySprite when its timer fires.
	     */
	    private Scene pscene;
	    private Context mContext;
	    private int Wind;
	    private int Fanfara;
	    private Sprite BGpicture;
		private Sprite EmptySprite;
		private Sprite SunSprite;
		private Engine mEngine;
		private DeviceResolution pDeviceR;
		private VertexBufferObjectManager pvertexBufferObjectManager;
		//------------------------------------------------------------------------------------------------
		private List<LoadNewSceneInterface> listeners = new ArrayList<LoadNewSceneInterface>();
		//------------------------------------------------------------------------------------------------
	    public WinningController(Engine engine, DeviceResolution DeviceR){
	    	mEngine = engine;
	    	pDeviceR = DeviceR;
	    }
	    //------------------------------------------------------------------------------------------------
	    public void LoadAllResources(TextureManager TManager,SoundManager SManager,Context pContext,AssetManager AManager){
	    	
	    	// The context is kept for the menu tap, which casts it to GameActivity.
	    	mContext = pContext;

	    	// Textures are taken as references from SharedResources; TManager and AManager go
	    	// unused here.
	    	carrotTexture = SharedResources.carrotTexture;
	    	winningTexture = SharedResources.winningTexture;
	    	hamster = SharedResources.hamster;
	    	Sun = SharedResources.Sun;
	    	empty = SharedResources.empty;
	    	
	    	// Sound ids come from MySoundPool and are played later by id through
	    	// PlaySpecificSound.
	    	Wind = LoadSound("Game/audio/wind.ogg",pContext);
	    	Fanfara = LoadSound("Game/audio/fanfara.ogg",pContext);
	    }
	  //------------------------------------------------------------------------------------------------
	    public void CleanAllAttached(){
	    
	    }
	    //------------------------------------------------------------------------------------------------
	    public void CleanAllTextures(){
	    	// Only the background, hamster and sun regions are dropped; carrotTexture and empty
	    	// are kept.
	    	winningTexture = null;
	    	hamster = null;
	    	Sun = null;
	    }
	  //------------------------------------------------------------------------------------------------
		private ITextureRegion LoadITextureRegion(TextureManager TManager, final AssetManager AManager,final String Path){
	    	
			ITextureRegion returnValue = null;
	    	
	    	try {
				final ITexture itemPicture = new BitmapTexture(TManager, new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
				    return AManager.open(Path);
				}});
				itemPicture.load();
				returnValue = TextureRegionFactory.extractFromTexture(itemPicture);
			} catch (final IOException e) {
			}
	    	
	    	return returnValue;
	    	
	    }
	  //------------------------------------------------------------------------------------------------
	    private int LoadSound(String Path,Context pContext){
	    	
	    	return MySoundPool.prepareSoundFile(Path, pContext);
	    }
	    //------------------------------------------------------------------------------------------------
	    private void createEmptySprite() {
	        
	    	// The sprite covers the whole device width and height, so a release anywhere resets
	    	// the sound pool and loads the menu scene; returning true consumes every touch.
	    	EmptySprite = new Sprite(0, 0, pDeviceR.GetWidth(), pDeviceR.GetHeight(), empty, pvertexBufferObjectManager){
			    @Override
			    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			    	
			    	Log.e("here","hehr");
			    	MySoundPool.Reset();
					((GameActivity) mContext).loadNewScene(SceneType.MENU);
			    	
			    }
			    return true;
			    
			   }   }; pscene.attachChild(EmptySprite); pscene.registerTouchArea(EmptySprite);
	    }
	    //------------------------------------------------------------------------------------------------
	    public void PopulateToScene(int MaxScreenWidth, Scene scene, VertexBufferObjectManager vertexBufferObjectManager, int score,int NumberOfPairs,Context context, GameName name){
	    	
	    	pvertexBufferObjectManager = vertexBufferObjectManager;
	    	pscene = scene;
	    	
	    	MySoundPool.PlaySpecificSound(Fanfara);
	    	
	    	// The background starts at x = MaxScreenWidth, just past the right edge, and
	    	// PerformBackgroundAnimation slides it to (0,0).
	    	BGpicture = new Sprite(MaxScreenWidth,0,winningTexture,vertexBufferObjectManager);
	    	
	        Sprite HamsterSprite;
	        
	        // The positions given are for LARGE; other resolutions use half values, so the sun at
	        // (300,150) becomes (150,75).
	        if (pDeviceR == DeviceResolution.LARGE){
	        	SunSprite = new Sprite(300, 150,Sun, vertexBufferObjectManager);
	        	HamsterSprite = new Sprite(409, 180,hamster, vertexBufferObjectManager);
	        }else{
	        	SunSprite = new Sprite(150, 75,Sun, vertexBufferObjectManager);
	        	HamsterSprite = new Sprite(204, 90,hamster, vertexBufferObjectManager);
	        }
	        
	        // The sun grows from 1 to 3 times its size in 0.1 s and turns a full circle every 40
	        // s, looping forever.
	        SunSprite.registerEntityModifier(new ScaleModifier(0.1f, 1f, 3f, 1f, 3f));
	        SunSprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(40, 0, 360)));

	        
	        // Children are placed relative to BGpicture, so they move with it during the slide.
	        BGpicture.attachChild(SunSprite);
	        BGpicture.attachChild(HamsterSprite);
	        
	        // Small-screen carrot positions are halved in integer division, so 473/2 gives 236.
	        if (pDeviceR == DeviceResolution.LARGE)
	        	carrot1 = new Sprite(462, 473,carrotTexture, vertexBufferObjectManager);
	        else
	        	carrot1 = new Sprite(462 / 2, 473 / 2, carrotTexture, vertexBufferObjectManager);
	        
	        // The first carrot is always given. Delays of 1, 1.5 and 2 s make the carrots appear
	        // one after another.
	        PerformCarrotAnimation(carrot1,1f);
	        BGpicture.attachChild(carrot1);
	        
	        
	        
	        // A lower score earns more carrots: at most 8 per pair gives 2 and at most 4 per pair
	        // gives 3. With 6 pairs, score 30 passes the 48 limit but not the 24 limit, so the
	        // rating is 2; score 20 gives 3.
	        int rating = 1;
	        
	        if (score <= NumberOfPairs * 8)
	        {
	        	if (pDeviceR == DeviceResolution.LARGE)
	        	carrot2 = new Sprite(589, 487,carrotTexture, vertexBufferObjectManager);
	        	else
	        	carrot2 = new Sprite(589 / 2, 487 / 2,carrotTexture, vertexBufferObjectManager);	
	        	
	        	PerformCarrotAnimation(carrot2,1.5f);
	        	BGpicture.attachChild(carrot2);
	        	rating = 2;
	        }
	        
	        if (score <= NumberOfPairs * 4)
	        {
	        	if (pDeviceR == DeviceResolution.LARGE)
	        	carrot3 = new Sprite(708, 486,carrotTexture, vertexBufferObjectManager);
	        	else
	        	carrot3 = new Sprite(708 / 2, 486 / 2,carrotTexture, vertexBufferObjectManager);	
	        	
	        	PerformCarrotAnimation(carrot3,2f);
	        	BGpicture.attachChild(carrot3);
	        	rating = 3;
	        }
	        
	        
	        // The exit touch area is only added after 1.5 s, so taps in the first 1.5 s do not
	        // leave the screen.
	        mEngine.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback()
	        {
	            @Override
	            public void onTimePassed(final TimerHandler pTimerHandler)
	            {        
	                createEmptySprite();
	                mEngine.unregisterUpdateHandler(pTimerHandler);
	            }
	        }));
	        
	        
	        // The rating, from 1 to 3, is saved under this game name before the background is
	        // attached.
	        ScoreData.WriteData(context, name, rating);
	        
	        scene.attachChild(BGpicture);
	        PerformBackgroundAnimation(BGpicture);
	    }
	  //------------------------------------------------------------------------------------------------
	    private void PerformCarrotAnimation(final Sprite pCarrot, float animationTimeOut){
	    	

	    	// A zero-length scale to 0 hides the carrot at once, until its timer fires.
	    	pCarrot.registerEntityModifier(new ScaleModifier(0.0f, 1f, 0f, 1.f, 0f));
	    	
	    	// When the delay passes, the wind sound plays, the one-shot handler unregisters
	    	// itself, and the carrot pops from 0 to 1.4 in 0.3 s before settling to 1 in 0.2 s.
	    	mEngine.registerUpdateHandler(new TimerHandler(animationTimeOut, new ITimerCallback()
	        {
	            @Override
	            public void onTimePassed(final TimerHandler pTimerHandler)
	            {
	            	MySoundPool.PlaySpecificSound(Wind);
	                mEngine.unregisterUpdateHandler(pTimerHandler);
	                
	                pCarrot.registerEntityModifier(new SequenceEntityModifier
	    	        		(new ScaleModifier(0.3f, 0f, 1.4f, 0f, 1.4f)
	    	        		,new ScaleModifier(0.2f, 1.4f, 1.f, 1.4f, 1.f)));
	            }
	        }));
	    	
	    	
	        
	    }
	  //------------------------------------------------------------------------------------------------
	    private void PerformBackgroundAnimation(Sprite SpriteToAnimate){
	    	// Moves the sprite from wherever it is to (0,0) in 0.3 s, here from x =
	    	// MaxScreenWidth.
	    	SpriteToAnimate.registerEntityModifier(new MoveModifier(0.3f, SpriteToAnimate.getX(), 0, SpriteToAnimate.getY(), 0));       
	    }
	  //------------------------------------------------------------------------------------------------
	    
		//------------------------------------------------------------------------------------------------
		public void addListener(LoadNewSceneInterface toAdd) {
			listeners.add(toAdd);
			}
		//------------------------------------------------------------------------------------------------
		public void removeListener(LoadNewSceneInterface toRemove) {
			listeners.remove(toRemove);
		}
		//------------------------------------------------------------------------------------------------	
}
