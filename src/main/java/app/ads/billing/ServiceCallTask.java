/*
 * Makes one remote call to the billing service held by a BillingClientWrapper with the client's
 * package name, the stored product type and the continuation token. It returns the service's reply
 * unchanged. A RemoteException is not caught and leaves call to its caller.
 */
package app.ads.billing;

import android.os.RemoteException;

import java.util.concurrent.Callable;

/**
 * Calls the billing service with the stored request values.
 */
public final class ServiceCallTask implements Callable {

    public final BillingClientWrapper client;
    public final String productType;
    public final String continuationToken;

    public ServiceCallTask(BillingClientWrapper client, String productType, String continuationToken) {
        this.client = client;
        this.productType = productType;
        this.continuationToken = continuationToken;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClientWrapper client = this.client;
        String productType = this.productType;
        String continuationToken = this.continuationToken;
        o6.l service = client.service;
        // The package name is read when call runs, and no argument is checked for null before the
        // call.
        String packageName = client.context.getPackageName();
        return service.S3(packageName, productType, continuationToken);
    }

}
