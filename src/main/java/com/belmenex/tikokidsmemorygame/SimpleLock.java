/*
 * A plain boolean flag that never blocks: Lock and Unlock each return true only when they actually
 * change the state.
 */
package com.belmenex.tikokidsmemorygame;

public class SimpleLock 
{

	private boolean locked=false;

	SimpleLock(){}

	public boolean isLocked()
	{
		return this.locked;
	}

	public boolean Lock() 
	{
		if(!isLocked())
		{
			this.locked = true;
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean Unlock()
	{
		if(isLocked()){
			this.locked = false;
			return true;
		}else
		{
			return false;
		}
	}
}
