package net.steamcrafted.craftable2.app.listeners;

/**
 * Result of the order-code check (Utils.checkOrderCode): paid or not.
 */
public interface OnDonationCheckedListener {
    void onSuccess();

    void onFail();
}
