/*
 * Starts the enchanting calculation on a tap, by calling the main fragment's static calculateGet
 * with that fragment.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.enchanting.EnchantingFragMain;

public class EnchantingMainCalcClickListener implements View.OnClickListener {
    final EnchantingFragMain main;
    public EnchantingMainCalcClickListener(EnchantingFragMain main){
        this.main = main;
    }
    @Override
    public void onClick(View v) {
        EnchantingFragMain.calculateGet(main);
    }
}
