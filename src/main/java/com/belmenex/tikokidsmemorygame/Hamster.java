/*
 * Animates a hamster mascot on the game scene in response to pexeso events.
 * LoadAllHamsterResources must run before AfterCreateScene, and AfterCreateScene before any event
 * callback, because later steps rely on the regions and scene stored by earlier ones. All sprites
 * share one position, so each state change detaches them first and attaches only the current
 * sprite. A found pair plays a one-shot clap and then returns to jumping. A Timer puts the hamster
 * to sleep with a snore, and any interaction resets that timer and wakes it. HideHamster sets a
 * flag that stops later sleeps.
 */
package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class Hamster implements PexesoListenerInterface {

	private AnimatedSprite ClappingSprite;
	private AnimatedSprite SleepingSprite;
	private AnimatedSprite JumpingSprite;
	private TiledTextureRegion jumping;
	private DeviceResolution pDeviceR;
	private boolean IsSleeping = false;
	private boolean pCansleep = true;
	private boolean pCanclap = true;
	private Scene pscene;
	private int hamsterXposition, hamsterYposition;
	private int Jupee;
	private int Snore;
	private boolean EndOfGame = false;
	private TiledTextureRegion clapping;
	private TiledTextureRegion sleeping;
	private Timer timer;

	public Hamster(Engine engine, boolean Cansleep, boolean Canclap,
			DeviceResolution DeviceR) {
		pDeviceR = DeviceR;
		if (pDeviceR == DeviceResolution.LARGE) {
			// Fixed spot on screen; the non-LARGE coordinates are half the LARGE ones.
			hamsterXposition = 110;
			hamsterYposition = 280;
		} else {
			hamsterXposition = 55;
			hamsterYposition = 140;
		}
		pCansleep = Cansleep;
		pCanclap = Canclap;
	}

	public void LoadAllHamsterResources(TextureManager TManager,
			AssetManager AManager, SoundManager SManager, Context pContext) {

		// Clapping and sleeping regions and sounds load only when enabled, while the jumping
		// region always loads. The sound ids come from MySoundPool.
		if (pCanclap) {
			clapping = SharedResources.clapping;
			Jupee = LoadSound("Game/audio/jupee4.ogg", pContext);
		}

		jumping = SharedResources.jumping;
		if (pCansleep) {
			sleeping = SharedResources.sleeping;
			Snore = LoadSound("Game/audio/snore.ogg", pContext);

		}

	}

	@Override
	public void ClickedOnUncoveredField() {
		
	}

	public void CleanAllAttached() {

	}

	public void CleanAllTextures() {
		clapping = null;
		jumping = null;
		sleeping = null;
	}

	private int LoadSound(String Path, Context pContext) {
		return MySoundPool.prepareSoundFile(Path, pContext);
	}

	public void AfterCreateScene(Scene scene,
			VertexBufferObjectManager vertexBufferObjectManager) {
		pscene = scene;
		if (pCansleep) {
			StartTimer();
			SleepingSprite = new AnimatedSprite(hamsterXposition,
					hamsterYposition, sleeping, vertexBufferObjectManager);
		}
		if (pCanclap) {
			ClappingSprite = new AnimatedSprite(hamsterXposition,
					hamsterYposition, clapping, vertexBufferObjectManager);
		}
		JumpingSprite = new AnimatedSprite(hamsterXposition, hamsterYposition,
				jumping, vertexBufferObjectManager);
		Jump();
	}

	/**
	 * Requires the hamster to be built with Canclap true, because ClappingSprite is null otherwise.
	 */
	@Override
	public void PairFound() {
		DetachEverything();

		// Cleared so that a later interaction does not try to wake a hamster that is clapping.
		IsSleeping = false;
		pscene.attachChild(ClappingSprite);
		// Eleven frames run 0→5→0 once, since the loop count is 1. The first and last frames last
		// 22ms and the other nine 45ms, so 22+9·45+22 = 449ms in total. After that the listener
		// detaches the clap and resumes jumping.
		ClappingSprite.animate(new long[] { 22, 45, 45, 45, 45, 45, 45, 45, 45,
				45, 22 }, new int[] { 0, 1, 2, 3, 4, 5, 4, 3, 2, 1, 0 }, 1,
				new AnimatedSprite.IAnimationListener() {
					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {

					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {

					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {

					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						ClappingSprite.detachSelf();
						Jump();
					}

				});
		MySoundPool.PlaySpecificSound(Jupee);
	}

	private void Sleep() {
		// After HideHamster, a timer tick still detaches everything but no longer attaches the
		// sleeping sprite or snores.
		if (!EndOfGame) {
			IsSleeping = true;
			pscene.attachChild(SleepingSprite);
			// Three frames of 2 seconds each, looped, give a 6-second sleep cycle.
			SleepingSprite.animate(new long[] { 2000, 2000, 2000 }, new int[] {
					0, 1, 2 }, true);
			MySoundPool.PlaySpecificSound(Snore);
		}
	}

	private void Jump() {
		IsSleeping = false;
		pscene.attachChild(JumpingSprite);
		// The first frame is held 1.5s, then five frames play at 65ms each. The loop repeats every
		// 1.825s, so the hamster rests and then hops.
		JumpingSprite.animate(new long[] { 1500, 65, 65, 65, 65, 65 },
				new int[] { 0, 1, 2, 3, 4, 5 }, true);
	}

	@Override
	public void PexesoUncovered(Pexeso pexeso) {
		MySoundPool.PlaySpecificSound(pexeso.GetSound());
	}

	/**
	 * Opens the asset through the stream opener, loads it into its own bitmap texture and splits
	 * it into a row of `columns` tiles. If an IOException occurs, it logs the message and returns
	 * null.
	 */
	private TiledTextureRegion CreateTiledTextureRegion(final String path,
			TextureManager TManager, final AssetManager AManager, int columns) {
		TiledTextureRegion PictureTiled = null;
		try {
			ITexture itemPicture = new BitmapTexture(TManager,
					new IInputStreamOpener() {

						@Override
						public InputStream open() throws IOException {
							return AManager.open(path);
						}
					});
			itemPicture.load();
			PictureTiled = TextureRegionFactory.extractTiledFromTexture(
					itemPicture, columns, 1);

		} catch (IOException e) {
			Log.e("clap", e.getMessage());
		}

		return PictureTiled;
	}

	// puts the hamster to sleep after 14 seconds without interaction
	private void StartTimer() {
		timer = new Timer(14f, new Timer.ITimerCallback() {
			@Override
			public void onTick() {
				DetachEverything();
				Sleep();
			}
		});
		// Registered on the scene, so the countdown advances with the scene's updates.
		pscene.registerUpdateHandler(timer);
	}

	private void resetTimer() {
		if (timer != null) {
			timer.reset();
		}
	}

	private void DetachEverything() {
		JumpingSprite.detachSelf();
		// Clapping and sleeping sprites exist only when enabled; the jumping sprite always exists
		// once AfterCreateScene has run.
		if (ClappingSprite != null) {
			ClappingSprite.detachSelf();
		}
		if (SleepingSprite != null) {
			SleepingSprite.detachSelf();
		}
	}

	@Override
	public void InteractedWithPexeso() {
		resetTimer();
		if (pCansleep) {
			// When sleeping is enabled, the snore is stopped on every interaction, even if the
			// hamster is awake.
			MySoundPool.StopSpecificSound(Snore);
		}
		// Only the sleeping sprite is detached here. This works because the timer callback already
		// removed the other sprites before sleep.
		if (IsSleeping) {
			SleepingSprite.detachSelf();
			Jump();
		}
	}

	@Override
	public void HideHamster() {
		// Only Sleep checks this flag. PairFound and InteractedWithPexeso can still attach sprites
		// afterwards.
		EndOfGame = true;
		DetachEverything();
	}

}
