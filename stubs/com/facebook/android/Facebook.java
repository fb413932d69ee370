/*
 * Stand-in for the Facebook SDK's session object (a sign-in service, which can't be had here).
 * It only keeps the app id and the activity that LoginButton shows its message on.
 */
package com.facebook.android;

import android.app.Activity;

public class Facebook {
	final String appId;
	final Activity activity;

	public Facebook(String appId, Activity activity) {
		this.appId = appId;
		this.activity = activity;
	}
}
