/*
 * A sprite that opens a web address only after two taps. The first release on the sprite sets the
 * touched flag, shows a short toast and starts a one-second engine timer that clears the flag. A
 * second release before the timer fires clears the flag and launches a VIEW intent for the stored
 * URL. The touched flag is the only shared state, written by touch handling and by the timer
 * callback. The context must be a GameActivity, because the toast is posted through its UI thread.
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

public class DoubleClickButton  extends Sprite {
	private boolean touched = false;
	private Engine mEngine;
	private Context pContext;
	private String WebUrl;
	public DoubleClickButton(int xPosition, int yPosition, ITextureRegion engineTextureRegion, 
			VertexBufferObjectManager pvertexBufferObjectManager, Engine mengine, Context context, String weburl) 
	{
		super(xPosition, yPosition, engineTextureRegion, pvertexBufferObjectManager );
		pContext = context;
		mEngine = mengine;
		WebUrl = weburl;
	}
	public boolean GetState()
	{
		return touched;
	}
	public void ResetState()
	{
		touched = false;
	}
	public void Touched()
	{
		if (touched == false)
		{
			touched = true;
			((GameActivity)pContext).runOnUiThread(new Runnable() {
			     public void run() {
			    	 Toast.makeText(pContext, pContext.getResources().getString(R.string.social), Toast.LENGTH_SHORT).show();
			     }
			});
			StartTimer();
		}
		else
		{			
			touched = false;
			pContext.startActivity(new Intent("android.intent.action.VIEW",Uri.parse(WebUrl)));
		}
	}
	private void StartTimer()
	{
		mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback()
        {
			public void onTimePassed(TimerHandler pTimerHandler) {
			    DoubleClickButton.this.ResetState();
			    // Each first tap registers a new handler, so this one removes itself once it has
			    // fired.
			    DoubleClickButton.this.mEngine.unregisterUpdateHandler(pTimerHandler);
			}
        }));
	}
	public void AttachToScene(Scene scene)
	{
		scene.attachChild(DoubleClickButton.this);
		// Registering the touch area is what routes touches to onAreaTouched; attaching the sprite
		// only draws it.
		scene.registerTouchArea(DoubleClickButton.this);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{
			Touched();		
		}
		// Every action is reported as handled, but only ACTION_UP advances the tap state.
		return true;
	}
}
