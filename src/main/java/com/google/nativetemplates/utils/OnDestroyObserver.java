package com.google.nativetemplates.utils;

/**
 * Runs the callback exactly once, on destroy of the observed owner.
 */
class OnDestroyObserver implements androidx.lifecycle.DefaultLifecycleObserver {
   /**
    * Held until destroy, so everything it references lives as long as the owner.
    */
   public final DoneCallback doneCallback;

   /**
    * The callback must not be null, or onDestroy throws.
    */
   public OnDestroyObserver(DoneCallback callback) {
      this.doneCallback = callback;
   }

   // Stops observing and runs the callback once the owner is destroyed
   @Override
   public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
      // Removes itself first so the observer is not kept after the owner is gone.
      owner.getLifecycle().removeObserver(this);
      this.doneCallback.onDone();
   }
}
