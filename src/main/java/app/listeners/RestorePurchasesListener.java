/*
 * Turns a purchase query's result into the splash's ad-removed preference: one purchase in the
 * purchased state sets it, none clears it.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.ads.billing.BillingResult;
import app.ads.billing.PurchasesResultListener;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSplashActivity;

/** Restores the ad-removed state at launch from the purchases billing reports. */
public final class RestorePurchasesListener implements PurchasesResultListener {
    public final RussiaNationalFlagSplashActivity splash;

    public RestorePurchasesListener(RussiaNationalFlagSplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onPurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
        // A non-zero response code leaves the stored preference as it was, so a failed query
        // cannot clear an earlier purchase.
        if (billingResult.responseCode != 0) return;
        boolean purchased = false;
        for (Purchase purchase : purchases) {
            // An empty list keeps purchased false, so the flag is cleared.
            purchased |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
        }
        splash.preferences.setAdRemoved(purchased);
    }
}
