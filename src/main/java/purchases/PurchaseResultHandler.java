/*
 * Routes the result of a purchase query. With code 0 and a non-empty list, each purchase goes to
 * the screen's handlePurchase; any other code, or an empty list, shows a snackbar saying there is
 * nothing to restore.
 */
package purchases;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.ads.billing.BillingResult;
import app.ads.billing.PurchasesResultListener;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

/** Restore on the purchase screen: hands each purchase found to the screen, or says none was. */
public final class PurchaseResultHandler implements PurchasesResultListener {
    public final RussiaNationalFlagSubscribeActivity activity;

    public PurchaseResultHandler(RussiaNationalFlagSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode == 0 && !purchases.isEmpty()) {
            // handlePurchase acts only on purchased items, so a list holding only pending
            // purchases ends with no message at all.
            for (Purchase purchase : purchases) activity.handlePurchase(purchase);
        } else {
            RussiaNationalFlagSubscribeActivity.showMessage(activity.binding.rootView, "No purchase to restore");
        }
    }
}
