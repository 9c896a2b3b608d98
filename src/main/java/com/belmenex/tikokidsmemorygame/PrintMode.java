/*
 * Enumerates print modes; PRINTCOVER is the only one defined.
 */
package com.belmenex.tikokidsmemorygame;

public enum PrintMode
{
	PRINTCOVER
}
