/*
 * Shows a shop overlay over a given scene and drives the in-app purchase of one game. All state is
 * static, so at most one overlay exists at a time. CreateNewshopping first calls DisposeAll,
 * records the game, context, helper and scene, then attaches a logo, a buy button when billing is
 * ready, a store-page button, a cancel button and an arrow placed for the game. The buy button
 * arms a two-second guard in StartTimer and calls OnInAppClicked, which launches the purchase flow
 * and, on a verified result, records the purchase and reloads the menu scene.
 */
package com.belmenex.tikokidsmemorygame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belmenex.tikokidsmemorygame.util.IabHelper;
import com.belmenex.tikokidsmemorygame.util.IabResult;
import com.belmenex.tikokidsmemorygame.util.Purchase;

import java.security.SecureRandom;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

	public class Newshopping {
	private static Sprite arrow = null;
	static GameName pgame;
	private static Sprite logo;
	private static Sprite oneshop;
	private static Sprite fiveshop;
	private static Sprite cancel;
	private static Scene pscene;
	static IabHelper mHelper;
	static Context pContext;
	/**
	 * True while a purchase launch is inside its two-second guard; buy taps are ignored until
	 * StartTimer's handler clears it.
	 */
	private static boolean doubleclicked = false;
	private static String UriAddr = "market://details?id=com.belmenex.tikokidsmemorygame.full";
	static String RandomString;
	static String User;
	private boolean visible = false;
	/** This function creates the shop overlay on the given scene.
	 * 
	 */
	public static void CreateNewshopping(DeviceResolution DeviceR, GameName game, final VertexBufferObjectManager vertexBufferObjectManager, Scene scene, IabHelper pHelper, Context mContext, final Engine mEngine) {
		// Removes any overlay still attached from an earlier call before the static sprite fields
		// are overwritten.
		DisposeAll();
		pgame = game;
		pContext = mContext;
		mHelper = pHelper;
		pscene = scene;
		
		if(DeviceR == DeviceResolution.LARGE)
		{
			logo = new Sprite(10, 2, SharedResources.logothreethree,
					vertexBufferObjectManager);
			scene.attachChild(logo);		
			
			// The buy button is added only when a helper was passed and GameActivity does not
			// report that billing still needs setting up; otherwise oneshop stays null and
			// DisposeAll skips it.
			if(pHelper != null && !GameActivity.mHelperNeedSetup)
			{
				oneshop = new Sprite(153, 63, SharedResources.oneshop,
						vertexBufferObjectManager) {
							@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						// The guard is armed before the flow starts, so a second tap within the
						// same two seconds does nothing.
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !doubleclicked) {
							StartTimer(mEngine);
							OnInAppClicked();
						}
						return true;
					}
				};
				scene.attachChild(oneshop);
				scene.registerTouchArea(oneshop);
			}
			
			fiveshop = new Sprite(541, 63, SharedResources.fiveshop,
					vertexBufferObjectManager) {

				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						// Opens the store listing in UriAddr through an ACTION_VIEW intent, even
						// when billing is not ready.
						pContext.startActivity(new Intent(
								Intent.ACTION_VIEW, Uri
										.parse(UriAddr)));
					}
					return true;
				}
			};
			scene.attachChild(fiveshop);
			scene.registerTouchArea(fiveshop);
			
			cancel = new Sprite(928, 91, SharedResources.cancel,
					vertexBufferObjectManager) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						DisposeAll();
					}
					return true;
				}

			};
			scene.attachChild(cancel);
			scene.registerTouchArea(cancel);
			// Places the arrow over the chosen category's tile; only these five games have a
			// position.
			switch(game)
			{
				case LETTERS:
					arrow  = new Sprite(177, 238, SharedResources.arrow,vertexBufferObjectManager);
					break;	
				case SWEETS:
					arrow  = new Sprite(392, 265, SharedResources.arrow,vertexBufferObjectManager);
					break;	
				case SEAWORLD:
					arrow  = new Sprite(604, 269, SharedResources.arrow,vertexBufferObjectManager);
					break;	
				case NATURE:
					arrow  = new Sprite(811, 291, SharedResources.arrow,vertexBufferObjectManager);
					break;	
				case MIXTURE:
					arrow  = new Sprite(1022, 246, SharedResources.arrow,vertexBufferObjectManager);
					break;
			}
			scene.attachChild(arrow);	
		}
		else
		{
			// Small screens use the same layout at about half the large-screen coordinates, for
			// example the buy button at 76,31 instead of 153,63.
			logo = new Sprite(5, 1, SharedResources.logothreethree,
					vertexBufferObjectManager);
			scene.attachChild(logo);		
			
			if(pHelper != null && !GameActivity.mHelperNeedSetup)
			{
				oneshop = new Sprite(76, 31, SharedResources.oneshop,
						vertexBufferObjectManager) {
							@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !doubleclicked) {
							StartTimer(mEngine);
							OnInAppClicked();
						}
						return true;
					}
				};
				scene.attachChild(oneshop);
				scene.registerTouchArea(oneshop);
			}
			
			fiveshop = new Sprite(270, 31, SharedResources.fiveshop,
					vertexBufferObjectManager) {

				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						pContext.startActivity(new Intent(
								Intent.ACTION_VIEW, Uri
										.parse(UriAddr)));
					}
					return true;
				}
			};
			scene.attachChild(fiveshop);
			scene.registerTouchArea(fiveshop);
			
			cancel = new Sprite(464, 45, SharedResources.cancel,
					vertexBufferObjectManager) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						DisposeAll();
					}
					return true;
				}

			};
			scene.attachChild(cancel);
			scene.registerTouchArea(cancel);

			switch(game)
			{
				case LETTERS:
					arrow  = new Sprite(88, 119, SharedResources.arrow,vertexBufferObjectManager);
					break;	
				case SWEETS:
					arrow  = new Sprite(196, 132, SharedResources.arrow,vertexBufferObjectManager);
					break;	
				case SEAWORLD:
					arrow  = new Sprite(302, 134, SharedResources.arrow,vertexBufferObjectManager);
					break;	
				case NATURE:
					arrow  = new Sprite(405, 145, SharedResources.arrow,vertexBufferObjectManager);
					break;	
				case MIXTURE:
					arrow  = new Sprite(511, 123, SharedResources.arrow,vertexBufferObjectManager);
					break;
			}
			scene.attachChild(arrow);
		}
	}
	
	private static void StartTimer(final Engine mEngine)
	{
		// Set before the timer is registered so the guard applies from this tap on; the handler
		// unregisters itself and clears it two seconds later.
		doubleclicked = true;
        mEngine.registerUpdateHandler(new TimerHandler(2, new ITimerCallback()
           {                      
               public void onTimePassed(final TimerHandler pTimerHandler)
               {
            	   mEngine.unregisterUpdateHandler(pTimerHandler);
            	   doubleclicked = false;
               }
           }));
	}
	
	/**
	 * Removes the shop sprites from the scene and resets them
	 */
	public static void DisposeAll()
	{
		// Acts only when the scene and every sprite but oneshop are present, so a repeated call
		// does nothing; oneshop is checked on its own because it may never have been created.
		if(pscene != null && cancel != null&& fiveshop != null&& arrow != null&& logo != null)
		{
		// Touch areas are unregistered first, then sprites are detached and disposed, and all
		// fields are nulled so the next CreateNewshopping starts afresh.
		pscene.unregisterTouchArea(cancel);
		if(oneshop != null)
			pscene.unregisterTouchArea(oneshop);
		pscene.unregisterTouchArea(fiveshop);
		pscene.detachChild(arrow);
		pscene.detachChild(logo);
		if(oneshop != null)
			pscene.detachChild(oneshop);
		pscene.detachChild(fiveshop);
		pscene.detachChild(cancel);
		arrow.dispose();
		logo.dispose();
		if(oneshop != null)
			oneshop.dispose();
		fiveshop.dispose();
		cancel.dispose();
		pscene = null;
		cancel = null;
		oneshop  = null;
		fiveshop = null;
		arrow  = null;
		logo = null;
		}
	}


	public static void OnInAppClicked(){
    	// The developer payload is a new random long as text followed by the user ID; both are
    	// kept in static fields so the purchase callback can compare against them.
    	long randomNumber = new SecureRandom().nextLong();
    	RandomString = String.valueOf(randomNumber);
    	User = UserInfo.GetUserID(pContext);
    	// With no helper while setup is still pending, only a slow-connection toast is shown and
    	// no flow is launched.
    	if (GameActivity.mHelperNeedSetup && mHelper == null) {
    		((GameActivity) pContext).runOnUiThread(new Runnable() {
    		      public void run() {
    			 Toast.makeText(pContext, pContext.getString(R.string.slowinternet), Toast.LENGTH_SHORT).show();}});
    		return;
    	}
    	((GameActivity) pContext).runOnUiThread(new Runnable() {
		      public void run() {
		// Starts the purchase flow on the UI thread with this game's SKU, request code 10001 and
		// the payload built above.
		mHelper.launchPurchaseFlow((Activity) pContext, pgame.GetSKU(),
				10001,new IabHelper.OnIabPurchaseFinishedListener() {
					@Override
					public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
						// A purchase counts only if the helper still exists, the result is not a
						// failure, the SKU is this game's, and the payload equals
						// RandomString+User as read when the callback runs, which is from the
						// latest OnInAppClicked.
						if (mHelper != null && !result.isFailure() && purchase.getSku().equals(pgame.GetSKU())
								&&
								purchase.getDeveloperPayload().equals(RandomString+User)){
							// After the purchase is recorded, the flag makes GameActivity treat
							// billing as needing setup again and the menu scene is reloaded; any
							// other result returns without action.
							PurchaseHandler.GamePurchased(pgame, pContext);
							//Load a new scene and set mHelperNeedSetup to true
							GameActivity.mHelperNeedSetup = true;
							((GameActivity) pContext).loadNewScene(SceneType.MENU);
						}else return;}
				},RandomString+User);}});
    	
	}
	
}
