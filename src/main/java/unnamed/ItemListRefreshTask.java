package unnamed;

import java.util.List;

import net.steamcrafted.craftable2.app.ItemListAdapter;

/**
 * Pushes a new list into the holder's adapter, then resets item states and visible indices in that
 * order.
 */
class ItemListRefreshTask implements Runnable {
    final ItemListHolder holder;
    final List items;

    ItemListRefreshTask(ItemListHolder itemListHolder, List list) {
        holder = itemListHolder;
        items = list;
    }

    @Override
    public void run() {
        ItemListAdapter.setItemList(holder.adapter, items);
        ItemListAdapter.resetItemStates(holder.adapter);
        ItemListAdapter.refreshVisibleIndices(holder.adapter);

        // Translations are re-applied only if a service exists and already has a language loaded.
        if(ItemListAdapter.getTranslationService(holder.adapter)!= null && ItemListAdapter.getTranslationService(holder.adapter).hasLanguageLoaded()){
            holder.adapter.onLanguageLoaded();
        }
        // The row count changed, so the list must hear of it even when no language is loaded yet.
        holder.adapter.notifyDataSetChanged();
    }
}
