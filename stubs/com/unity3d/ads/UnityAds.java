package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK, which shows no ad: once initialized every placement is ready, and
 * show() tells the listener that the placement started and finished.
 */
public class UnityAds {
	public enum UnityAdsError {}

	public enum FinishState { COMPLETED }

	private static IUnityAdsListener listener;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
		listener = unityAdsListener;
	}

	public static boolean isReady(String placementId) {
		return listener != null;
	}

	public static void show(Activity activity, String placementId) {
		listener.onUnityAdsStart(placementId);
		listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
	}
}
