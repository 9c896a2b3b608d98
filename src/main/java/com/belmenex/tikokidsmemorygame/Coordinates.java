/*
 * Mutable pair of integer x and y positions, set at construction.
 */
package com.belmenex.tikokidsmemorygame;

public class Coordinates {
		
		public Coordinates(int px,int py)
		{
			pX = px;
			pY = py;			
		}
		public int pX;
		public int pY;
}
