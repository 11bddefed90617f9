package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import net.steamcrafted.craftable2.app.ItemListAdapter;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;

/**
 * Builds the rows of an ItemListAdapter off the main thread (one per item id, with its display
 * name and image path), then hands them to the adapter on the main thread through
 * ItemListRefreshTask.
 */
public class ItemListHolder implements Runnable {
    final ItemListAdapter adapter;
    final String[] itemIds;
    final Handler mainHandler;

    public ItemListHolder(ItemListAdapter adapter, String[] itemIds, Handler mainHandler) {
        this.adapter = adapter;
        this.itemIds = itemIds;
        this.mainHandler = mainHandler;
    }

    @Override
    public void run() {
        TranslationService translationService = ItemListAdapter.getTranslationService(adapter);
        List<ItemListAdapter.ItemListPojo> list = new ArrayList<>();
        for (String id : itemIds) {
            // The adapter's filters and sort need a display name; without translations it is the id.
            String translation = translationService != null ? translationService.getAlias(id) : id;
            list.add(new ItemListAdapter.ItemListPojo(adapter, id, translation, getImagePath(id)));
        }
        mainHandler.post(new ItemListRefreshTask(this, list));
    }

    /**
     * A URI the image loader accepts, or null when the item has no picture. Built-in items name
     * their drawable by item name (as BlockHolder.getImageDrawable does); mod items keep a file.
     */
    private String getImagePath(String id) {
        DataService dataService = ItemListAdapter.getDataService(adapter);
        BlockHolder holder = dataService != null ? dataService.getItem(id) : null;
        if (holder == null || holder.imagename == null) {
            return null;
        }
        Context context = ItemListAdapter.getContext(adapter);
        if (holder.imagename.contains("drawable")) {
            int resId = context.getResources().getIdentifier(holder.itemname, "drawable", context.getPackageName());
            return resId != 0 ? "drawable://" + resId : null;
        }
        return holder.getImagePath(context);
    }
}
