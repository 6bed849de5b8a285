/*
 * Sets a tracking id after the activity has been handed to the analytics bridge, then sends a
 * screen and an event and reads the two hits that Tracker logs. The event hit also carries the
 * screen name from the earlier sendScreen, because the tracker keeps that name between sends.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsTest {
	@Test
	public void screensAndEventsGoOutOnTheTrackerWithTheLastScreen(){
		Robolectric.buildActivity(AppActivity.class).setup();
		GoogleAnalytics.setId("UA-1234-1");
		GoogleAnalytics.sendScreen("Title");
		GoogleAnalytics.sendEvent("game", "clear", "stage1");
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
		assertEquals(2, hits.size());
		assertEquals("{type=screenview, trackingId=UA-1234-1, screenName=Title}", hits.get(0).msg);
		assertEquals("{type=event, category=game, action=clear, label=stage1, trackingId=UA-1234-1, "
				+ "screenName=Title}", hits.get(1).msg);
	}
}
