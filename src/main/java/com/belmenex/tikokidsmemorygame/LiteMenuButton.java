/*
 * Draws a menu tile for a category that still has to be bought, and turns a quick double tap on it
 * into the shop overlay. The constructor builds the toast text once and attaches a shrunken icon,
 * plus a text label on large screens. Each finger lift calls Touched. The first lift shows the
 * text on the UI thread and arms a one-second engine timer that clears the touched flag. A second
 * lift before the timer fires clears the flag itself and passes the stored engine, scene, context
 * and billing helper to Newshopping.CreateNewshopping.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import com.belmenex.tikokidsmemorygame.util.IabHelper;

import java.security.SecureRandom;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LiteMenuButton extends Sprite{


	
	private FontManager FManager;
	private TextureManager TManager;
	private GameName pgame;
	private Scene scene;
	private VertexBufferObjectManager vertexBufferObjectManager;
	private DeviceResolution pDeviceR;
	private Context pContext;
	private Engine mEngine;
	private IabHelper mHelper;
	private String RandomString;
	private String User;
	private String Gname;
	public Newshopping shopping;
	/**
	 * Set by the first tap and cleared either by a second tap or by the timer one second later.
	 */
	private boolean touched = false;
	
	/**
	 * Builds the localized text shown when the game button is pressed:
	 * the parental purchase prompt followed by the category name
	 * @param name - the game of this button
	 * @return - the String to display while pressing the game images - what Toast will show
	 */
	private String GetCategoryNameInLocalLang(GameName name)
	{
		// Stays empty for a game not listed below, so the result is then the purchase prompt
		// followed by a single space.
		String ret = "";
		switch(name)
		{
		case NUMBERS:
			ret = pContext.getString(R.string.numbers);
			break;
		case ANIMALS:
			ret = pContext.getString(R.string.animals);
			break;
		case TOYS:
			ret = pContext.getString(R.string.toys);
			break;
		case COLORS:
			ret = pContext.getString(R.string.colors);
			break;
		case FRUITS:
			ret = pContext.getString(R.string.fruits);
			break;
		case LETTERS:
			ret = pContext.getString(R.string.letters);
			break;
		case SWEETS:
			ret = pContext.getString(R.string.sweets);
			break;
		case SEAWORLD:
			ret = pContext.getString(R.string.seaworld);
			break;
		case NATURE:
			ret = pContext.getString(R.string.nature);
			break;
		case MIXTURE:
			ret = pContext.getString(R.string.mixture);
			break;
		}
		ret = pContext.getString(R.string.parental_purchase)+ " " +
				ret;
		
		return ret;
	}
	
	public LiteMenuButton(GameName game, int xPosition, int yPosition, ITextureRegion texture, VertexBufferObjectManager pvertexBufferObjectManager, 
			Engine mengine, DeviceResolution DeviceR, TextureManager pTManager, FontManager pFManager, Scene pscene, ITextureRegion icon, Context context ,IabHelper pHelper) {
		super(xPosition, yPosition, texture, pvertexBufferObjectManager);
		pgame = game;
		scene = pscene;
		pContext = context;
		mEngine = mengine;
		pDeviceR = DeviceR;
		TManager = pTManager;
		FManager = pFManager;

		mHelper = pHelper;
		vertexBufferObjectManager = pvertexBufferObjectManager;
		Sprite iconSprite;
		
		Gname = GetCategoryNameInLocalLang(pgame);
		
		// Large screens place the icon at 15,15 and others at 7,7, about half, as GenerateText
		// also does.
		if(pDeviceR == DeviceResolution.LARGE)
			iconSprite = new Sprite(15, 15, icon, vertexBufferObjectManager);
		else
			iconSprite = new Sprite(7, 7, icon, vertexBufferObjectManager);
		// Shrinks the icon from full size to 70% on both axes over 0.1 seconds.
		iconSprite.registerEntityModifier(new ScaleModifier(0.1f,1,0.7f,1,0.7f));
		attachChild(iconSprite);
		
		
		
		if(pDeviceR == DeviceResolution.LARGE)
		{
			Text text = GenerateText(game.GetGameInString(context));
			attachChild(text);
		}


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
		// Toasts must be shown from the UI thread, so the message is posted through the activity,
		// and pContext must therefore be a GameActivity.
		if(!touched)
		{
			touched = true;
			((GameActivity) pContext).runOnUiThread(new Runnable() {
			      public void run() {
				 Toast.makeText(pContext, Gname, Toast.LENGTH_SHORT).show();}});
			//start timer
			StartTimer();
		}else
		{
			touched = false;
			long randomNumber = new SecureRandom().nextLong();
        	RandomString = String.valueOf(randomNumber);
        	User = UserInfo.GetUserID(pContext);
			// Second tap inside the one-second window opens the shop for this game;
			// CreateNewshopping first removes any overlay already shown.
			Newshopping.CreateNewshopping(pDeviceR, pgame, vertexBufferObjectManager, scene, mHelper, pContext, mEngine);
		}
	}
	
	private void StartTimer()
	{
		// Fires once after one second, clears the touched flag and unregisters itself so the
		// handler does not keep running.
		mEngine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback()
	    {                      
	        public void onTimePassed(final TimerHandler pTimerHandler)
	        {
	            ResetState();
	            mEngine.unregisterUpdateHandler(pTimerHandler);
	        }
	    }));
	}
	
	private final Text GenerateText(String string) {
		Font mFont;
		Text stext;
		// Each call creates and loads a new 256x256 font texture: bold default typeface at 24 px
		// placed at 35,20 on large screens, and 12 px at 17,10 otherwise.
		if (pDeviceR == DeviceResolution.LARGE) {
			mFont = FontFactory.create(FManager, TManager, 256, 256,
					Typeface.create(Typeface.DEFAULT,
							Typeface.BOLD), 24);
			mFont.load();

			stext = new Text(35, 20, mFont, string,
					vertexBufferObjectManager);
		} else {
			mFont = FontFactory.create(FManager, TManager, 256, 256,
					Typeface.create(Typeface.DEFAULT,
							Typeface.BOLD), 12);
			mFont.load();

			stext = new Text(17, 10, mFont, string,
					vertexBufferObjectManager);
		}
		return stext;

	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only the finger lift counts as a tap; returning true for every action marks the event as
		// handled.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{
			Touched();
			
		}
		return true;
	}

}
