// Stand-in for the billing results of Play Billing, not the library: the results the kept code returns.
package app.ads.billing;

/**
 * Feature results share one instance and message; Play Billing's carry per-feature debug messages,
 * all with code -2.
 */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Feature not supported");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service disconnected");
    public static final BillingResult ERROR = new BillingResult(6, "Error");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = FEATURE_NOT_SUPPORTED;
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = FEATURE_NOT_SUPPORTED;
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = FEATURE_NOT_SUPPORTED;
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = FEATURE_NOT_SUPPORTED;
    public static final BillingResult OFFER_ID_TOKEN_NOT_SUPPORTED = FEATURE_NOT_SUPPORTED;
}
