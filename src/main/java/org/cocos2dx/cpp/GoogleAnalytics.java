/*
 * Sends screen views and events to Google Analytics through one Tracker held by a shared instance.
 * setup stores the activity and setId then creates the tracker from it. sendScreen and sendEvent
 * drop their data without error until setId has succeeded.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalytics {
	private static GoogleAnalytics instance = new GoogleAnalytics();
	
	private Activity  _mActivity = null;
	/**
	 * Stays null until setId runs after setup; both send methods test it for null.
	 */
	private Tracker   _mTracker  = null;
	
	private GoogleAnalytics(){};
	
	public static GoogleAnalytics getInstance(){
		return GoogleAnalytics.instance;
	}
	
	public void setup(Activity activity){
		this._mActivity = activity;
	}
	
	/**
	 * Does nothing if setup has not run yet; calling it again replaces the tracker, so later hits
	 * go to the new tracking ID.
	 */
	public static void setId(final String trackingId){
		final GoogleAnalytics m = GoogleAnalytics.getInstance();
		if(m._mActivity != null){
			com.google.android.gms.analytics.GoogleAnalytics analytics =
					com.google.android.gms.analytics.GoogleAnalytics.getInstance(m._mActivity);
			m._mTracker = analytics.newTracker(trackingId);
		}
	}
	
	public static void sendScreen(final String view){
		final GoogleAnalytics m = GoogleAnalytics.getInstance();
		if(m._mTracker != null){
			// The screen name is set on the tracker before the hit is built, and it stays on the
			// tracker after this call.
			m._mTracker.setScreenName(view);
			m._mTracker.send(new HitBuilders.ScreenViewBuilder().build());
			Log.d("GoogleAnalytics","鮮度スクリーン");
		}
	}
	
	public static void sendEvent(final String category,
			final String action, final String label){
		final GoogleAnalytics m = GoogleAnalytics.getInstance();
		if(m._mTracker != null){
			// Each call sends exactly one event hit built from the three given strings.
			m._mTracker.send(new HitBuilders.EventBuilder()
			    .setCategory(category)
			    .setAction(action)
			    .setLabel(label)
			    .build());
			Log.d("GoogleAnalytics","鮮度イベント");

		}
	}
}
