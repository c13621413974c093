package app.listeners;

import app.ads.billing.BillingClientWrapper;
import app.ads.billing.BillingResult;
import app.ads.billing.BillingSetupListener;
import app.ads.billing.QueryProductDetailsParams;

import databinding.SubscribeBinding;
import purchases.PurchaseResultHandler;
import runtime.KotlinIntrinsics;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

/**
 * Connection callback for the subscribe screen's billing client; the client is held in a field
 * typed as a result launcher.
 */
public final class BillingSetupListener2 implements BillingSetupListener {
    public final RussiaNationalFlagSubscribeActivity activity;
    public final androidx.activity.result.c_2 launcher;

    public BillingSetupListener2(RussiaNationalFlagSubscribeActivity this$0, BillingClientWrapper registerForActivityResult) {
        this.activity = this$0;
        this.launcher = registerForActivityResult;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        KotlinIntrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is success; any other setup result is ignored and nothing is queried.
        if (billingResult.responseCode == 0) {
            androidx.activity.result.c_2 launcher = this.launcher;
            KotlinIntrinsics.checkNotNull(launcher);
            QueryProductDetailsParams.Builder newBuilder = new QueryProductDetailsParams.Builder();
            // Only the in-app product type is queried; the results go to the purchase handler
            // bound to the activity.
            newBuilder.productType = "inapp";
            launcher.u(newBuilder.build(), new PurchaseResultHandler(this.activity));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // On disconnect the activity's view binding must already be set, because the message is
        // attached to its root view.
        SubscribeBinding binding = activity.binding;
        if (binding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RussiaNationalFlagSubscribeActivity.showMessage(binding.rootView,
                "Something want wrong, Try again");
    }
}
