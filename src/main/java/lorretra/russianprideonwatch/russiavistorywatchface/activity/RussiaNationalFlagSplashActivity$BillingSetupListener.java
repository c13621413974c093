package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.util.Log;

import app.ads.billing.e_2;
import app.ads.billing.j_2;

/**
 * After billing setup finishes, queries the user's in-app purchases.
 */
public final class RussiaNationalFlagSplashActivity$BillingSetupListener implements i3.c_2 {
    public final androidx.activity.result.c_2 activity;
    public final RussiaNationalFlagSplashActivity splashActivity;

    public RussiaNationalFlagSplashActivity$BillingSetupListener(i3.b_2 billingClient, RussiaNationalFlagSplashActivity russiaNationalFlagSplashActivity) {
        this.activity = billingClient;
        this.splashActivity = russiaNationalFlagSplashActivity;
    }

    @Override
    public final void a(e_2 billingResult) {
        Log.e("onBillingSetup", "onBillingSetupFinished: ");
        j_2.a builder = new j_2.a();
        // "inapp" limits the query to one-time products, not subscriptions.
        builder.a = "inapp";
        j_2 params = builder.a();
        this.activity.u(params, new l4.b_2(this.splashActivity));
    }

    /**
     * Disconnection is ignored; no reconnect is tried.
     */
    @Override
    public final void b() {
    }
}
