/*
 * Lazily creates one shared holder of the object from u.a(context).b() and decides from it whether
 * ads may be requested.
 */
package com.google.nativetemplates.utils;

import android.content.Context;

import m6.e1_2;
import m6.u;

public final class ConsentHelper {
    public interface ConsentCallback {
        void consentGatheringComplete(n8.f_2 formError);
    }

    public static ConsentHelper instance;
    public final e1_2 consentInfo;

    /**
     * Not synchronized; the first caller's context builds the instance, and later contexts are
     * ignored.
     */
    public static ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper(context);
        }
        return instance;
    }

    public ConsentHelper(Context context) {
        e1_2 consentInformation = u.a(context).b();
        this.consentInfo = consentInformation;
    }

    public boolean canRequestAds() {
        e1_2 consentInfo = this.consentInfo;
        boolean initialized;
        synchronized (consentInfo.d) {
            initialized = consentInfo.f;
        }
        int consentStatus;
        if (!initialized) {
            consentStatus = 0;
        } else {
            consentStatus = consentInfo.a.b.getInt("consent_status", 0);
        }
        // An uninitialized object reads as status 0, so only a stored status of 1 or 3 returns
        // true; for example, 2 returns false.
        return consentStatus == 1 || consentStatus == 3;
    }
}
