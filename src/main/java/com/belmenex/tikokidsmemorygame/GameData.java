/*
 * Decorates a menu button for one game with the game's icon, a localized title on LARGE devices,
 * and zero to three carrots for the stored score rating. The icon shrinks to 70%. The title comes
 * from GenerateText. The carrots are placed from the rating that ScoreData returns. Each carrot
 * goes through PerformCarrotAnimation: it stays invisible until a timer on the engine passed to
 * the constructor fires, then plays a sound and pops in. On non-LARGE devices, positions and font
 * size are about half the LARGE values.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.graphics.Typeface;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameData {

	private DeviceResolution pDeviceR;
	private Engine mEngine;

	public GameData(Context pContext, Engine engine, DeviceResolution DeviceR) {
		mEngine = engine;
		pDeviceR = DeviceR;
	}

	public void AttachRating(ITextureRegion icon, GameName name, int Wind,
			ITextureRegion CarrotForButtons, IEntity button, float timer,
			TextureManager TManager, FontManager FManager,
			VertexBufferObjectManager vertexBufferObjectManager, Context context) {
		Sprite iconSprite;
		if (pDeviceR == DeviceResolution.LARGE) {
			iconSprite = new Sprite(15, 15, icon, vertexBufferObjectManager);
		} else {
			iconSprite = new Sprite(7, 7, icon, vertexBufferObjectManager);
		}

		// A 0.1-second modifier scales the icon from 1 to 0.7 on both axes, so it shrinks to 70%
		// almost at once.
		iconSprite.registerEntityModifier(new ScaleModifier(0.1f, 1f, 0.7f,
				1.0f, 0.7f));
		button.attachChild(iconSprite);
		if (pDeviceR==DeviceResolution.LARGE) {
			// Only LARGE devices get the title text, so smaller screens show just the icon and
			// carrots.
			button.attachChild(GenerateText(name,TManager,FManager,vertexBufferObjectManager,context));
		}

		// The carrot blocks add up: rating 1 draws the left carrot, 2 adds the middle one and 3
		// adds the right one. For example, rating 2 enters the first two if-blocks and draws two
		// carrots. Any other value, such as 0 or 4, draws none.
		int rating = (int) ScoreData.ReadData(context, name);
		if (rating == 1 || rating == 2 || rating == 3) {
			Sprite CarrotSprite;
			if (pDeviceR == DeviceResolution.LARGE) {
				CarrotSprite = new Sprite(6, 112 + 1, CarrotForButtons,
						vertexBufferObjectManager);
			} else {
				CarrotSprite = new Sprite(3, 56, CarrotForButtons,
						vertexBufferObjectManager);
			}
			// Every carrot gets its own one-second timer. All shown carrots therefore pop at the
			// same moment, and the Wind sound is played once per carrot.
			PerformCarrotAnimation(CarrotSprite, 1.f, Wind);
			button.attachChild(CarrotSprite);
		}

		if (rating == 2 || rating == 3) {
			Sprite CarrotSprite;
			if (pDeviceR == DeviceResolution.LARGE) {
				CarrotSprite = new Sprite(61, 114 + 1, CarrotForButtons,
						vertexBufferObjectManager);
			} else {
				CarrotSprite = new Sprite(30, 57, CarrotForButtons,
						vertexBufferObjectManager);
			}
			PerformCarrotAnimation(CarrotSprite, 1.f, Wind);
			button.attachChild(CarrotSprite);
		}

		if (rating == 3) {
			Sprite CarrotSprite;
			if (pDeviceR == DeviceResolution.LARGE) {
				CarrotSprite = new Sprite(110, 113 + 1, CarrotForButtons,
						vertexBufferObjectManager);
			} else {
				CarrotSprite = new Sprite(55, 57, CarrotForButtons,
						vertexBufferObjectManager);
			}
			PerformCarrotAnimation(CarrotSprite, 1.f, Wind);
			button.attachChild(CarrotSprite);
		}
	}

	/**
	 * Each call creates and loads a new 256x256 bold font texture. It uses 24pt at (20,20) on
	 * LARGE devices and 12pt at (10,10) otherwise, with text from GameName for the current
	 * language.
	 */
	private final Text GenerateText(final GameName game,
			TextureManager TManager, FontManager FManager,
			VertexBufferObjectManager vertexBufferObjectManager, Context context) {
		CharSequence outputString = game.GetGameInString(context);

		Text leftText;
		if (pDeviceR == DeviceResolution.LARGE) {
			Font mFont = FontFactory.create(FManager, TManager, 256, 256,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24f);
			mFont.load();

			leftText = new Text(20, 20, mFont, outputString,
					vertexBufferObjectManager);
		} else {
			Font mFont = FontFactory.create(FManager, TManager, 256, 256,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12f);
			mFont.load();

			leftText = new Text(10, 10, mFont, outputString,
					vertexBufferObjectManager);
		}
		return leftText;

	}

	/**
	 * A zero-duration modifier sets the carrot's scale to 0 so it is hidden until the timer fires.
	 * When the timer fires, the callback plays the sound and removes its own handler so it runs
	 * only once. It then scales the carrot 0→1.4 over 0.3s and back to 1 over 0.2s, an overshoot
	 * pop that takes 0.5s.
	 */
	private void PerformCarrotAnimation(final Sprite pCarrot,
			float animationTimeOut, final int Wind) {
		pCarrot.registerEntityModifier(new ScaleModifier(0f, 1.f, 0.f, 1.f,
				0.f));
		mEngine.registerUpdateHandler(new TimerHandler(animationTimeOut,
				new ITimerCallback() {
					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						MenuSoundPool.PlaySpecificSound(Wind);
						mEngine.unregisterUpdateHandler(pTimerHandler);

						pCarrot.registerEntityModifier(new SequenceEntityModifier(
								new ScaleModifier(0.3f, 0f, 1.4f, 0f, 1.4f),
								new ScaleModifier(0.2f, 1.4f, 1f, 1.4f, 1f)));

					}
				}));
	}

}
