/*
 * Drives MapActivity under Robolectric and checks the overlay around the map page load, the
 * offline toast, the ad switch, cache clearing and analytics hits on leaving, plus
 * ConversationClass joining cases. Expected Persian texts go through reshape, and hits are looked
 * for in the log, where GAServiceManager writes them on dispatch.
 */
package com.app.weatherclock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.*;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.analytics.tracking.android.GAServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ConversationClass cnv = new ConversationClass();

	private ActivityController<MapActivity> open() {
		// setup() takes the activity through create, start, resume and visible, so each test sees
		// it on screen.
		return Robolectric.buildActivity(MapActivity.class).setup();
	}

	private boolean logged(String hit) {
		// Matches a whole message under GAServiceManager's log tag.
		return ShadowLog.getLogsForTag("GAServiceManager").stream().anyMatch(l -> l.msg.equals(hit));
	}

	@Test
	public void loadsThePageUnderTheOverlayUntilItFinishes() {
		MapActivity activity = open().get();
		assertEquals(cnv.reshape(context, "تصاویر ماهواره ای"), activity.txt_title.getText().toString());
		assertEquals(View.VISIBLE, activity.loadinglayout.getVisibility());
		assertNotNull(activity.loading_img.getAnimation());
		ShadowWebView web = shadowOf(activity.webview);
		assertEquals("http://weather-maps.example/api/data/map/image.php", web.getLastLoadedUrl());
		assertTrue(activity.webview.getSettings().getJavaScriptEnabled() && !activity.webview.isVerticalScrollBarEnabled());

		// The shadow WebView only records the URL, so the test calls the page-finished callback by
		// hand to take the overlay down.
		web.getWebViewClient().onPageFinished(activity.webview, null);
		assertEquals(View.INVISIBLE, activity.loadinglayout.getVisibility());
		assertNull(activity.loading_img.getAnimation());
		assertTrue(logged("start MapActivity"));
	}

	@Test
	public void offlineShowsOnlyAToast() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// An active network in the DISCONNECTED state makes isOnline false.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, 1, 0, true, NetworkInfo.State.DISCONNECTED));
		MapActivity activity = open().get();
		assertEquals(cnv.reshape(context, "اتصال اینترنت یافت نشد"), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity.webview).getLastLoadedUrl());
		// Either INVISIBLE or GONE passes here.
		assertNotEquals(View.VISIBLE, activity.loadinglayout.getVisibility());
	}

	@Test
	public void adAreaHidesOnlyForPreferenceOne() {
		assertEquals(View.VISIBLE, open().get().l_ad.getVisibility());
		// commit writes synchronously, so the next activity reads 1 during its setup.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("show_ad", 1).commit();
		assertEquals(View.GONE, open().get().l_ad.getVisibility());
	}

	@Test
	public void reportsTheScreenAndClearsTheCacheWhenLeaving() {
		// Pausing alone must clear the cache. Stopping queues the stop hit, and dispatch moves
		// both hits to the log.
		ActivityController<MapActivity> controller = open().pause();
		assertTrue(shadowOf(controller.get().webview).wasClearCacheCalled());
		controller.stop();
		GAServiceManager.getInstance().dispatchLocalHits();
		assertTrue(logged("start MapActivity") && logged("stop MapActivity"));
	}

	@Test
	public void reshapesByJoining() {
		// four forms, a join that dal breaks, lam-alef
		assertEquals("ﺏ ﭘﺒﯽ A1", cnv.reshape(context, "ب پبی A1"));
		// د takes ب's join as its final form, but it does not join onward, so the next ب stays
		// isolated.
		assertEquals("ﺑﺪﺏ", cnv.reshape(context, "بدب"));
		// At the start the lam-alef is isolated, and after ب it takes the final form.
		assertEquals("ﻻ ﺑﻼ", cnv.reshape(context, "لا بلا"));
	}
}
