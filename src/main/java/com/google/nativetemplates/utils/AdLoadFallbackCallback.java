/*
 * Takes each loaded native ad and either appends it to NativeAdLoader.pendingAds as Pair(ad,
 * Pair(current millis, request)) or renders it now through the DarkModeNativeAdRenderer passed in.
 * Both branches then clear isLoading and call loadNativeAd(null, null).
 */
package com.google.nativetemplates.utils;

import android.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.ox;

// Shows a loaded native ad, or queues it when it cannot be shown now
public class AdLoadFallbackCallback implements m5.b_2.c_2 {
   public final boolean immediate;
   public final LifecycleOwner lifecycleOwner;
   public final ChainedCallback adRequest;
   public final AdRenderer fallbackRenderer;

   public AdLoadFallbackCallback(boolean immediate, LifecycleOwner owner, ChainedCallback adRequest, DarkModeNativeAdRenderer renderer) {
      this.immediate = immediate;
      this.lifecycleOwner = owner;
      this.adRequest = adRequest;
      this.fallbackRenderer = renderer;
   }

   public void a(ox nativeAd) {
      // Queues whenever immediate is true, there is no owner, or the owner is DESTROYED; only
      // immediate false with a live owner, say RESUMED, renders at once.
      if (this.immediate || (this.lifecycleOwner == null || this.lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)) {
         NativeAdLoader.pendingAds
            .add(new Pair(nativeAd, new Pair(System.currentTimeMillis(), this.adRequest)));
         NativeAdLoader.isLoading.set(false);
         NativeAdLoader.loadNativeAd(null, null);
      } else {
         this.fallbackRenderer.renderAd(nativeAd, this.adRequest);
         NativeAdLoader.isLoading.set(false);
         NativeAdLoader.loadNativeAd(null, null);
      }
   }
}
