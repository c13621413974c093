/*
 * Receives the listener calls of a native ad request. b clears NativeAdLoader.isLoading so that
 * another request can start and, outside preload mode, calls the renderer's onFallback; x forwards
 * to the shared ChainedCallback.
 */
package com.google.nativetemplates.utils;

public final class NativeAdLoadCallback extends y4.c_2 {
    public final boolean suppressFallback;
    public final AdRenderer renderer;
    public final ChainedCallback callback;

    public NativeAdLoadCallback(boolean suppressFallback, DarkModeNativeAdRenderer renderer, ChainedCallback callback) {
        this.suppressFallback = suppressFallback;
        this.renderer = renderer;
        this.callback = callback;
    }

    @Override
    public void b(y4.j_2 error) {
        if (!suppressFallback) {
            renderer.onFallback();
        }
        NativeAdLoader.isLoading.set(false);
    }

    @Override
    public void x() {
        callback.onDone();
    }
}
