package app.listeners;

import java.util.ArrayList;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

import app.ads.billing.BillingResult;
import app.ads.billing.ProductDetails;
import databinding.SubscribeBinding;
import kotlinsupport.KotlinIntrinsics;

/**
 * Fills the subscription screen's product list and price once product details arrive.
 */
public final class PurchasesUpdateListener {

    public final RussiaNationalFlagSubscribeActivity activity;

    public PurchasesUpdateListener(RussiaNationalFlagSubscribeActivity activity) {
        this.activity = activity;
    }

    public final void onProductsLoaded(BillingResult billingResult, ArrayList list) {
        int id = RussiaNationalFlagSubscribeActivity.REQUEST_CODE;
        RussiaNationalFlagSubscribeActivity subscribeActivity = activity;
        KotlinIntrinsics.checkParameterNotNull(subscribeActivity, "this$0");
        KotlinIntrinsics.checkParameterNotNull(billingResult, "billingResult");
        // An empty result leaves the screen unchanged, so no price is shown.
        if (list.size() > 0) {
            ArrayList activityProducts = subscribeActivity.productDetailsList;
            // The results are appended, not replaced. If this runs more than once, the first
            // product stays at index 0.
            activityProducts.addAll(list);
            SubscribeBinding binding = subscribeActivity.binding;
            if (binding == null) {
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            // The price comes from the first product only. It must have an offer, or checkNotNull
            // throws.
            ProductDetails.Offer offer = ((ProductDetails) activityProducts.get(0)).getOffer();
            KotlinIntrinsics.checkNotNull(offer);
            binding.priceText.setText(offer.formattedPrice);
        }
    }
}
