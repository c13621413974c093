/*
 * No-argument callback; ChainedCallback implements it and forwards onDone.
 */
package com.google.nativetemplates.utils;

public interface DoneCallback {
    void onDone();
}
