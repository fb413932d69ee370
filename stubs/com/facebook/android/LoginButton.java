/*
 * Stand-in for the Facebook share button (a sign-in service, which can't be had here). It posts
 * nothing and shows the user what would have been posted to the wall.
 */
package com.facebook.android;

import android.app.Activity;
import android.widget.Toast;

public class LoginButton {
	final Activity activity;
	final Facebook facebook;

	public LoginButton(Activity activity, Facebook facebook) {
		this.activity = activity;
		this.facebook = facebook;
	}

	public void startFacebook(String name, String description, String link) {
		Toast.makeText(activity, "Facebook post:\n" + name + "\n" + description + "\n" + link, Toast.LENGTH_LONG).show();
	}
}
