/*
 * Once the base activity is set up, hands it to the ad and analytics singletons so that their
 * later static calls from the game can reach it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity. It hands itself to both bridges; the ad unit and tracking ids come from
 * the game's native calls.
 */
public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		AdMob.getInstance().setup(this);
		GoogleAnalytics.getInstance().setup(this);
	}
}
