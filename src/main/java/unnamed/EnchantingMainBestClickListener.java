/*
 * Holds one EnchantingFragMain and passes it to the static calculateBest on any click; the clicked
 * view is not used.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.enchanting.EnchantingFragMain;

/**
 * Runs the best-level calculation when clicked.
 */
public class EnchantingMainBestClickListener implements View.OnClickListener {
    final EnchantingFragMain main;
    public EnchantingMainBestClickListener(EnchantingFragMain main){
        this.main = main;
    }
    @Override
    public void onClick(View v) {
        EnchantingFragMain.calculateBest(main);
    }
}
