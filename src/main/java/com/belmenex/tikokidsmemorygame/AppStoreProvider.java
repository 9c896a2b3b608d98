/*
 * Two constants, each naming an app store provider option.
 */
package com.belmenex.tikokidsmemorygame;

public enum AppStoreProvider 
{
	GOOGLEPLAY, KIDOZ
}
