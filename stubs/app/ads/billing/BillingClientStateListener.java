// Stand-in for BillingClientStateListener of Play Billing, not the library.
package app.ads.billing;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
