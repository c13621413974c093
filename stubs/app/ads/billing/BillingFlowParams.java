// Stand-in for BillingFlowParams of Play Billing, not the library: the fields the kept launch block fills.
package app.ads.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import billingsupport.ImmutableList;

/**
 * Plain public fields with no builder, so none of the checks Play Billing's builder makes on build
 * are made here.
 */
public class BillingFlowParams {
    public boolean packageNameRequired;
    public String accountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean offerPersonalized;
    public ImmutableList productDetailsParams;

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;
        }
    }

    public static final class SubscriptionUpdateParams {
        public String purchaseToken;
        public int replacementMode;
    }
}
