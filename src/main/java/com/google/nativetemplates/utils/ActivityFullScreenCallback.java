package com.google.nativetemplates.utils;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;

// Loads the next interstitial once the current one is closed or fails to show
public final class ActivityFullScreenCallback extends androidx.activity.result.c_2 {
   /**
    * Keeps interstitials flowing: every close or show failure triggers the next load.
    */
   public final androidx.fragment.app.q_2 activity;

   public ActivityFullScreenCallback(RussiaNationalFlagSelectWatchBGActivity russiaNationalFlagSelectWatchBGActivity) {
      this.activity = russiaNationalFlagSelectWatchBGActivity;
   }

   public void g() {
      AdHelper.loadInterstitialAd(this.activity);
   }

   public void k(y4.a adError) {
      // The failed ad is dropped so it is not offered again.
      AdHelper.cachedInterstitial.set(null);
      AdHelper.loadInterstitialAd(this.activity);
   }
}
