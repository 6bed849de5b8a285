// Stand-in for the Play services ads SDK's AdView: it serves no ad and logs each request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String mAdUnitId = null;
	private AdSize mAdSize = null;

	public AdView(Context context){
		super(context);
	}

	public void setAdUnitId(String adUnitId){
		mAdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize){
		mAdSize = adSize;
	}

	/**
	 * Only logs the request; the SDK's loadAd fetches and shows an ad.
	 */
	public void loadAd(AdRequest request){
		Log.i("AdView", "loadAd unit=" + mAdUnitId + " size=" + mAdSize);
	}
}
