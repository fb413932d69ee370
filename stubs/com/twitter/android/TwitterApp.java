/*
 * Stand-in for the Twitter client (a sign-in service, which can't be had here). Authorizing
 * always succeeds without a server; a status update posts nothing and shows the user its text.
 */
package com.twitter.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class TwitterApp {

	public interface TwDialogListener {
		public void onComplete(String value);

		public void onError(String value);
	}

	final Activity activity;
	TwDialogListener listener;

	public TwitterApp(Activity activity, String consumerKey, String consumerSecret) {
		this.activity = activity;
	}

	public void setListener(TwDialogListener listener) {
		this.listener = listener;
	}

	/** Completes on the main thread after the caller has set its listener. */
	public void authorize() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onComplete("");
			}
		});
	}

	/** May run on any thread, like the network call it stands for. */
	public void updateStatus(final String status) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, "Tweet:\n" + status, Toast.LENGTH_LONG).show();
			}
		});
	}
}
