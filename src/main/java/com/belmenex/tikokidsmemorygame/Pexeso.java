/*
 * Represents one memory-game card as an animated cover sprite that sits over a picture sprite and
 * a box sprite. Uncover plays the eight cover tiles forward and CoverIt plays them backward, with
 * tile 0 meaning covered and tile 7 meaning open. The end of an animation is reported through the
 * animationUncoverFinished flag or through a SimpleLock supplied by the caller, which CoverIt and
 * PairFound unlock when they finish. AttachPexesoToScene must run before PairFound, because it
 * stores the scene whose touch area PairFound later removes.
 */
package com.belmenex.tikokidsmemorygame;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class Pexeso extends AnimatedSprite
{

	private Item actualItem;
	private Sprite Picture;
	private Sprite pBoxSprite;


	private Scene pscene;
	/**
	 * True while the cover shows; Uncover clears it at once, but CoverIt sets it back only when
	 * the closing animation ends.
	 */
	private boolean Covered;
	private int DoorOpen;
	private int DoorClose;
	private DeviceResolution pDeviceR;
	/**
	 * Counts only the Uncover calls that found the card covered.
	 */
	private int NumTimesUncovered = 0;
	/**
	 * False from the start of an uncover animation until its last frame; it starts true, so a
	 * fresh card reports that it is finished.
	 */
	private boolean animationUncoverFinished = true;

	public Pexeso(Item NItem, Sprite MPicture, VertexBufferObjectManager pVertexBufferObjectManager, Sprite BoxSprite, int Open, int Close, DeviceResolution DeviceR)
	{
		// The cover is placed 5 units left of and above the item's position, and its tiled texture
		// comes from the item.
		super(NItem.pX - 5, NItem.pY - 5, NItem.getCoverPicture(), pVertexBufferObjectManager);
		actualItem = NItem;
		Covered = true;
		Picture = MPicture;
		pBoxSprite = BoxSprite;
		DoorOpen = Open;
		DoorClose = Close;
		pDeviceR = DeviceR;

	}

	public void GetVoice()
	{

	}

	public void GetID()
	{

	}

	public boolean IsUncoverAnimationFinished()
	{
		return animationUncoverFinished;
	}

/**
 * 	Uncover the pexeso animation will not be finished in this method 
 * @return True if it is uncovered or False if it was already uncovered
 */
	public boolean Uncover()
	{
		boolean result = true;
		if (Covered)
		{
			// Cleared before the animation starts, so a second call during the opening returns
			// false instead of restarting it.
			Covered = false;
			NumTimesUncovered++;

			// Eight frames of 45 ms each make the opening last about 360 ms.
			final long pFrameDuration[] =
			{ 45, 45, 45, 45, 45, 45, 45, 45 };
			int[] pFrames =
			{ 0, 1, 2, 3, 4, 5, 6, 7 };

			animationUncoverFinished = false;
			this.animate(pFrameDuration, pFrames, false, new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
				{

				}

				@Override
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex)
				{

				}

				@Override
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount)
				{

				}

				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
				{
					// Holds the sprite on the fully open tile once the frames end.
					setToOpenPic();
					animationUncoverFinished = true;
				}
			});
			MySoundPool.PlaySpecificSound(DoorOpen);
		}
		else
			result = false;
		return result;
	}

	public boolean CoverIt(final SimpleLock locker)
	{
		boolean result = true;
		if (!Covered)
		{
			long pFrameDuration[] =
			{ 45, 45, 45, 45, 45, 45, 45, 45 };
			// The same tiles in reverse order, ending on tile 0, the covered tile.
			int[] pFrames =
			{ 7, 6, 5, 4, 3, 2, 1, 0 };
			MySoundPool.PlaySpecificSound(DoorClose);

			this.animate(pFrameDuration, pFrames, false, new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
				{

				}

				@Override
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex)
				{

				}

				@Override
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount)
				{

				}

				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
				{
					// The card counts as covered, and the lock is released, only after the last
					// closing frame; if the card was already covered, nothing is unlocked and
					// false is returned, so callers must not wait on the lock in that case.
					Covered = true;
					setToCoveredPic();
					locker.Unlock();
				}
			});
		}
		else
			result = false;
		return result;
	}

	private void setToCoveredPic()
	{
		this.setCurrentTileIndex(0);
	}

	private void setToOpenPic()
	{
		this.setCurrentTileIndex(7);
	}

	public Item GetActualItem()
	{
		return actualItem;
	}

	public boolean CheckIfTheSame(Pexeso compared)
	{
		// Cards match when their items have the same id, so a card compared with itself also
		// matches.
		return (actualItem.GetId() == compared.GetActualItem().GetId());
	}

	private void detachSelves()
	{
		// Only stops touch handling; the sprites stay attached to the scene. pscene is null unless
		// AttachPexesoToScene ran first.
		pscene.unregisterTouchArea(this);
	}

	public void PairFound(int NumberOfItemsFound, int MaxItems, int gap, int maxWidth, final SimpleLock locker)
	{
		if (pDeviceR == DeviceResolution.LARGE)
		{
			// Shrinks the picture from scale 1.4 to 0 over 0.3 seconds, then releases the lock and
			// stops touch input for this card; NumberOfItemsFound, MaxItems, gap and maxWidth are
			// not read.
			Picture.registerEntityModifier(new ScaleModifier(0.3f, 1.4f, 0.0f, 1.4f, 0.0f, new IEntityModifier.IEntityModifierListener()
			{
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
				{
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
				{

					locker.Unlock();
					detachSelves();

				}
			}));
		}
		else
		{
			Picture.registerEntityModifier(new ScaleModifier(0.3f, 1.4f, 0.0f, 1.4f, 0.0f, new IEntityModifier.IEntityModifierListener()
			{
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
				{
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
				{
					locker.Unlock();
					detachSelves();

				}
			}));
		}

	}

	public void AttachPexesoToScene(Scene pscene)
	{
		this.pscene = pscene;
		// Attach order sets drawing order: the box at the back, the picture over it, and the cover
		// sprite on top so it hides the picture while covered.
		pscene.attachChild(pBoxSprite);
		pscene.attachChild(Picture);
		pscene.attachChild(this);
	}

	public void RegisterTouchArea(Scene pscene)
	{
		pscene.registerTouchArea(this);
	}

	public int GetSound()
	{
		return actualItem.GetSound();
	}

	public int getNumTimesUncovered()
	{
		return NumTimesUncovered;
	}
}
