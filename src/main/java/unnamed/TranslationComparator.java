/*
 * Comparator that orders ItemListPojo entries by their translation text, ignoring case; compare
 * only delegates to compareTranslations.
 */
package unnamed;

import java.util.Comparator;

import net.steamcrafted.craftable2.app.ItemListAdapter;

/**
 * Compares translations alphabetically.
 */

public class TranslationComparator implements Comparator<ItemListAdapter.ItemListPojo>{
    final ItemListAdapter adapter;

    public TranslationComparator(ItemListAdapter itemList){
        adapter = itemList;
    }

    @Override
    public int compare(ItemListAdapter.ItemListPojo left, ItemListAdapter.ItemListPojo right){
        return compareTranslations(left, right);
    }

    public int compareTranslations(ItemListAdapter.ItemListPojo left, ItemListAdapter.ItemListPojo right){
        // Both translations must be non-null. For example, "apple" sorts before "Banana", and
        // "Stone" ties with "stone" at 0.
        return left.translation.compareToIgnoreCase(right.translation);
    }
}
