package unnamed;

import com.android.vending.billing.BillingInventoryFragment;
import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;

import net.steamcrafted.craftable2.app.simpleinappbillingv3.util.LogB;

/**
 * Once billing is set up, asks the fragment's helper what the user owns. A failed setup is only
 * logged.
 */
public class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {
    final BillingInventoryFragment fragment;

    public SetupFinishedListener(BillingInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (result.isFailure()) {
            LogB.d("billing setup failed: " + result.getMessage());
            return;
        }
        // The fragment may have been destroyed, and its helper disposed, meanwhile.
        IabHelper helper = BillingInventoryFragment.getHelper(fragment);
        if (helper != null) {
            helper.queryInventoryAsync(BillingInventoryFragment.getInventoryListener(fragment));
        }
    }
}
