// Stand-in for the Play services ads SDK's InterstitialAd: AdMob only declares a field of it.
package com.google.android.gms.ads;

/**
 * No members here, unlike the SDK class.
 */
public class InterstitialAd {
}
