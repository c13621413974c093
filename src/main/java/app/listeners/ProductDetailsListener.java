/*
 * Receives product details query results for the subscribe screen. It appends any products to the
 * activity's list and shows the first product's formatted price in the binding's price text.
 */
package app.listeners;

import java.util.ArrayList;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

import app.ads.billing.BillingResult;
import app.ads.billing.ProductDetails;
import databinding.SubscribeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsListener {

    public final RussiaNationalFlagSubscribeActivity activity;

    public ProductDetailsListener(RussiaNationalFlagSubscribeActivity activity) {
        this.activity = activity;
    }

    public final void onProductsLoaded(BillingResult billingResult, ArrayList list) {
        RussiaNationalFlagSubscribeActivity subscribeActivity = activity;
        Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // An empty list, as passed on every failure path, changes nothing. The billing result
        // itself is not read beyond the null check.
        if (list.size() > 0) {
            ArrayList activityProducts = subscribeActivity.productDetailsList;
            // Products are appended, not replaced, so index 0 keeps the first product ever loaded,
            // even after later queries.
            activityProducts.addAll(list);
            SubscribeBinding binding = subscribeActivity.binding;
            if (binding == null) {
                // Throws when the view binding has not been set yet. The throw null after it is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProductDetails.Offer offer = ((ProductDetails) activityProducts.get(0)).getOffer();
            // Throws NullPointerException when the first product has no offer.
            Intrinsics.checkNotNull(offer);
            binding.priceText.setText(offer.formattedPrice);
        }
    }
}
