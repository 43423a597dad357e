/*
 * Reads the show_ad preference and reports whether the device has a connected network.
 */
package com.app.weatherclock;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/** The app's preferences and the network state. */
public class PrefClass {

	// A purchase state: 1 hides the ad area. Nothing in the app writes it.
	public int getShowAd(Context context) {
		// Defaults to 0 when the key was never stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("show_ad", 0);
	}

	public boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the info is null, and that counts as offline.
		return info != null && info.isConnected();
	}
}
