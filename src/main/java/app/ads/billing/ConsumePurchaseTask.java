/*
 * Makes one remote call to the billing service held by a BillingClientWrapper and returns the
 * service's reply unchanged. It passes the stored API version, the client's package name, the
 * product type, the purchase token and an extras Bundle.
 */
package app.ads.billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

/**
 * Calls the billing service with the stored request values.
 */
public final class ConsumePurchaseTask implements Callable {

    public final BillingClientWrapper client;
    public final int apiVersion;
    public final String productType;
    public final String purchaseToken;
    public final Bundle extras;

    public ConsumePurchaseTask(
            BillingClientWrapper client,
            int apiVersion,
            String productType,
            String purchaseToken,
            BillingFlowParams builder,
            Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.extras = extras;
    }

    /**
     * A RemoteException is not caught here and leaves call to whoever runs this Callable, unlike
     * the acknowledge task, which reports failures to a listener.
     */
    @Override
    public final Object call() throws RemoteException {
            BillingClientWrapper client = this.client;
            int apiVersion = this.apiVersion;
            String productType = this.productType;
            String purchaseToken = this.purchaseToken;
            Bundle extras = this.extras;
            o6.l service = client.service;
            // The package name is read from the client's context each time call runs, not at
            // construction, and no stored value is checked for null first.
            String packageName = client.context.getPackageName();
            return service.Q0(apiVersion, packageName, productType, purchaseToken, extras);
    }

}
