package unnamed;

import java.util.Comparator;

import net.steamcrafted.craftable2.app.ItemListAdapter;

/**
 * Compares translations alphabetically.
 */

public class TranslationComparator implements Comparator{
    final ItemListAdapter adapter;

    public TranslationComparator(ItemListAdapter itemList){
        adapter = itemList;
    }

    @Override
    public int compare(Object obj1, Object obj2){
        // Both arguments must be ItemListPojo, or the cast throws ClassCastException.
        return compareTranslations((ItemListAdapter.ItemListPojo) obj1, (ItemListAdapter.ItemListPojo) obj2);
    }

    public int compareTranslations(ItemListAdapter.ItemListPojo itemListPojo, ItemListAdapter.ItemListPojo itemList2){
        // Case-insensitive; a null translation on either side throws.
        return itemListPojo.translation.compareToIgnoreCase(itemList2.translation);
    }
}
