// Stand-in for Purchase of Play Billing, not the library: a purchase of products in a state.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final List<String> products;
    private final int state;

    public Purchase(List<String> products, int state) {
        this.products = products;
        this.state = state;
    }

    public int getPurchaseState() {
        return state;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
