/*
 * Gson type token for a list of enchanting history entries, so that the generic list type, lost to
 * erasure, can be given to Gson.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.steamcrafted.craftable2.app.enchanting.EnchantingFragMain;
import net.steamcrafted.craftable2.app.enchanting.EnchantingHistoryContainer;

public class HistoryTypeToken extends TypeToken<List<EnchantingHistoryContainer>> {
    final EnchantingFragMain main;
    public HistoryTypeToken(EnchantingFragMain main){
        super();
        this.main = main;
    }
}
