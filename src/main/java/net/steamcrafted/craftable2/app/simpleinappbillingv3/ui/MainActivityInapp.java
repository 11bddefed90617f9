package net.steamcrafted.craftable2.app.simpleinappbillingv3.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.android.vending.billing.BillingInventoryFragment;
import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.listeners.OnDonationCheckedListener;
import net.steamcrafted.craftable2.app.simpleinappbillingv3.ui.xml.MainMenu;
import net.steamcrafted.craftable2.app.simpleinappbillingv3.util.LogB;

/**
 * The remove-ads screen: buys the item {@link MainActivity#SKU} through Google Play (with the
 * helper of the retained BillingInventoryFragment), or stores the order code of a donation made
 * elsewhere and has the order server check it. MainActivity runs its ads check again when this
 * screen closes.
 */
public class MainActivityInapp extends AppCompatActivity
        implements MainMenu, IabHelper.OnIabPurchaseFinishedListener, OnDonationCheckedListener {

    /** Request code of the purchase flow; its result comes back through onActivityResult. */
    static final int REQUEST_PURCHASE = 10001;
    private static final String BILLING_TAG = "billing";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inapp);

        Toolbar toolbar = (Toolbar) findViewById(R.id.inapp_toolbar);
        toolbar.setTitle(R.string.nav_draw_donate);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The stored code is shown again; "0" is what getOrderCode gives when none was entered.
        String orderCode = Utils.getOrderCode(this);
        if (!"0".equals(orderCode)) {
            ((EditText) findViewById(R.id.inapp_order_code)).setText(orderCode);
        }

        // The fragment is retained, so after a rotation the one that exists keeps its helper.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(BILLING_TAG) == null) {
            fm.beginTransaction().add(new BillingInventoryFragment(), BILLING_TAG).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * The helper of the billing fragment, or null while there is none (not yet set up, or gone).
     */
    private IabHelper getHelper() {
        BillingInventoryFragment fragment = (BillingInventoryFragment) getSupportFragmentManager().findFragmentByTag(BILLING_TAG);
        return fragment == null ? null : BillingInventoryFragment.getHelper(fragment);
    }

    @Override
    public void onPurchaseItemClick(View v) {
        IabHelper helper = getHelper();
        if (helper == null) {
            Utils.showToast(this, "Google Play billing is not ready yet");
            return;
        }
        helper.launchPurchaseFlow(this, MainActivity.SKU, REQUEST_PURCHASE, this);
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        LogB.d("purchase finished: " + result.getMessage());
        if (result.isFailure() || purchase == null || !MainActivity.SKU.equalsIgnoreCase(purchase.getSku())) {
            Utils.showToast(this, "The purchase was not completed");
            return;
        }
        MainActivity.isPremium = true;
        Utils.showToast(this, "Thank you! The ads are gone.");
        finish();
    }

    /**
     * Stores the typed order code (Utils.setOrderCode) and has the order server check it at once.
     */
    public void onCheckOrderClick(View v) {
        String orderCode = Utils.getEditTextContents(findViewById(R.id.inapp_order_code)).trim();
        if (orderCode.length() == 0) {
            Utils.showToast(this, "Please enter your order code");
            return;
        }
        Utils.setOrderCode(this, orderCode);
        Utils.checkOrderCode(getApplicationContext(), this);
    }

    @Override
    public void onSuccess() {
        Utils.showToast(this, "Thank you! Your order code was accepted.");
        finish();
    }

    @Override
    public void onFail() {
        Utils.showToast(this, "This order code was not found");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The purchase flow's result belongs to the helper; anything else goes the usual way.
        IabHelper helper = getHelper();
        if (helper == null || !helper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
