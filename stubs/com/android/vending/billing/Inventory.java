package com.android.vending.billing;

/**
 * Stand-in for the billing sample's inventory of owned items. It is always empty.
 */
public class Inventory {
    Inventory() {
    }

    public boolean hasPurchase(String sku) {
        return false;
    }
}
