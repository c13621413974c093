package com.google.nativetemplates.utils;

import m6.e1_2;

/** The consent information could not be updated: gathering ends with that error. */
public final class ConsentUpdateFailureListener implements e1_2.OnConsentInfoUpdateFailureListener {
    public final ConsentHelper.ConsentCallback callback;

    public ConsentUpdateFailureListener(ConsentHelper.ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(n8.f_2 formError) {
        // The error is passed on, so the callback decides whether ads may still start.
        callback.consentGatheringComplete(formError);
    }
}
