/*
 * Builds a double-tap confirm control from an earth sprite with a rotating flag sprite centred on
 * it. Only the earth sprite takes touches. A release there either arms the control, which shows a
 * toast and starts a two-second engine timer that disarms it, or, if the control is already armed,
 * calls Newshopping.DisposeAll and then the listener's MoveEntity. Callers attach both sprites to
 * an entity and register the touch area on a scene as two separate steps. The context must be a
 * GameActivity.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EarthButton   {

	private boolean touched;
	private Context pContext;
	private Sprite earthSprite;
	private Sprite flagSprite;
	private Engine mEngine;
	private MainMenuController pListener;
	public EarthButton(int xPosition, int yPosition, ITextureRegion earth, ITextureRegion flags, 
			VertexBufferObjectManager pvertexBufferObjectManager, Engine mengine, Context context, MainMenuController listener) 
	{
		pListener = listener;
		earthSprite = new Sprite(xPosition, yPosition, earth, pvertexBufferObjectManager )
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					Touched();
				}
				return true;
			}
		};
		// Centres the flag on the earth: with a 200-wide earth and a 50-wide flag at x=10, the
		// flag sits at 10+100-25=85.
		flagSprite = new Sprite(xPosition + (earth.getWidth()/2) - (flags.getWidth()/2),
				yPosition + (earth.getHeight()/2) - (flags.getHeight()/2), flags, pvertexBufferObjectManager);
		// Turns from 0 to 360 degrees over 100 seconds and repeats without end.
		flagSprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(100, 0, 360)));
		touched = false;
		pContext = context;
		mEngine = mengine;
	}
	public void AttachToEntity(Entity e)
	{
		e.attachChild(earthSprite);
		e.attachChild(flagSprite);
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
			// first tap only shows a hint; a second tap within the timer confirms
			((GameActivity)pContext).runOnUiThread(new Runnable() {
			     public void run() {
			    	 Toast.makeText(pContext, pContext.getResources().getString(R.string.parent_con_message), Toast.LENGTH_SHORT).show();
			     }
			});
			StartTimer();
		}
		else
		{			
			touched = false;
			Newshopping.DisposeAll();
			pListener.MoveEntity();
		}
	}
	private void StartTimer()
	{
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
        {
			public void onTimePassed(TimerHandler pTimerHandler) {
			    EarthButton.this.ResetState();
			    EarthButton.this.mEngine.unregisterUpdateHandler(pTimerHandler);
			}
        }));
	}
	public void RegisterTouchArea(Scene scene)
	{
		// Only the earth sprite is registered, so taps on the overlaid flag are not handled here.
		scene.registerTouchArea(earthSprite);
	}
}
