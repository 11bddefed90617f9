/*
 * A second Gson type token for the same list of enchanting history entries, so that Gson receives
 * the full generic type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.steamcrafted.craftable2.app.enchanting.EnchantingFragMain;
import net.steamcrafted.craftable2.app.enchanting.EnchantingHistoryContainer;

public class HistoryTypeTokenAlt extends TypeToken<List<EnchantingHistoryContainer>> {
    final EnchantingFragMain main;
    public HistoryTypeTokenAlt(EnchantingFragMain main){
        super();
        this.main = main;
    }
}
