/*
 * Handles the billing connection that the splash activity starts. Once setup finishes, it queries
 * purchases of type "inapp" and passes the result to a RestorePurchasesListener bound to the same
 * splash activity. The client it queries is the one whose connection it listens to, so both are
 * created together in initBilling.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.util.Log;

import app.ads.billing.BillingClientStateListener;
import app.ads.billing.BillingClientWrapper;
import app.ads.billing.BillingResult;
import app.ads.billing.ProductTypeParams;
import app.listeners.RestorePurchasesListener;

public final class RussiaNationalFlagSplashActivity$BillingSetupListener implements BillingClientStateListener {
    public final BillingClientWrapper billingClient;
    public final RussiaNationalFlagSplashActivity splashActivity;

    public RussiaNationalFlagSplashActivity$BillingSetupListener(BillingClientWrapper billingClient, RussiaNationalFlagSplashActivity russiaNationalFlagSplashActivity) {
        this.billingClient = billingClient;
        this.splashActivity = russiaNationalFlagSplashActivity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Log.e("onBillingSetup", "onBillingSetupFinished: ");
        ProductTypeParams.Builder builder = new ProductTypeParams.Builder();
        builder.productType = "inapp";
        ProductTypeParams params = builder.build();
        // The purchase query is made with every setup result, and its outcome reaches the splash
        // activity only through RestorePurchasesListener.
        this.billingClient.queryPurchasesAsync(params, new RestorePurchasesListener(this.splashActivity));
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
