/*
 * Acknowledges a purchase through the billing service held by a BillingConnection and reports the
 * outcome to a callback, never through the Callable result. The remote call gets the package name,
 * the purchase token from AcknowledgeParams and a Bundle that carries the library version. If
 * anything in that step throws, the callback gets the shared SERVICE_ERROR result. Otherwise it
 * gets a new BillingResult built from the returned Bundle.
 */
package app.ads.billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Acknowledges a purchase through the billing service.
 */
public final class AcknowledgePurchaseTask implements Callable {

    public final BillingConnection request;
    public final AcknowledgeParams builder;
    public final u4.t_2 callback;

    public AcknowledgePurchaseTask(BillingConnection request, AcknowledgeParams builder, u4.t_2 callback) {
        this.request = request;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        BillingConnection client = request;
        AcknowledgeParams params = builder;
        u4.t_2 listener = callback;
        Bundle response;

        // The catch covers Exception, so a null service reference fails here and is reported as a
        // service error.
        try {
            o6.l service = client.service;
            String packageName = client.context.getPackageName();
            String purchaseToken = params.purchaseToken;
            String apiLibVer = client.libraryVersion;
            int i = o6.i_2.a;
            Bundle param = new Bundle();
            // The library version goes in the extras Bundle under playBillingLibraryVersion, while
            // the purchase token is passed as its own argument.
            param.putString("playBillingLibraryVersion", apiLibVer);
            response = service.u1(packageName, purchaseToken, param);
        }
        catch (Exception ex) {
            o6.i_2.g("BillingClient", "Error acknowledge purchase!", ex);

            // The shared constant is reported and call returns at once, so no result is built from
            // a response.
            listener.b(BillingResults.SERVICE_ERROR);
            return null;
        }

        // The values read from the response Bundle fill a fresh BillingResult rather than a shared
        // constant.
        int responseCode = o6.i_2.a(response, "BillingClient");
        String debugMessage = o6.i_2.d(response, "BillingClient");
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        listener.b(result);

        return null;
    }

}
