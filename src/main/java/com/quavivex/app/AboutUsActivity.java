/*
 * Activity that only runs the base Activity setup and sets no content view.
 */
package com.quavivex.app;

import android.app.Activity;
import android.os.Bundle;

public class AboutUsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
	}

}
