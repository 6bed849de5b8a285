// Stand-in for the Play services ads SDK's AdSize: the two sizes that AdMob uses, in dp.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

	private final int mWidth;
	private final int mHeight;

	/**
	 * The SDK's constructor is public; this one is private.
	 */
	private AdSize(int width, int height){
		mWidth = width;
		mHeight = height;
	}

	@Override
	public String toString(){
		return mWidth + "x" + mHeight;
	}
}
