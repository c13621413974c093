/*
 * Reacts to the setup outcome of a billing client that the subscribe screen's restore action
 * starts. A successful setup sends an asynchronous query for in-app purchases, and the results go
 * to a PurchaseResultHandler bound to the same screen. A dropped service connection shows a fixed
 * message on the screen's root view instead.
 */
package app.listeners;

import app.ads.billing.BillingClientWrapper;
import app.ads.billing.BillingResult;
import app.ads.billing.BillingClientStateListener;
import app.ads.billing.ProductTypeParams;

import databinding.SubscribeBinding;
import purchases.PurchaseResultHandler;
import kotlin.jvm.internal.Intrinsics;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

/**
 * Connection callback for the subscribe screen's billing client: once connected, it queries the
 * in-app purchases so a bought removal of ads is restored.
 */
public final class RestoreBillingSetupListener implements BillingClientStateListener {
    public final RussiaNationalFlagSubscribeActivity activity;
    public final BillingClientWrapper billingClient;

    public RestoreBillingSetupListener(RussiaNationalFlagSubscribeActivity activity, BillingClientWrapper billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only response code 0 starts the query. Any other code is ignored, so no query runs and
        // no message is shown.
        if (billingResult.responseCode == 0) {
            BillingClientWrapper billingClient = this.billingClient;
            Intrinsics.checkNotNull(billingClient);
            ProductTypeParams.Builder newBuilder = new ProductTypeParams.Builder();
            newBuilder.productType = "inapp";
            billingClient.queryPurchasesAsync(newBuilder.build(), new PurchaseResultHandler(this.activity));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // The binding is a late-initialized property of the screen. If the service drops before it
        // is set, the Kotlin check throws instead of showing the message.
        SubscribeBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RussiaNationalFlagSubscribeActivity.showMessage(binding.rootView,
                "Something want wrong, Try again");
    }
}
