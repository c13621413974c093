package com.google.nativetemplates.utils;


// Loads the next interstitial once the current one is closed or fails to show
public final class ActivityFullScreenCallback extends androidx.activity.result.c_2 {
   /**
    * Keeps interstitials flowing: every close or show failure triggers the next load.
    */
   public final android.app.Activity activity;

   public ActivityFullScreenCallback(android.app.Activity russiaNationalFlagSelectWatchBGActivity) {
      this.activity = russiaNationalFlagSelectWatchBGActivity;
   }

   public void g() {
      NativeAdLoader.loadInterstitialAd(this.activity);
   }

   public void k(y4.a adError) {
      // The failed ad is dropped so it is not offered again.
      NativeAdLoader.cachedInterstitial.set(null);
      NativeAdLoader.loadInterstitialAd(this.activity);
   }
}
