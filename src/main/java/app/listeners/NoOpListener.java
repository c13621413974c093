package app.listeners;

import com.android.billingclient.api.Purchase;
import com.google.nativetemplates.utils.DoneCallback;

import java.util.List;

import app.ads.billing.BillingResult;
import app.ads.billing.PurchasesUpdateListener;

/** The listener that does nothing: for billing clients that only query, and for ad clicks. */
public final class NoOpListener implements PurchasesUpdateListener, DoneCallback {
    /**
     * Updates, errors included, are dropped; nothing is acknowledged here.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }

    /**
     * Completion needs no follow-up.
     */
    @Override
    public void onDone() {
    }
}
