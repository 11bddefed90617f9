/*
 * Click handler for the rename button on ItemLongClickHandler's action panel. It starts renaming
 * the category captured at long-press time and, unlike delete, leaves the panel in place.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.Categories;

class RenameCategoryListener implements View.OnClickListener {
    final ItemLongClickHandler owner;
    final String category;

    RenameCategoryListener(ItemLongClickHandler itemLongClickHandler, String string) {
        owner = itemLongClickHandler;
        category = string;
    }

    @Override
    public void onClick(View view) {
        Categories.renameCategory(category, owner.activity);
    }
}
