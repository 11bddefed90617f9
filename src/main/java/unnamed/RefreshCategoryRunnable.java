/*
 * Runnable posted after an item is removed from a category. It reopens the category named by the
 * current title, so the list is rebuilt without the item.
 */
package unnamed;

import net.steamcrafted.craftable2.app.act.MainActivity;

class RefreshCategoryRunnable implements Runnable {
    final RemoveFromCategoryCallback owner;

    RefreshCategoryRunnable(RemoveFromCategoryCallback removeFromCategoryCallback) {
        owner = removeFromCategoryCallback;
    }

    @Override
    public void run() {
        // refresh category
        owner.owner.activity.showCustomCategory(MainActivity.mTitle.toString());
    }
}
