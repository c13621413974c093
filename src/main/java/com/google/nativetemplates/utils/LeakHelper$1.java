package com.google.nativetemplates.utils;

/**
 * Runs the callback exactly once, on destroy of the observed owner.
 */
class LeakHelper$1 implements androidx.lifecycle.b_2 {
   public final DoneCallback doneCallback;

   public LeakHelper$1(DoneCallback callback) {
      this.doneCallback = callback;
   }

   // Stops observing and runs the callback once the owner is destroyed
   @Override
   public void onDestroy(androidx.lifecycle.k_2 owner) {
      // Removes itself first so the observer is not kept after the owner is gone.
      owner.l().c(this);
      this.doneCallback.onComplete();
   }
}
