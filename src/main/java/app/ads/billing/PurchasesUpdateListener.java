package app.ads.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Listener for purchase updates.
 */
public interface PurchasesUpdateListener {
    /**
     * @param billingResult Result of the purchases update.
     * @param purchases List of updated purchases.
     */
    void onPurchasesUpdated(BillingResult billingResult,
                            List<Purchase> purchases);
}
