// Stand-in for BillingClient of Play Billing, not the library: connects at once; a product query answers
// each requested product with a placeholder price; purchases are those a test's own call put in
// purchasedProducts (none otherwise); a purchase attempt answers "not purchased".
package app.ads.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientWrapper {
    public static final String PLACEHOLDER_PRICE = "US$0.99";
    /** Product ids the user owns; only a test adds to it. */
    public static final Set<String> purchasedProducts = new CopyOnWriteArraySet<>();

    public final Context context;
    public final PurchasesUpdateListener purchasesUpdatedListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BroadcastManager broadcastManager = new BroadcastManager();
    public boolean subscriptionsSupported = true;
    public boolean extraParamsSupported = true;
    public boolean multiItemSupported = true;
    public boolean productDetailsSupported = true;
    public boolean pendingPurchasesSupported = true;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingSupported;
    public boolean offerIdTokenSupported = true;
    public boolean skuPackageNameSupported = true;
    public String playBillingLibraryVersion = "stand-in";
    public o6.l service;
    public BillingServiceConnection serviceConnection;
    public ExecutorService executorService;
    /** 0 not connected, 2 connected, 3 closed. */
    public int clientState;

    public BillingClientWrapper(boolean enablePendingPurchases, Context context, PurchasesUpdateListener listener) {
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = listener;
        this.pendingPurchasesEnabled = enablePendingPurchases;
    }

    public boolean isReady() {
        return clientState == 2 && service != null;
    }

    public void startConnection(BillingClientStateListener listener) {
        service = new o6.l();
        serviceConnection = new BillingServiceConnection(listener);
        executorService = Executors.newSingleThreadExecutor();
        clientState = 2;
        // This always reports OK without binding the Play Store service, unlike the library.
        handler.post(() -> listener.onBillingSetupFinished(BillingResults.OK));
    }

    public Handler getMainHandler() {
        return handler;
    }

    public BillingResult getConnectionResult() {
        return isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
    }

    /** Runs the task on the client's executor; onTimeout runs if it is not done in time. */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future = executorService.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /**
     * params is ignored, so every owned product is returned. The library returns only purchases of
     * the requested type.
     */
    public void queryPurchasesAsync(ProductTypeParams params, PurchasesResultListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        if (isReady()) {
            // Purchases are reported only while connected, and each one is in the PURCHASED state.
            for (String product : purchasedProducts) purchases.add(new Purchase(List.of(product), Purchase.PurchaseState.PURCHASED));
        }
        BillingResult result = getConnectionResult();
        handler.post(() -> listener.onPurchasesResult(result, purchases));
    }

    public static final class BroadcastManager {
        public void destroy() {
        }
    }
}
