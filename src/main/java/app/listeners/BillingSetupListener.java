/*
 * Reacts to the billing client's connection callbacks for the subscribe screen. When setup
 * succeeds, it builds a product details request for one one-time product, validates it and passes
 * it to the activity's billing client. The client reports to a ProductDetailsListener either
 * later, asynchronously, or at once with an empty list when the query cannot start. When the
 * service disconnects, it tears down the client's broadcast manager, service binding and executor,
 * sets the client state, and starts a new connection with a fresh listener of this type. Each
 * reconnect therefore runs another setup pass.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

import app.ads.billing.BillingClientWrapper;
import app.ads.billing.BillingClientStateListener;
import app.ads.billing.BillingResult;
import app.ads.billing.BillingResults;
import app.ads.billing.BillingServiceConnection;
import app.ads.billing.ProductDetailsQueryTask;
import app.ads.billing.ProductDetailsRequest;
import app.ads.billing.ProductDetailsTimeoutTask;
import billingsupport.BillingLogger;
import billingsupport.ImmutableList;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {

    /**
     * Screen that owns the billing client and receives the product details. Both callbacks read
     * its billingClient, so that client must be set before a connection starts, or checkNotNull
     * throws.
     */
    public final RussiaNationalFlagSubscribeActivity activity;

    public BillingSetupListener(RussiaNationalFlagSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only response code 0 starts the query. Any other setup result is ignored here, with no
        // retry.
        if (billingResult.responseCode == 0) {
            RussiaNationalFlagSubscribeActivity subscribeActivity = activity;
            // Dereferences the activity, so a null activity fails here before any request is
            // built.
            subscribeActivity.getClass();
            ProductDetailsRequest.Builder builder = new ProductDetailsRequest.Builder();
            ProductDetailsRequest.ProductItem[] items = new ProductDetailsRequest.ProductItem[1];
            ProductDetailsRequest.ProductItem.Builder itemBuilder = new ProductDetailsRequest.ProductItem.Builder();
            // The request always holds exactly one item: id "all_features" of type "inapp".
            itemBuilder.productId = "all_features";
            itemBuilder.productType = "inapp";
            items[0] = new ProductDetailsRequest.ProductItem(itemBuilder);
            ImmutableList productList = ImmutableList.copyOf(Arrays.asList(items));
            // This cannot fire for the one-item list built above. It enforces the request rule
            // that the product list is not empty.
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet();
            Iterator objectIterator = productList.iterator();
            while (objectIterator.hasNext()) {
                ProductDetailsRequest.ProductItem item = (ProductDetailsRequest.ProductItem) objectIterator.next();
                // Items of type "play_pass_subs" are left out of the type set, so they may sit
                // beside one other type. With only the "inapp" item here, the set holds one entry
                // and the check below passes.
                if (!"play_pass_subs".equals(item.productType)) {
                    productTypes.add(item.productType);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            builder.params = ImmutableList.copyOf(productList);
            ProductDetailsRequest request = new ProductDetailsRequest(builder);
            // checkNotNull throws if the activity's client has not been created.
            BillingClientWrapper billingClient = subscribeActivity.billingClient;
            Intrinsics.checkNotNull(billingClient);
            ProductDetailsListener listener = new ProductDetailsListener(subscribeActivity);
            BillingResult result;
            ArrayList list;
            // Three outcomes deliver an empty list at once: a client that is not ready gives
            // SERVICE_DISCONNECTED, missing product details support gives FEATURE_NOT_SUPPORTED,
            // and a null from executeAsync gives the client's current connection result.
            if (!billingClient.isReady()) {
                result = BillingResults.SERVICE_DISCONNECTED;
                list = new ArrayList();
            } else if (!billingClient.productDetailsSupported) {
                BillingLogger.warn("BillingClient", "Querying product details is not supported.");
                result = BillingResults.FEATURE_NOT_SUPPORTED;
                list = new ArrayList();
            } else if (billingClient.executeAsync(new ProductDetailsQueryTask(billingClient, request, listener, 0), 30000L, new ProductDetailsTimeoutTask(0, listener), billingClient.getMainHandler()) != null) {
                return;
            } else {
                result = billingClient.getConnectionResult();
                list = new ArrayList();
            }
            // With the empty list used on every path that reaches here, the listener leaves the
            // price text unchanged.
            listener.onProductsLoaded(result, list);
        }
    }

    /**
     * Ends the current billing connection and starts a new one.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        RussiaNationalFlagSubscribeActivity subscribeActivity = activity;
        BillingClientWrapper billingClient = subscribeActivity.billingClient;
        Intrinsics.checkNotNull(billingClient);
        try {
            // All teardown steps share one try block. An exception skips the remaining steps and
            // is logged rather than thrown.
            billingClient.broadcastManager.destroy();
            if (billingClient.serviceConnection != null) {
                BillingServiceConnection billerServiceConnection = billingClient.serviceConnection;
                // Both fields change under the connection's own lock, so code that takes the same
                // lock sees them updated together.
                synchronized (billerServiceConnection.lock) {
                    billerServiceConnection.listener = null;
                    billerServiceConnection.disconnected = true;
                }
            }
            // Unbinding happens only when both a connection and a bound service exist. The
            // connection is then cleared, so a later teardown does not unbind it again.
            if (billingClient.serviceConnection != null && billingClient.service != null) {
                BillingLogger.info("BillingClient", "Unbinding from service.");
                billingClient.context.unbindService(billingClient.serviceConnection);
                billingClient.serviceConnection = null;
            }
            billingClient.service = null;
            ExecutorService executorService = billingClient.executorService;
            if (executorService != null) {
                // shutdownNow attempts to stop running tasks and drops queued ones. The field is
                // then nulled so it is not shut down twice.
                executorService.shutdownNow();
                billingClient.executorService = null;
            }
        } catch (Exception e) {
            BillingLogger.error("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            // In the finally block, so the client reaches state 3 even when a step above threw,
            // before the reconnect below.
            billingClient.clientState = 3;
        }
        subscribeActivity = activity;
        BillingClientWrapper billingClient1 = subscribeActivity.billingClient;
        Intrinsics.checkNotNull(billingClient1);
        // Passing a new listener of this type means a later disconnect repeats this same teardown
        // and reconnect.
        billingClient1.startConnection(new BillingSetupListener(subscribeActivity));
    }
}
