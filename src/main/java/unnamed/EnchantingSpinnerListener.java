/*
 * Refreshes the main enchanting fragment's enchant spinner whenever an item is chosen in the
 * spinner this listens to; the chosen position and id are not read.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.steamcrafted.craftable2.app.enchanting.EnchantingFragMain;

public class EnchantingSpinnerListener implements AdapterView.OnItemSelectedListener {

    final EnchantingFragMain main;

    public EnchantingSpinnerListener(EnchantingFragMain main){
        this.main = main;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EnchantingFragMain.updateEnchantSpinner(main);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
