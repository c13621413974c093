/*
 * Forwards onDone to a settable delegate, and does nothing while the delegate is null.
 */
package com.google.nativetemplates.utils;

public final class ChainedCallback implements DoneCallback {
    public DoneCallback delegate;

    @Override
    public void onDone() {
        DoneCallback callback = delegate;
        if (callback != null) {
            callback.onDone();
        }
    }
}
