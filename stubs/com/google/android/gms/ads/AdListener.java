package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's listener: the calls that the stand-in interstitial makes. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
