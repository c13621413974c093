package app.ads.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Listener for the result of a purchases query.
 */
public interface PurchasesResultListener {

    /**
     * @param billingResult Result of the purchases query.
     * @param purchases Result data of the purchases query.
     */
    void onPurchasesResult(BillingResult billingResult, List<Purchase> purchases);

}
