package com.android.vending.billing;

/**
 * Stand-in for the billing sample's record of one purchase. The stand-in helper never makes one.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
