// Stand-in for the Play services analytics SDK's HitBuilders: each gives a hit's type and fields.
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
	public static class ScreenViewBuilder {
		public Map<String, String> build(){
			return Collections.singletonMap("type", "screenview");
		}
	}

	public static class EventBuilder {
		private final Map<String, String> mHit = new LinkedHashMap<String, String>();

		public EventBuilder(){
			mHit.put("type", "event");
		}

		public EventBuilder setCategory(String category){
			mHit.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action){
			mHit.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label){
			mHit.put("label", label);
			return this;
		}

		public Map<String, String> build(){
			// Returns the same live map on every call; the SDK's build returns a fresh copy.
			return mHit;
		}
	}
}
