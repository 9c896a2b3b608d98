/*
 * A sprite button that needs two taps before it opens a web page. The first tap shows a toast and
 * arms the button; a second tap within about one second starts a browser view intent. A one-second
 * engine timer disarms the button again. The touched flag is the state shared by the touch
 * handling and that timer.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//------------------------------------------------------------------------------------------------
public class WebLogoButton extends Sprite{
//------------------------------------------------------------------------------------------------
	private boolean touched = false;
	private Engine mEngine;
	private Context pContext;
//------------------------------------------------------------------------------------------------
	public WebLogoButton(int xPosition, int yPosition, ITextureRegion texture, VertexBufferObjectManager pvertexBufferObjectManager,Engine mengine, Context context) {
		super(xPosition, yPosition, texture , pvertexBufferObjectManager);
		pContext = context;
		mEngine = mengine;
	}
//------------------------------------------------------------------------------------------------
	public boolean GetState(){
		return touched;
	}
//------------------------------------------------------------------------------------------------
	public void ResetState(){
		touched = false;
	}
//------------------------------------------------------------------------------------------------	
	public void Touched(){
		// The toast is posted with runOnUiThread, so the context must be a GameActivity for the
		// cast to hold.
		if (touched == false)
			{
			touched = true;
			
			((GameActivity)pContext).runOnUiThread(new Runnable() {
				@Override
		        public void run() {
					Toast.makeText(pContext, pContext.getResources().getString(R.string.parent_web_msg), Toast.LENGTH_SHORT).show();
		        }
			});
			
			StartTimer();
			}
		else
			{
				// A second tap while armed disarms the button and opens the page with ACTION_VIEW
				// through the stored context.
				touched = false;
				pContext.startActivity(new Intent(Intent.ACTION_VIEW, 
			            Uri.parse("http://www.games-studio.example/")));
					
			}
	}
//------------------------------------------------------------------------------------------------
	private void StartTimer(){
		// Each arming registers its own one-shot handler, which disarms the button and unregisters
		// itself after one second. A handler left from an earlier arming can still fire and reset
		// the flag.
		mEngine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback(){
			
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler) {
		        ResetState();
		        mEngine.unregisterUpdateHandler(pTimerHandler);
		    }
		}));   
	}
//------------------------------------------------------------------------------------------------
	public void AttachToScene(Scene scene){
		scene.attachChild(this);
		scene.registerTouchArea(this);	
 	}
//------------------------------------------------------------------------------------------------
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	   // Only the finger lifting acts, so a press and release counts once; returning true claims
	   // every touch on this area.
	   if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
		   Touched();
	   }
	   return true;
	   
	}   

//------------------------------------------------------------------------------------------------
}
