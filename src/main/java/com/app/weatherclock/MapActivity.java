/*
 * Shows a satellite-image web page inside a WebView under a spinning loading overlay, and reports
 * activity start and stop to Google Analytics through EasyTracker. onCreate sets the titles, font
 * and ad visibility first. Only when PrefClass reports a connection does it start the overlay and
 * load the page; the WebViewClient's onPageFinished then hides the overlay and dispatches queued
 * analytics hits. Without a connection a toast is shown and the overlay is never started. onPause
 * and onStop both clear the WebView cache.
 */
package com.app.weatherclock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;

public class MapActivity extends Activity{

	WebView webview;
	ImageView loading_img;
	RelativeLayout loadinglayout;
	RelativeLayout l_ad;
	TextView txt_title;
	TextView txt_title_desc;
	
	@SuppressLint("SetJavaScriptEnabled") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		
		PrefClass pref = new PrefClass();
		ConversationClass cnv = new ConversationClass();

		webview = (WebView)findViewById(R.id.webView);
		loadinglayout = (RelativeLayout)findViewById(R.id.loadin_layout);
		loading_img = (ImageView)findViewById(R.id.loading_img);
		l_ad = (RelativeLayout)findViewById(R.id.ad_layout);
		txt_title = (TextView)findViewById(R.id.txt_title);
		txt_title_desc = (TextView)findViewById(R.id.txt_title_desc);
		
		Typeface tf=Typeface.createFromAsset(getAssets(),"yekan.ttf");
		
		// Title text goes through cnv.reshape before setText, as does the toast text below.
		txt_title.setText(cnv.reshape(MapActivity.this, "تصاویر ماهواره ای"));
		txt_title_desc.setText(cnv.reshape(MapActivity.this, "تصاویر زنده ماهواره METEOSAT  از آسمان ایران"));
		
		txt_title.setTypeface(tf);
		txt_title_desc.setTypeface(tf);
		
		// A stored flag of 1 hides the ad container; any other value leaves it visible.
		if(pref.getShowAd(MapActivity.this) == 1)
			l_ad.setVisibility(View.GONE);

		if(pref.isOnline(MapActivity.this)){
			
			start_loading();
		    webview.getSettings().setJavaScriptEnabled(true);
		    webview.setVerticalScrollBarEnabled(false);
		    webview.setHorizontalScrollBarEnabled(false);
		    webview.loadUrl("http://weather-maps.example/api/data/map/image.php");

		    // onPageFinished is the only place that stops the overlay started by start_loading. If
		    // the page never finishes, the spinner keeps turning until the animation ends and the
		    // overlay stays up.
		    webview.setWebViewClient(new WebViewClient() {
		        @Override
		        public void onPageFinished(WebView view, String url) {
		        	stop_loading();
		        	
		    		GAServiceManager.getInstance().dispatchLocalHits();
		        }
		    });
		    
		}
		else
			Toast.makeText(MapActivity.this, cnv.reshape(MapActivity.this, "اتصال اینترنت یافت نشد"), Toast.LENGTH_LONG).show();
	}

	
	public void rotateLoading(){

		// The image turns 20000 degrees about its centre over 300000 ms. That is about 55.6 turns
		// in five minutes, or roughly one turn every 5.4 s on average. Each setInterpolator call
		// replaces the previous one, so the DecelerateInterpolator set last decides the speed.
		RotateAnimation secanimation = new RotateAnimation(0, 20000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		secanimation.setInterpolator(new DecelerateInterpolator());
		secanimation.setInterpolator(new AccelerateDecelerateInterpolator());
		secanimation.setInterpolator(new DecelerateInterpolator());
		secanimation.setDuration(300000);
		secanimation.setFillAfter(true);
		loading_img.startAnimation(secanimation);
	}
	
	public void start_loading(){
		loadinglayout.setVisibility(View.VISIBLE);
		// bringToFront raises the overlay above its siblings, so the spinner is drawn over the
		// WebView while the page loads.
		loadinglayout.bringToFront();
		rotateLoading();
	}
	
	/**
	 * The overlay is only made invisible, not removed. clearAnimation is needed because fillAfter
	 * would otherwise hold the image at its last angle.
	 */
	public void stop_loading(){
		loadinglayout.setVisibility(View.INVISIBLE);
		loading_img.clearAnimation();
	}
	
	/**
	 * doInBackground does nothing but check PrefClass.isOnline off the main thread and return the
	 * answer to onPostExecute.
	 */
	class get_images extends AsyncTask<Void, Integer, Boolean>{

		@Override
		protected Boolean doInBackground(Void... arg0) {
			PrefClass pref = new PrefClass();
			
			if(pref.isOnline(MapActivity.this)){
				return true;
			}
			else
				return false;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if(result){
	    		
				PrefClass pref = new PrefClass();
			}
		}
		
	}
	
	public void onStart() {
	    super.onStart();

	    EasyTracker.getInstance(this).activityStart(this);
	}

	public void onStop() {
	    super.onStop();

		// webview is assigned in onCreate whether or not the device is online, so this cache clear
		// runs even when no page was loaded.
		webview.clearCache(true);

	    EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		webview.clearCache(true);
	}
}
