/*
 * Two constants separating a lite edition from a full edition.
 */
package com.belmenex.tikokidsmemorygame;

public enum AppVersion 
{
	LITE, FULL
}
