package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.io.IOException;

/**
 * Same API as MenuSoundPool, but the pool is created when the class loads and loads run inside a
 * lock.
 */
public class MySoundPool {
	
	
	// The stream each sound played last, so that it can be stopped by its sound ID.
	private static SparseIntArray streams = new SparseIntArray();
	
	private static SoundPool mySoundPool = new SoundPool(3,AudioManager.STREAM_MUSIC,0);
	
	//Call this whenever reentering a scene
	public static void Reset()
	{
		// The pool is released and re-created, so IDs from earlier loads are no longer valid.
		synchronized(MySoundPool.class)
		{
			if (mySoundPool!=null) 
				{
				mySoundPool.release();
				mySoundPool = null;
				}
			init();
		}
		
	}
	
	private static void init()
	{
		mySoundPool = new SoundPool(3,AudioManager.STREAM_MUSIC,0);
		// A new pool numbers its streams afresh.
		streams.clear();
	}
	
	public static int prepareSoundFile(String Setname, Context SceneContext){
		if (mySoundPool==null) init();
		int ID = 0;

		//Load the asset file into the pool:
		try{
			AssetFileDescriptor afd;
			
			afd = SceneContext.getAssets().openFd(Setname);
			synchronized(MySoundPool.class)
			{
				// Loading is asynchronous, so the returned ID may not play until decoding
				// finishes.
				ID = mySoundPool.load(afd, 1);
				afd.close();
			}

		}
		catch (IOException e) {
			//The file could not be opened; 0 is returned.
		}
	
		return ID;
	}
	
	
	/**
	 * Plays the sound with the given ID
	 * @param ID An integer returned by prepareSoundFile
	 */
	public static void PlaySpecificSound(int ID) {
		// Full volume on both channels, priority 1, no loop, normal rate.
		streams.put(ID, mySoundPool.play(ID,1,1,1,0,1));
	}
	
	/**
	 * Stops the sound with the given ID.
	 */
	public static void StopSpecificSound(int ID) {
		mySoundPool.stop(streams.get(ID));
	}
}
