package com.belmenex.tikokidsmemorygame;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.io.IOException;

/**
 * One static pool for the whole app, playing at most three streams at once.
 */
public class MenuSoundPool {
	
	
	// The stream each sound played last, so that it can be stopped by its sound ID.
	private static SparseIntArray streams = new SparseIntArray();
	
	private static SoundPool mySoundPool;
	
	//Call this whenever reentering a scene
	public static void Reset()
	{
		if (mySoundPool!=null) 
			{
			// Released sounds are gone, so IDs loaded before Reset no longer play.
			mySoundPool.release();
			mySoundPool = null;
			}
		init();
	}
	
	private static void init()
	{
		mySoundPool = new SoundPool(3,AudioManager.STREAM_MUSIC,0);
		// A new pool numbers its streams afresh.
		streams.clear();
	}
	
	public static int prepareSoundFile(String Setname, Context SceneContext){
		// The field starts null, so the first load creates the pool.
		if (mySoundPool==null) init();
		int ID = 0;

		//Load the asset file into the pool:
		try{
			AssetFileDescriptor afd;
			
			afd = SceneContext.getAssets().openFd(Setname);
			// Loading is asynchronous, so playing right after this may be silent until decoding
			// finishes.
			ID = mySoundPool.load(afd, 1);
			afd.close();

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
		// Full volume on both channels, priority 1, no loop, normal rate. The pool exists only
		// after Reset or prepareSoundFile.
		streams.put(ID, mySoundPool.play(ID,1,1,1,0,1));
	}
	
	/**
	 * Stops the sound with the given ID.
	 */
	public static void StopSpecificSound(int ID) {
		mySoundPool.stop(streams.get(ID));
	}
}
