package com.google.nativetemplates.utils;

/**
 * Passes a consent form error on to the callback.
 */
public final class ForwardingListener implements n8.b_2.a {
    public final ConsentHelper.ConsentCallback listener;

    public ForwardingListener(ConsentHelper.ConsentCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(n8.f_2 formError) {
        listener.consentGatheringComplete(formError);
    }
}
