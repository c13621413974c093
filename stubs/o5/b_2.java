// Stand-in for the consent-info update request (o5.b_2) of the UMP consent SDK, not the library: it always
// succeeds; an unknown status becomes "not required".
package o5;

import android.app.Activity;

import m6.e1_2;
import m6.i0;
import m6.k1;

public final class b_2 implements Runnable {
    public final Activity activity;
    public final e1_2.OnConsentInfoUpdateSuccessListener success;

    public b_2(k1 client, Activity activity, n8.e_2 parameters, e1_2.OnConsentInfoUpdateSuccessListener success,
               e1_2.OnConsentInfoUpdateFailureListener failure, int kind) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        e1_2 info = m6.u.a(activity).b();
        if (info.getConsentStatus() == 0) info.a.b.edit().putInt("consent_status", 1).apply();
        i0.a.post(success::onConsentInfoUpdateSuccess);
    }
}
