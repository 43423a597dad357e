// Stand-in for the analytics library: dispatchLocalHits logs the queued hits and empties the queue.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GAServiceManager {
	private static final GAServiceManager INSTANCE = new GAServiceManager();
	final List<String> hits = new ArrayList<String>();

	public static GAServiceManager getInstance() {
		return INSTANCE;
	}

	public void dispatchLocalHits() {
		// Only logs hits; the library sends them to Analytics.
		for (String hit : hits)
			Log.i("GAServiceManager", hit);
		hits.clear();
	}
}
