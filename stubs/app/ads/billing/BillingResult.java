// Stand-in for BillingResult of Play Billing, not the library: a response code (0 is OK) and a message.
package app.ads.billing;

public class BillingResult {
    public int responseCode;
    public String debugMessage;

    public BillingResult() {
    }

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
