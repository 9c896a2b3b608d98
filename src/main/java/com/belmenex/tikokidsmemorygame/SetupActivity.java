/*
 * An activity that only runs the default creation and sets no content view.
 */
package com.belmenex.tikokidsmemorygame;

import android.app.Activity;
import android.os.Bundle;

public class SetupActivity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
	}
}
