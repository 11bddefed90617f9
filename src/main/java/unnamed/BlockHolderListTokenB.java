/*
 * Gson type token capturing List<BlockHolder>, so a JSON array can be read into that generic list
 * type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.service.DataService;

public class BlockHolderListTokenB extends TypeToken<List<BlockHolder>> {

    final DataService service;

    public BlockHolderListTokenB(DataService d) {
        this.service = d;
    }
}
