/*
 * Implements AdShowCallback with an onFinished that does nothing.
 */
package com.google.nativetemplates.utils;

public final class EmptyCallback implements BaseApplication.AdShowCallback {

    @Override
    public void onFinished() {

    }
}
