package com.google.nativetemplates.utils;

import android.app.Activity;

import m6.e1_2;

/**
 * The consent information is up to date: shows the consent form when consent is required and a
 * form is there; otherwise gathering is complete at once.
 */
public final class ConsentUpdateSuccessListener implements e1_2.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentHelper.ConsentCallback callback;

    public ConsentUpdateSuccessListener(Activity activity, ConsentHelper.ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ForwardingListener dismissed = new ForwardingListener(callback);
        // May be null; it is read before the status check.
        n8.b_2 form = (n8.b_2) m6.u.a(activity).c().d.get();
        // The form is shown only when both conditions hold.
        if (m6.u.a(activity).b().getConsentStatus() == 2 && form != null) {
            form.a(activity, dismissed);
        } else {
            // Without a form, the listener is called directly, so the callback path is the same as
            // after a form.
            dismissed.a(null);
        }
    }
}
