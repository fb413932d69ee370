/*
 * Second tab group: it stores itself in a static field and starts LiveTvActivity as its first
 * child screen; configuration changes are only logged.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class TabGroup1 extends TabGroupActivity {
	public static Activity parentActivity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parentActivity = this;
		startChildActivity("LiveTvActivity", new Intent(this, LiveTvActivity.class));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		System.out.println("ON CONFIG CHANGED");
	}
}
