package net.steamcrafted.craftable2.app;

import java.util.ArrayList;
import java.util.HashMap;

import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.service.DataService;

/**
 * Class that handles resource count logic
 */
public class ResourcecountModel
{
    private DataService dataService;

    public ResourcecountModel(DataService dataService) {
        this.dataService = dataService;
    }

    /**
     * Get unique list of items needed for given item
     * @param item item to get requirements for
     */
    public String[] getUniqueItems(String item) {
        // An unknown item gives an empty array.
        BlockHolder selectedProduct = dataService.getItem(item);
        String[] uniqueResources;

        if(selectedProduct != null) {
            ArrayList<ResourceCountItem> resourceCountItems = new ArrayList<ResourceCountItem>();
            // The walk starts at depth 0. The breadcrumbs hold only "non", and each child's name
            // is appended as the walk descends.
            collectRecipeItems(selectedProduct, resourceCountItems ,0, new String[] {"non"});
            // Map keys remove repeated names case-sensitively. The result follows HashMap order,
            // not recipe order.
            HashMap<String,Boolean> uniqueCandidatesMap = new HashMap<String, Boolean>();
            for (ResourceCountItem r_item : resourceCountItems) {
                uniqueCandidatesMap.put(r_item.itemname,true);
            }
            uniqueResources = uniqueCandidatesMap.keySet().toArray(new String[uniqueCandidatesMap.size()]);
        } else {
            uniqueResources = new String[0];
        }
        return uniqueResources;
    }

    /**
     * Get counts for any item included in item's recipe
     * @param item item whose recipe ingredients are counted
     * @param count count number of items
     */
    public ArrayList<ResourceCountItem> getCountsFor(String item, int count) {
        ArrayList<ResourceCountItem> resourceItems = new ArrayList<ResourceCountItem>();
        BlockHolder selectedItem = dataService.getItem(item);

        if(selectedItem != null) {
            // Build flat recipe trees
            collectRecipeItems(selectedItem, resourceItems, 0, new String[]{"non"});
            // Must run before counting. computeRequiredCounts returns one amount per entry of the
            // merged list, at the same index.
            resourceItems = mergeDuplicates(resourceItems);
            // fill up requirements
            int[] amounts = computeRequiredCounts(resourceItems, count, selectedItem);
            for (int i = 0; i < resourceItems.size(); ++i) {
                // Overwrites the duplicate tally kept in amount with the needed count.
                resourceItems.get(i).amount = amounts[i];
            }
        }

        return resourceItems;
    }

    /**
     * get count of given item in recipe of root item
     * @param root root item
     * @param count number of root items
     * @param leaf item to get count
     */
    public int getCountFor(String root, int count, String leaf) {
        BlockHolder selectedItem = dataService.getItem(root);
        int leafCount = 0;

        if (selectedItem != null) {
            // Build flat recipe trees
            ArrayList<ResourceCountItem> resourceItems = new ArrayList<ResourceCountItem>();
            collectRecipeItems(selectedItem, resourceItems, 0, new String[]{"non"});
            resourceItems = mergeDuplicates(resourceItems);

            // An unknown root, or a leaf absent from the tree, gives 0.
            leafCount = computeCountsForItem(resourceItems, count, selectedItem, leaf)[0];
        }

        return leafCount;
    }

    /**
     * Helper for internal use only, used to traverse recipe trees
     */
    private void collectRecipeItems(BlockHolder item, ArrayList<ResourceCountItem> resourceItems, int position, String[] breadcrumbs) {
        // Only the first recipe is used. Items without a recipe add nothing.
        if(item.getRecipeAmount() > 0) {
            // The recipes ingredients
            String[] ingredients = item.getRecipe(0);

            // Compute amount of ingredient in recipe
            HashMap<String, Integer> ingredientCountLookup = new HashMap<String, Integer>();
            // Counts slots per ingredient. For example {"plank","plank","non","stick"} gives
            // plank=2 and stick=1. "non" slots are never counted.
            for (String ingredient : ingredients) {
                if (ingredientCountLookup.containsKey(ingredient)) {
                    int currentCount = ingredientCountLookup.get(ingredient);

                    currentCount++;
                    ingredientCountLookup.put(ingredient, currentCount);
                } else {
                    if (!ingredient.equalsIgnoreCase("non")) {
                        ingredientCountLookup.put(ingredient, 1);
                    }
                }
            }

            // Walk through all ingredients in recipe
            for (String child : ingredients) {
                // don't handle non icons
                // because we don't want to end up in an endless loop we only handle an item if it isn't in its own family tree
                if (child.equalsIgnoreCase("non") || containsIgnoreCase(breadcrumbs, child))
                    continue;

                // Each branch gets its own copy of the path, so siblings never see each other's
                // names. Cycles are stopped only along the current path. An ingredient in two
                // slots is visited twice, giving entries with equal breadcrumbs.
                String[] newBreadcrumbs = new String[breadcrumbs.length + 1];
                System.arraycopy(breadcrumbs, 0, newBreadcrumbs, 0, breadcrumbs.length);
                newBreadcrumbs[newBreadcrumbs.length - 1] = child;
                // The lookup always holds child here, because "non" was skipped above.
                ResourceCountItem countItem = new ResourceCountItem(this, position, child, ingredientCountLookup.get(child));
                countItem.setBreadCrumbs(newBreadcrumbs);
                resourceItems.add(countItem);

                // recursive collect sub items
                BlockHolder childItem = dataService.getItem(child);
                if (childItem != null) {
                    // Depth grows by one per level. computeCountsForItem writes position + 1 into
                    // a 30-slot array, so depths up to 28 fit.
                    collectRecipeItems(childItem, resourceItems, position + 1, newBreadcrumbs);
                }
            }
        }
    }

    /**
     * Merge duplicate recipe level items in resourceItems
     * This must be done only with flat recipe trees
     * @param resourceItems flat recipe tree as output by collectRecipeItems
     * @return flat recipe tree with duplicates removed
     */
    private ArrayList<ResourceCountItem> mergeDuplicates(ArrayList<ResourceCountItem> resourceItems) {
        // Duplicates are entries whose breadcrumbs are equal, ignoring case. Sub-ingredients of a
        // repeated ingredient have equal paths too, so the whole repeated subtree folds into the
        // first one. That first one keeps its place, preserving the depth-first order.
        ArrayList<ResourceCountItem> mergedResourceItems = new ArrayList<ResourceCountItem>();

        // compare each resourceItems element by its breadcrumbs to mergedResourceItems
        for(int i = 0; i < resourceItems.size(); ++i) {
            // Search for duplicates
            ResourceCountItem item = resourceItems.get(i);
            boolean isUniqueInMergedSet = true;

            for (int j = mergedResourceItems.size() - 1; j >= 0; --j) {
                ResourceCountItem mergedItem = mergedResourceItems.get(j);

                if (item.breadcrumbs.equalsIgnoreCase(mergedItem.breadcrumbs)) {
                    // Only the tally grows. amountInRecipe already covers every slot.
                    mergedItem.addAmount();
                    isUniqueInMergedSet = false;
                    break;
                }
            }

            if (isUniqueInMergedSet) {
                mergedResourceItems.add(item);
            }
        }

        return mergedResourceItems;
    }

    /**
     * Compute needed amounts for ingredients in an already merged flat recipe tree
     * @param resourceItems merged flat recipe tree as returned by mergeDuplicates
     * @param amountToCraft how many products should be crafted at all
     * @param selectedProduct item that is coincident with leaf==null in computeCountsForItem
     * @return int-array with same length as resourceItems
     */
    private int[] computeRequiredCounts(ArrayList<ResourceCountItem> resourceItems, int amountToCraft, BlockHolder selectedProduct)
    {
        return computeCountsForItem(resourceItems, amountToCraft, selectedProduct, null);
    }

    /**
     * get counts of an arbitrary item in an already merged flat recipe tree (or if leaf == null get all counts for all items)
     * @param resourceItems merged flat recipe tree as returned by mergeDuplicates
     * @param productAmount how many products should be crafted at all
     * @param selectedProduct item that is coincident with leaf==null
     * @param leaf argument to getCountFor, null equals to getCountsFor
     * @return int-array with same length as resourceItems or of length 1 if leaf != null
     */
    private int[] computeCountsForItem(ArrayList<ResourceCountItem> resourceItems, int productAmount, BlockHolder selectedProduct, String leaf)
    {
        // How many times this product has to be crafted for the requested amount
        int craftsNeeded = (int) Math.ceil((double) productAmount / selectedProduct.getCraftingAmount(0));

        // Keep track of how often each recipe level has to be crafted
        int[] craftingAmount = new int[30];
        int[] itemCounts = new int[resourceItems.size()];
        // The root is crafted ceil(wanted / per craft) times; for example 10 wanted at 4 per craft
        // gives 3. craftingAmount[p] holds the crafts of the parent of a depth-p entry.
        craftingAmount[0] = craftsNeeded;

        // Used for item specific search
        int amountOfLeaf = 0;

        for (int i = 0; i < resourceItems.size(); ++i) {
            ResourceCountItem countItem = resourceItems.get(i);
            // This relies on depth-first order: the last entry at depth p - 1 is this entry's
            // parent and set craftingAmount[p]. For example, 3 crafts that each need 2 planks give
            // 6.
            int itemCountNeeded = countItem.amountInRecipe * craftingAmount[countItem.position];

            // Set the count of how many times this item has to be crafted
            BlockHolder item = dataService.getItem(countItem.itemname);
            // Continuing the example, 6 planks at 4 per craft give 2 crafts for the planks'
            // children. Unknown ingredients leave the slot untouched and have no children.
            if (item != null) {
                int itemCraftsNeeded = (int) Math.ceil((double) itemCountNeeded / item.getCraftingAmount(0));
                craftingAmount[countItem.position + 1] = itemCraftsNeeded;
            }

            // And save the count if it is in the result list
            if(leaf == null) {
                itemCounts[i] = itemCountNeeded;
            } else if(countItem.itemname.equalsIgnoreCase(leaf)) {
                // Summed over every path on which the leaf appears, ignoring case.
                amountOfLeaf += itemCountNeeded;
            }
        }

        if(leaf == null)
            return itemCounts;
        else // only count for one leaf element
            return new int[]{amountOfLeaf};
    }

    /**
     * Helper for internal use only
     */
    private boolean containsIgnoreCase(String[] list, String value)
    {
        boolean result = false;

        for (String s : list)
        {
            // null entries are skipped.
            if (s != null && s.equalsIgnoreCase(value))
            {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * One ingredient in a flat recipe tree: its depth, its count per craft and its path.
     */
    public static class ResourceCountItem
    {
        final ResourcecountModel owner;
        public ResourceCountItem(ResourcecountModel _owner, int position, String itemname, int amount)
        {
            owner = _owner;
            this.amount = 1;
            this.amountInRecipe = 1;
            this.position = position;
            this.itemname = itemname;
            this.amountInRecipe = amount;
        }
        public double amount;
        public int amountInRecipe;
        public int position;
        public String breadcrumbs;
        public String itemname;

        public void addAmount()
        {
            amount++;
        }

        public void setBreadCrumbs(String[] breadcrumbs)
        {
            // Joined with leading commas, so {"non","plank"} gives ",non,plank". This string
            // identifies duplicates.
            this.breadcrumbs = "";
            for (String item : breadcrumbs)
            {
                this.breadcrumbs += "," + item;
            }
        }
    }
}
