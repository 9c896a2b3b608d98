/*
 * Fires a callback at a fixed interval by hooking into the engine's per-frame updates. The engine
 * passes elapsed seconds to onUpdate, which adds them up and calls onTick once the interval is
 * reached.
 */
package com.belmenex.tikokidsmemorygame;

import org.andengine.engine.handler.IUpdateHandler;

public class Timer implements IUpdateHandler {
	
	
//------------------------------------------------------------------------------------------------	
	// ===========================================================
	// Fields
	// ===========================================================

	private float mInterval;
	private float mSecondsElapsed;

	private ITimerCallback mCallback;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Timer(final float pInterval, final ITimerCallback pCallback) {
		this.mInterval = pInterval;
		this.mCallback = pCallback;
	}
	
	/**
	 * A new interval takes effect on the next update; seconds already added up are kept.
	 */
	public void setInterval(float pInterval){
		this.mInterval = pInterval;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Subtracting the interval instead of zeroing keeps the overshoot, so ticks don't drift:
		// with interval 1.0 and 0.6 s frames, the sum 1.2 fires a tick and 0.2 carries over. At
		// most one tick fires per update, even when one long frame covers several intervals.
		this.mSecondsElapsed += pSecondsElapsed;
		if(this.mSecondsElapsed >= this.mInterval) {
			
			
			
			this.mSecondsElapsed -= this.mInterval;
			this.mCallback.onTick();
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public static interface ITimerCallback {
		// ===========================================================
		// Methods
		// ===========================================================

		public void onTick();
	}	
//------------------------------------------------------------------------------------------------
}
