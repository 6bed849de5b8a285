/*
 * Overlays Google Mobile Ads views on an Android activity, with one footer banner and two medium
 * rectangles, all driven through static calls on one shared instance. setup must run first,
 * because both init methods do nothing until the activity is stored. initBanner and initRectangle
 * build their containers and views inside runOnUiThread. The show, hide, position and margin
 * methods skip until the field they check is set, and they post their changes through the same
 * UI-thread queue. Showing the footer hides the second rectangle, and hiding either rectangle
 * loads a new ad into it before making it invisible.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.hitofude.nazoru.R;

public class AdMob {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static AdMob instance = new AdMob();
	
	private AdMob(){}
	
	public static AdMob getInstance(){
		return AdMob.instance;
	}
	
	/**
	 * Set by setup and read by every static method; the init methods are the only ones that test
	 * it for null.
	 */
	private Activity mActivity = null;
	
	/**
	 * Full-screen overlay whose gravity decides where the banner strip sits; it stays null until
	 * initBanner's runnable has run, and the footer methods skip while it is null.
	 */
	private RelativeLayout mBannerContainer = null;
	/**
	 * Each rectangle gets its own full-screen overlay, so each can be lifted by its own bottom
	 * margin without moving the other.
	 */
	private LinearLayout   mRectangleContainer = null;
	private LinearLayout   mRectangleContainer2 = null;
	private AdView         mAdView = null;
	private AdView         mAdRectangleView = null;
	private AdView         mAdRectangleView2 = null;
	private InterstitialAd mInterstitial = null;
	
	public void setup(Activity activity){
		this.mActivity = activity;
	}
	
	/**
	 * Each call adds another overlay to the activity and overwrites mBannerContainer and mAdView,
	 * leaving any earlier banner on screen but no longer reachable through this class.
	 */
	public static void initBanner(final String adUnitId){
		final AdMob m = AdMob.getInstance();
		if(m.mActivity != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					int ad_height = m.mActivity.getResources().getDimensionPixelSize(R.dimen.ad_height);
					int ad_width = m.mActivity.getResources().getDimensionPixelSize(R.dimen.ad_width);
					
					// The container fills the whole content area, so the strip's position comes
					// only from the container's gravity, bottom here and changed by setBannerTop
					// and setBannerBottom.
					ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
					m.mBannerContainer = new RelativeLayout(m.mActivity);
					m.mBannerContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
					m.mActivity.addContentView(m.mBannerContainer, lp);
					
					// A grey strip, as wide as the screen and ad_height tall, sits behind the ad
					// and fills the space on either side of it.
					ViewGroup.LayoutParams alp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ad_height);
					LinearLayout layout = new LinearLayout(m.mActivity);
					layout.setBackgroundColor(Color.parseColor("#444444"));
					layout.setGravity(Gravity.CENTER);
					m.mBannerContainer.addView(layout, alp);
					
					// The AdView takes the fixed ad_width by ad_height size from resources and is
					// centred inside the strip by the strip's gravity.
					ViewGroup.LayoutParams alp2 = new ViewGroup.LayoutParams(ad_width, ad_height);
					m.mAdView = new AdView(m.mActivity);
					m.mAdView.setAdUnitId(adUnitId);
					m.mAdView.setAdSize(AdSize.BANNER);
					m.mAdView.setBackgroundColor(Color.BLACK);
					layout.addView(m.mAdView, alp2);
					
			        AdRequest adRequest = new AdRequest.Builder().build();
					m.mAdView.loadAd(adRequest);
				}
			});
		}
	}
	
	/**
	 * Both rectangles share one ad unit and are loaded at once, then left invisible; the show
	 * methods only switch visibility and set a margin.
	 */
	public static void initRectangle(final String adUnitId){
		final AdMob m = AdMob.getInstance();
		if(m.mActivity != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
					
					m.mRectangleContainer = new LinearLayout(m.mActivity);
					m.mRectangleContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
					m.mActivity.addContentView(m.mRectangleContainer, lp);
					
					m.mRectangleContainer2 = new LinearLayout(m.mActivity);
					m.mRectangleContainer2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
					m.mActivity.addContentView(m.mRectangleContainer2, lp);
					
					int ad_height = m.mActivity.getResources().getDimensionPixelSize(R.dimen.ad_rectangle_height);
					int ad_width  = m.mActivity.getResources().getDimensionPixelSize(R.dimen.ad_rectangle_width);
					
					ViewGroup.LayoutParams alp2 = new ViewGroup.LayoutParams(ad_width, ad_height);
					m.mAdRectangleView = new AdView(m.mActivity);
					m.mAdRectangleView.setAdUnitId(adUnitId);
					m.mAdRectangleView.setAdSize(AdSize.MEDIUM_RECTANGLE);
					m.mAdRectangleView.setBackgroundColor(Color.BLACK);
					
					m.mAdRectangleView2 = new AdView(m.mActivity);
					m.mAdRectangleView2.setAdUnitId(adUnitId);
					m.mAdRectangleView2.setAdSize(AdSize.MEDIUM_RECTANGLE);
					m.mAdRectangleView2.setBackgroundColor(Color.BLACK);
					
					m.mRectangleContainer.addView(m.mAdRectangleView, alp2);
					m.mRectangleContainer2.addView(m.mAdRectangleView2, alp2);
			        m.mAdRectangleView.loadAd(new AdRequest.Builder().build());
			        m.mAdRectangleView2.loadAd(new AdRequest.Builder().build());
			        // Hiding comes after loadAd, so the ad loads while the view is not visible.
			        m.mAdRectangleView.setVisibility(View.INVISIBLE);
			        m.mAdRectangleView2.setVisibility(View.INVISIBLE);
				}
			});
		}
	}
	
	/**
	 * The second rectangle is hidden first, then the banner is hidden and shown again; the
	 * runnables run in the order they are posted, so the banner ends up visible.
	 */
	public static void showFooterAd(){
		hideRectAd();
		AdMob m = AdMob.getInstance();
		hideFooterAd();
		if(m.mBannerContainer != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					m.mBannerContainer.setVisibility(RelativeLayout.VISIBLE);
				}
			});
		}
	}
	
	public static void hideFooterAd(){
		AdMob m = AdMob.getInstance();
		if(m.mBannerContainer != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					m.mBannerContainer.setVisibility(RelativeLayout.INVISIBLE);
				}
			});
		}
	}
	
	/**
	 * Only gravity changes, which moves the existing strip to the top of its full-screen container
	 * without rebuilding it.
	 */
	public static void setBannerTop(){
		AdMob m = AdMob.getInstance();
		if(m.mBannerContainer != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					m.mBannerContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				}
			});
		}
	}
	
	public static void setBannerBottom(){
		AdMob m = AdMob.getInstance();
		if(m.mBannerContainer != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					m.mBannerContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				}
			});
		}
	}
	
	/**
	 * This shows the second rectangle and moves its container.
	 */
	public static void showRectAd(){
		AdMob m = AdMob.getInstance();
		if(m.mAdRectangleView2 != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					m.mAdRectangleView2.setVisibility(View.VISIBLE);
					// A margin of 100 becomes 50 points; on a screen 1080 pixels wide that is 50 ×
					// 3.375 = 168 pixels above the bottom.
					m.setRectangleBottomMargin2(100.0f);
				}
			});
		}
	}
	
	/**
	 * The check is on mAdRectangleView2, so this does nothing until initRectangle's runnable has
	 * run.
	 */
	public static void hideRectAd(){
		Log.d("com.hitofude.nazoru" , "==== hideRectAd");
		AdMob m = AdMob.getInstance();
		if(m.mAdRectangleView2 != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
			        // A new ad is loaded before hiding, so the next showRectAd shows a newly
			        // loaded ad instead of the one just seen.
			        AdRequest adRequest = new AdRequest.Builder().build();
			        m.mAdRectangleView2.loadAd(adRequest);
					m.mAdRectangleView2.setVisibility(View.INVISIBLE);
				}
			});
		}
	}
	
	/**
	 * Works on the first rectangle and its container, while showRectAd works on the second.
	 */
	public static void showRectAdWithCloseBtn(){
		AdMob m = AdMob.getInstance();
		if(m.mAdRectangleView != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					m.mAdRectangleView.setVisibility(View.VISIBLE);
					// With 350, the half margin is 175; on a screen 1080 pixels wide, 175 × 3.375
					// = 590.6, which truncates to a 590-pixel bottom margin.
					m.setRectangleBottomMargin(350.0f);
				}
			});
		}
	}
	
	public static void hideRectAdWithCloseBtn(){
		AdMob m = AdMob.getInstance();
		if(m.mAdRectangleView != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
			        AdRequest adRequest = new AdRequest.Builder().build();
			        m.mAdRectangleView.loadAd(adRequest);
					m.mAdRectangleView.setVisibility(View.INVISIBLE);
				}
			});
		}
	}
	
	/**
	 * Gravity is set to bottom again on each call, so the margin always measures from the bottom
	 * edge even if something else changed the gravity.
	 */
	public static void setRectangleBottomMargin(final float margin){
		final AdMob m = AdMob.getInstance();
		if(m.mRectangleContainer != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// margin is in retina points of a 320-wide layout; scale it to the screen width
					float halfMargin = margin / 2.0f;
					m.mRectangleContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
					LinearLayout.MarginLayoutParams params =
							(LinearLayout.MarginLayoutParams)m.mRectangleContainer.getLayoutParams();
	                WindowManager wm = (WindowManager) m.mActivity.getSystemService(Context.WINDOW_SERVICE);
	                Display disp = wm.getDefaultDisplay();
	                DisplayMetrics metrics = new DisplayMetrics();
	                disp.getMetrics(metrics);
	                // Uses the current display width each time it runs, so the result follows
	                // rotation or a change in screen width.
	                double rate = metrics.widthPixels / 320.0;
	                // The cast truncates toward zero, so fractional pixels are dropped.
	                params.bottomMargin = (int)(halfMargin * rate);
					m.mRectangleContainer.setLayoutParams(params);
				}
			});
		}
	}
	
	/**
	 * The same calculation as setRectangleBottomMargin, applied to the second container; the two
	 * must be changed together to keep both rectangles placed alike.
	 */
	public static void setRectangleBottomMargin2(final float margin){
		final AdMob m = AdMob.getInstance();
		if(m.mRectangleContainer2 != null){
			m.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					float halfMargin = margin / 2.0f;
					m.mRectangleContainer2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
					LinearLayout.MarginLayoutParams params =
							(LinearLayout.MarginLayoutParams)m.mRectangleContainer2.getLayoutParams();
	                WindowManager wm = (WindowManager) m.mActivity.getSystemService(Context.WINDOW_SERVICE);
	                Display disp = wm.getDefaultDisplay();
	                DisplayMetrics metrics = new DisplayMetrics();
	                disp.getMetrics(metrics);
	                double rate = metrics.widthPixels / 320.0;
	                params.bottomMargin = (int)(halfMargin * rate);
					m.mRectangleContainer2.setLayoutParams(params);
				}
			});
		}
	}
}
