/*
 * Activity whose onCreate only calls the superclass, so no layout is set.
 */
package com.quavivex.app;

import android.app.Activity;
import android.os.Bundle;

public class PoweredByActivity extends Activity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
