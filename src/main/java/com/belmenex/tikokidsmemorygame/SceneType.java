/*
 * Lists the four scene kinds: splash, game, menu and game loading.
 */
package com.belmenex.tikokidsmemorygame;

public enum SceneType
{
	SPLASH, GAME, MENU, GAMELOADING;
}
