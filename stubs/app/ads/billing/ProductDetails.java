// Stand-in for ProductDetails of Play Billing, not the library: a one-time product and its offer.
package app.ads.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built from the given fields with one offer whose token is the product id plus ":offer", e.g.
 * "pro:offer"; Play Billing parses everything from the store's JSON.
 */
public class ProductDetails {
    public final String productId;
    public final String productType;
    public final JSONObject productJson;
    public final String skuDetailsToken = "";
    public final String serializedDocId = null;
    private final Offer offer;

    public ProductDetails(String productId, String productType, String packageName, String price) {
        this.productId = productId;
        this.productType = productType;
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId).put("packageName", packageName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.productJson = json;
        this.offer = new Offer(price, productId + ":offer");
    }

    public Offer getOffer() {
        return offer;
    }

    public static final class Offer {
        public final String formattedPrice;
        public final String offerToken;

        Offer(String formattedPrice, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.offerToken = offerToken;
        }
    }
}
