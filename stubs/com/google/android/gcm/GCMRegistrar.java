/*
 * Stand-in for the GCM client library (a push service, which can't be had here). It registers
 * nothing: the device never gets a registration id, so no push message arrives.
 */
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

	private GCMRegistrar() {
	}

	/** No registration is ever made, so the id is empty. */
	public static String getRegistrationId(Context context) {
		return "";
	}

	public static void register(Context context, String... senderIds) {
	}

	public static void onDestroy(Context context) {
	}
}
