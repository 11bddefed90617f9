/*
 * Builds the shared reverse map from each ingredient to the items that use it, then notifies the
 * callback. For every known item name it reads the item from the fragment's JSON and records that
 * item under each crafting ingredient, its smelting item and each brewing ingredient. The map is
 * static on the fragment, so a later run finds it built and only calls back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.frags.UsedinInfoFragment;

public class UsedinMapBuilder implements Runnable {

    final UsedinInfoFragment fragment;
    final UsedinInfoFragment.OnUsedinMapGenerated callback;

    public UsedinMapBuilder(UsedinInfoFragment fragment, UsedinInfoFragment.OnUsedinMapGenerated callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A map that already exists, even an empty one, is reused without rebuilding.
        if (UsedinInfoFragment.getUsedInMap() != null) {
            callback.onGenerated();
        } else {

            // The map is stored on the fragment first because the loop below reads and writes it
            // through the fragment's getter.
            UsedinInfoFragment.setUsedInMap(new HashMap<String, List<String>>());

            for (String item : UsedinInfoFragment.getItemNames()) {
                BlockHolder holder = fragment.getJson().getItem(item);
                // Names with no JSON entry are skipped.
                if (holder != null) {
                    if (holder.getRecipeAmount() > 0) {
                        for (String recipeItem : holder.recipe) {
                            List<String> usages = UsedinInfoFragment.getUsedInMap().get(recipeItem);
                            if (usages == null) {
                                usages = new ArrayList<String>();
                                UsedinInfoFragment.getUsedInMap().put(recipeItem, usages);
                            }
                            // Each user is listed at most once per ingredient, so a recipe naming
                            // A four times adds the item to A's list once; lists keep insertion
                            // order.
                            if (!usages.contains(item)) {
                                usages.add(item);
                                UsedinInfoFragment.getUsedInMap().put(recipeItem, usages);
                            }
                        }
                    }
                    // The item's smeltingitem is keyed the same way as a crafting ingredient.
                    if (holder.smeltingitem != null) {
                        String recipeItem = holder.smeltingitem;
                        List<String> usages = UsedinInfoFragment.getUsedInMap().get(recipeItem);
                        if (usages == null) {
                            usages = new ArrayList<String>();
                            UsedinInfoFragment.getUsedInMap().put(recipeItem, usages);
                        }
                        if (!usages.contains(item)) {
                            usages.add(item);
                            UsedinInfoFragment.getUsedInMap().put(recipeItem, usages);
                        }
                    }
                    // Brewing ingredients follow the same once-per-user rule.
                    if (holder.getBrewingAmount() > 0) {
                        for (String recipeItem : holder.brewing) {
                            List<String> usages = UsedinInfoFragment.getUsedInMap().get(recipeItem);
                            if (usages == null) {
                                usages = new ArrayList<String>();
                                UsedinInfoFragment.getUsedInMap().put(recipeItem, usages);
                            }
                            if (!usages.contains(item)) {
                                usages.add(item);
                                UsedinInfoFragment.getUsedInMap().put(recipeItem, usages);
                            }
                        }
                    }
                }
            }
            callback.onGenerated();
        }
    }
}
