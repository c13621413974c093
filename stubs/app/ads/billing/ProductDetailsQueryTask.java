// Stand-in for the product-details query of Play Billing, not the library: answers each requested product
// with the placeholder price, on the main thread.
package app.ads.billing;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.listeners.ProductDetailsListener;

/**
 * Each requested item, even an unknown id, gets a US$0.99 entry with result OK; Play Billing lists
 * only the products the store has.
 */
public final class ProductDetailsQueryTask implements Callable<Object> {
    private final BillingClientWrapper client;
    private final ProductDetailsRequest request;
    private final ProductDetailsListener listener;

    public ProductDetailsQueryTask(BillingClientWrapper client, ProductDetailsRequest request, ProductDetailsListener listener, int kind) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Object call() {
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (Object item : request.params) {
            ProductDetailsRequest.ProductItem product = (ProductDetailsRequest.ProductItem) item;
            details.add(new ProductDetails(product.productId, product.productType, client.context.getPackageName(), BillingClientWrapper.PLACEHOLDER_PRICE));
        }
        client.handler.post(() -> listener.onProductsLoaded(BillingResults.OK, details));
        return null;
    }
}
