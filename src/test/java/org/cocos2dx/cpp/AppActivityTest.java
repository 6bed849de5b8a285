/*
 * Launches the app as the launcher would and drives both bridges with the same calls that the
 * game's native code makes, using sample ids. It checks that the package's launch intent names
 * AppActivity, that the banner and the two rectangles give three content children, and that three
 * ad loads and two tracker hits were logged.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start; with -Drobolectric.logging=stdout it also shows the native side's calls at work. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void launcherStartsAppActivityWhichReachesBothBridges(){
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertEquals(AppActivity.class.getName(), activity.getPackageManager()
				.getLaunchIntentForPackage("com.hitofude.nazoru").getComponent().getClassName());
		AdMob.initBanner("ca-app-pub-0000000000000000/1111111111");
		AdMob.initRectangle("ca-app-pub-0000000000000000/2222222222");
		AdMob.showRectAd();
		GoogleAnalytics.setId("UA-0000000-1");
		GoogleAnalytics.sendScreen("Title");
		GoogleAnalytics.sendEvent("game", "start", "stage1");
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(3, content.getChildCount());
		// One load for the banner and one for each rectangle; showRectAd adds none.
		assertEquals(3, ShadowLog.getLogsForTag("AdView").size());
		assertEquals(2, ShadowLog.getLogsForTag("Tracker").size());
	}
}
