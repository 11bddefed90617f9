package net.steamcrafted.craftable2.app.simpleinappbillingv3.ui.xml;

import android.view.View;

/**
 * UI interface for the main menu. Activities associating with this interface can respond to button clicks.
 */
public interface MainMenu
{
	/**
	 * A click handler for the purchase button.
	 */
	public void onPurchaseItemClick(View v);
}
