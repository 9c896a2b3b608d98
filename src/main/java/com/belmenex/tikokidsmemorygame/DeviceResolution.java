/*
 * Two resolution presets, each holding a width, a height and a subpath string.
 */
package com.belmenex.tikokidsmemorygame;

public enum DeviceResolution 
{	
	/**
	 * Arguments run width, height, subpath: LOW is 640 wide, 400 high.
	 */
	LOW (640,400, "low"), LARGE (1280,800, "hd");
	private int Height;
	private int Width;
	private String Subpath;
	
	DeviceResolution (int width, int height, String subpath)
	{
		 Height = height;
		 Width = width;
		 Subpath = subpath;
	}
	public int GetHeight()
	{
		return Height;
	}
	public int GetWidth()
	{
		return Width;
	}
	public String GetSubpath()
	{
		return Subpath;
	}
}
