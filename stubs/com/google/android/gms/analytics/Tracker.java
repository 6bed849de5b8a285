// Stand-in for the Play services analytics SDK's Tracker: with no server to reach, each hit is
// completed with the tracking id and screen name and written to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
	private final String mTrackingId;
	private String mScreenName = null;

	Tracker(String trackingId){
		mTrackingId = trackingId;
	}

	public void setScreenName(String screenName){
		mScreenName = screenName;
	}

	/**
	 * Only logs the hit; the SDK's send queues it for upload.
	 */
	public void send(Map<String, String> params){
		Map<String, String> hit = new LinkedHashMap<String, String>(params);
		hit.put("trackingId", mTrackingId);
		hit.put("screenName", mScreenName);
		Log.i("Tracker", hit.toString());
	}
}
