// Stand-in for SkuDetails of Play Billing, not the library: the old product type, never made here.
package com.android.billingclient.api;

public class SkuDetails {
}
