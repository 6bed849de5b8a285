/*
 * Checks, on a 1080 by 1920 px screen, the views that AdMob adds to the activity's content view:
 * the banner overlay, the two rectangle overlays, their pixel sizes, visibility and bottom
 * margins, and the load requests logged by AdView. Each test builds its own activity, so the
 * overlays it reads by index are those its own init calls added, in call order.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** 1080 px wide at density 3: 1 dp is 3 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AdMobTest {
	/**
	 * AdMob adds each overlay as a child here, so index 0 is the first overlay added.
	 */
	private ViewGroup mContent;

	@Before
	public void start(){
		// setup() runs onCreate, which hands the new activity to AdMob before any test calls it.
		mContent = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
	}

	private ViewGroup overlay(int index){
		return (ViewGroup) mContent.getChildAt(index);
	}

	private View adIn(int index){
		// For rectangles this child is the ad; for the banner it is the coloured strip that holds
		// the ad.
		return overlay(index).getChildAt(0);
	}

	private int bottomMargin(int index){
		return ((ViewGroup.MarginLayoutParams) overlay(index).getLayoutParams()).bottomMargin;
	}

	private static List<ShadowLog.LogItem> requests(){
		// ShadowLog is reset between tests, so this holds only the current test's loadAd lines.
		return ShadowLog.getLogsForTag("AdView");
	}

	@Test
	public void footerBannerIsLaidOverTheBottomAndHidesAndShows(){
		AdMob.initBanner("banner-unit");
		RelativeLayout banner = (RelativeLayout) overlay(0);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().height);
		LinearLayout strip = (LinearLayout) banner.getChildAt(0);
		assertEquals(0xFF444444, ((ColorDrawable) strip.getBackground()).getColor());
		// The 50 dp banner height gives 150 px, and its 320 dp width gives 960.
		assertEquals(150, strip.getLayoutParams().height);
		assertEquals(960, strip.getChildAt(0).getLayoutParams().width);
		assertEquals(150, strip.getChildAt(0).getLayoutParams().height);
		assertEquals("loadAd unit=banner-unit size=320x50", requests().get(0).msg);
		AdMob.hideFooterAd();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		AdMob.initRectangle("rect-unit");
		AdMob.showRectAd();
		AdMob.showFooterAd();
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The banner is at index 0, so the rectangles are at 1 and 2; showing the footer hid the
		// rectangle that showRectAd made visible.
		assertEquals(View.INVISIBLE, adIn(2).getVisibility());
	}

	@Test
	public void bannerMovesToTheTopAndBack(){
		AdMob.initBanner("banner-unit");
		AdMob.setBannerTop();
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((RelativeLayout) overlay(0)).getGravity());
		AdMob.setBannerBottom();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((RelativeLayout) overlay(0)).getGravity());
	}

	@Test
	public void twoRectanglesAreLoadedAndHidden(){
		AdMob.initRectangle("rect-unit");
		for(int i = 0; i < 2; i++){
			// 300 by 250 dp gives 900 by 750 px.
			assertEquals(900, adIn(i).getLayoutParams().width);
			assertEquals(750, adIn(i).getLayoutParams().height);
			assertEquals(View.INVISIBLE, adIn(i).getVisibility());
		}
		// One load per rectangle, made at init while both are still hidden.
		assertEquals(2, requests().size());
		assertEquals("loadAd unit=rect-unit size=300x250", requests().get(1).msg);
	}

	@Test
	public void rectAdShowsTheSecondAndHidesWithAFreshRequest(){
		AdMob.initRectangle("rect-unit");
		AdMob.showRectAd();
		assertEquals(View.VISIBLE, adIn(1).getVisibility());
		assertEquals(0, bottomMargin(0));
		// Unless set, the first rectangle's overlay has no margin and the second's is 168 px.
		assertEquals(168, bottomMargin(1));
		AdMob.hideRectAd();
		assertEquals(View.INVISIBLE, adIn(1).getVisibility());
		// Two loads at init, plus one when the shown rectangle is hidden.
		assertEquals(3, requests().size());
	}

	@Test
	public void rectAdWithCloseBtnShowsTheFirstAndHidesWithAFreshRequest(){
		AdMob.initRectangle("rect-unit");
		AdMob.showRectAdWithCloseBtn();
		assertEquals(View.VISIBLE, adIn(0).getVisibility());
		assertEquals(590, bottomMargin(0));
		AdMob.hideRectAdWithCloseBtn();
		assertEquals(View.INVISIBLE, adIn(0).getVisibility());
		assertEquals(3, requests().size());
	}

	@Test
	public void bottomMarginsScaleToTheScreenWidthOnTheirOwnOverlay(){
		AdMob.initRectangle("rect-unit");
		AdMob.setRectangleBottomMargin(20);
		AdMob.setRectangleBottomMargin2(100);
		// 20 gives 33 and 100 gives 168, a ratio of about 1.68 with the fraction dropped; each
		// setter moves only its own overlay.
		assertEquals(33, bottomMargin(0));
		assertEquals(168, bottomMargin(1));
	}
}
