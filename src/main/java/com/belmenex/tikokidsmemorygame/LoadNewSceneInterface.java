package com.belmenex.tikokidsmemorygame;

/**
 * An interface used to pass commands back to the main activity in order to load a new scene
 *
 */
public interface LoadNewSceneInterface {
	/**
	 * Switches to the given scene.
	 */
	public void loadNewScene(SceneType scene);
	/**
	 * Also names the game the new scene should show.
	 */
	public void loadNewScene(SceneType scene, GameName game);
}
