/*
 * List callback for the dialog built by CategoryLongClickListener. It turns the chosen row into a
 * rename or a removal of the owner's category.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.Categories;

class CategoryOptionsCallback implements MaterialDialog.ListCallback {
    final CategoryLongClickListener owner;

    CategoryOptionsCallback(CategoryLongClickListener categoryLongClickListener) {
        owner = categoryLongClickListener;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // Indices follow the dialog's row order: 0 renames and 1 removes. Any other index does
        // nothing.
        switch (i){
            case 0:
                Categories.renameCategory(owner.name.toString(), owner.activity);
                break;
            case 1:
                Categories.removeCategory(owner.name.toString(), owner.activity);
                break;
            default:
        }
    }
}
