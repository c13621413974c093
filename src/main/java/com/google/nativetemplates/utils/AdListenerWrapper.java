/*
 * Ad listener: on a load failure, b calls the renderer's onFallback unless isSilent is set, and
 * clears NativeAdLoader.isLoading either way; x just forwards to the chained callback's onDone.
 */
package com.google.nativetemplates.utils;

public final class AdListenerWrapper extends y4.c_2 {
   public final boolean isSilent;
   public final AdRenderer renderer;
   public final ChainedCallback adCallback;

   public AdListenerWrapper(boolean isSilent, NativeAdRenderer renderer, ChainedCallback adCallback) {
      this.isSilent = isSilent;
      this.renderer = renderer;
      this.adCallback = adCallback;
   }

   public void b(y4.j_2 loadAdError) {
      if (!this.isSilent) {
         this.renderer.onFallback();
      }

      NativeAdLoader.isLoading.set(false);
   }

   public void x() {
      this.adCallback.onDone();
   }
}
