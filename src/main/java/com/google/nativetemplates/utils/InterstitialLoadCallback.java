/*
 * On success, m stores the ad in NativeAdLoader.cachedInterstitial with the current millis; on
 * failure, h leaves the cache alone. Both clear isInterstitialLoading.
 */
package com.google.nativetemplates.utils;

import android.util.Pair;

// Caches a loaded interstitial together with its load time
public final class InterstitialLoadCallback extends i5.b_2 {
   public void m(Object loaded) {
     i5.a interstitialAd = (i5.a) loaded;

     NativeAdLoader.cachedInterstitial.set(
        new Pair(interstitialAd, System.currentTimeMillis())
     );
     NativeAdLoader.isInterstitialLoading.set(false);
   }

   public void h(y4.j_2 loadAdError) {
     NativeAdLoader.isInterstitialLoading.set(false);
   }
}
