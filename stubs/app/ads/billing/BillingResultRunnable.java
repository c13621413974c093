// Stand-in for a result delivery of Play Billing, not the library: tells the client's purchases-updated
// listener the result, with no purchases.
package app.ads.billing;

public final class BillingResultRunnable implements Runnable {
    private final BillingClientWrapper client;
    private final BillingResult result;

    public BillingResultRunnable(BillingClientWrapper client, int kind, BillingResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.purchasesUpdatedListener.onPurchasesUpdated(result, null);
    }
}
