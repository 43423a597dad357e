// Stand-in for the analytics library, which no registry serves: screen starts and stops are
// queued as hits.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {
	public static EasyTracker getInstance(Context context) {
		// A new tracker each call, unlike the library's singleton.
		return new EasyTracker();
	}

	public void activityStart(Activity activity) {
		GAServiceManager.getInstance().hits.add("start " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		GAServiceManager.getInstance().hits.add("stop " + activity.getClass().getSimpleName());
	}
}
