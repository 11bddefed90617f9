/*
 * Runs a saved enchanting calculation again when its history entry is tapped, by sending the entry
 * to the main fragment's interaction listener.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.enchanting.EnchantingFragMain;
import net.steamcrafted.craftable2.app.enchanting.EnchantingHistoryContainer;

public class HistoryCalculateClickListener implements View.OnClickListener {
    final EnchantingFragMain main;
    final EnchantingHistoryContainer container;
    public HistoryCalculateClickListener(EnchantingFragMain main, EnchantingHistoryContainer container){
        this.main = main;
        this.container = container;
    }
    @Override
    public void onClick(View v) {
        // A type of "best" in any letter case goes to onCalculateBest, and every other value goes
        // to onCalculateEnchants.
        if(container.typeCalc.equalsIgnoreCase("best"))
            EnchantingFragMain.getInteractionListener(main).onCalculateBest(container);
        else
            EnchantingFragMain.getInteractionListener(main).onCalculateEnchants(container);
    }
}
