/*
 * Contract for drawing a loaded ad; the fallback hook does nothing by default.
 */
package com.google.nativetemplates.utils;

public interface AdRenderer {
    void renderAd(m5.b_2 nativeAd, ChainedCallback chainedCallback);

    default void onFallback() {
    }
}
