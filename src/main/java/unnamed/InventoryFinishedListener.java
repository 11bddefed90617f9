package unnamed;

import com.android.vending.billing.BillingInventoryFragment;
import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.simpleinappbillingv3.util.LogB;

/**
 * Reads from the inventory whether the user owns the remove-ads item; owning it makes the app
 * premium. A failed query is only logged.
 */
public class InventoryFinishedListener implements IabHelper.QueryInventoryFinishedListener {
    final BillingInventoryFragment fragment;

    public InventoryFinishedListener(BillingInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (result.isFailure()) {
            LogB.d("inventory query failed: " + result.getMessage());
            return;
        }
        boolean owned = inventory.hasPurchase(MainActivity.SKU);
        LogB.d("remove ads owned: " + owned);
        if (owned) {
            MainActivity.isPremium = true;
        }
    }
}
