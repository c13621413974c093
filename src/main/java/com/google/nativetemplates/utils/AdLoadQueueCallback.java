/*
 * Same flow as AdLoadFallbackCallback but renders with a NativeAdRenderer: a loaded ad is either
 * stored in NativeAdLoader.pendingAds with its arrival time and request, or shown now, and in both
 * cases isLoading is cleared and loadNativeAd(null, null) is called.
 */
package com.google.nativetemplates.utils;

import android.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.ox;

// Shows a loaded native ad, or queues it when it cannot be shown now
public class AdLoadQueueCallback implements m5.b_2.c_2 {
   public final boolean immediate;
   public final LifecycleOwner lifecycleOwner;
   public final ChainedCallback adRequest;
   public final AdRenderer renderer;

   public AdLoadQueueCallback(boolean immediate, LifecycleOwner owner, ChainedCallback adRequest, NativeAdRenderer renderer) {
      this.immediate = immediate;
      this.lifecycleOwner = owner;
      this.adRequest = adRequest;
      this.renderer = renderer;
   }

   public void a(ox nativeAd) {
      // Rendering needs immediate false and a non-null owner not yet DESTROYED; an owner still
      // only CREATED also renders.
      if (this.immediate || (this.lifecycleOwner == null || this.lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)) {
         NativeAdLoader.pendingAds
            .add(new Pair(nativeAd, new Pair(System.currentTimeMillis(), this.adRequest)));
         NativeAdLoader.isLoading.set(false);
         NativeAdLoader.loadNativeAd(null, null);
      } else {
         this.renderer.renderAd(nativeAd, this.adRequest);
         NativeAdLoader.isLoading.set(false);
         NativeAdLoader.loadNativeAd(null, null);
      }
   }
}
