package com.google.nativetemplates.utils;

import android.util.Pair;

import com.google.android.gms.internal.ads.ox;

// Shows a loaded native ad, or queues it when it cannot be shown now
public class AdLoadFallbackCallback implements m5.b_2.c_2 {
   /**
    * Same rule as AdLoadQueueCallback, but the live path uses the fallback renderer.
    */
   public final boolean immediate;
   public final androidx.lifecycle.k_2 lifecycleOwner;
   public final AdCallback adRequest;
   public final AdRenderer fallbackRenderer;

   public AdLoadFallbackCallback(boolean immediate, androidx.lifecycle.k_2 owner, AdCallback adRequest, FallbackAdRenderer renderer) {
      this.immediate = immediate;
      this.lifecycleOwner = owner;
      this.adRequest = adRequest;
      this.fallbackRenderer = renderer;
   }

   public void a(ox nativeAd) {
      // Ads that cannot be rendered now are kept with their arrival time and request for later.
      if (this.immediate || (this.lifecycleOwner == null || this.lifecycleOwner.l().c == androidx.lifecycle.f_2.b_2.DESTROYED)) {
         AdHelper.pendingAds
            .add(new Pair(nativeAd, new Pair(System.currentTimeMillis(), this.adRequest)));
         AdHelper.isLoading.set(false);
         // The flag is cleared first so that this next load request is not rejected as still
         // loading.
         AdHelper.loadNativeAd(null, null);
      } else {
         this.fallbackRenderer.renderAd(nativeAd, this.adRequest);
         AdHelper.isLoading.set(false);
         AdHelper.loadNativeAd(null, null);
      }
   }
}
