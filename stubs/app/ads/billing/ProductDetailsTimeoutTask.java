// Stand-in for the product-details timeout of Play Billing, not the library: answers with no products.
package app.ads.billing;

import java.util.ArrayList;

import app.listeners.ProductDetailsListener;

public final class ProductDetailsTimeoutTask implements Runnable {
    private final ProductDetailsListener listener;

    public ProductDetailsTimeoutTask(int kind, ProductDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onProductsLoaded(BillingResults.SERVICE_TIMEOUT, new ArrayList());
    }
}
