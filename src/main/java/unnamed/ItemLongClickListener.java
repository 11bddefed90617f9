/*
 * Long-click listener for item rows that branches on what the title shows. Inside a custom
 * category it offers a one-row dialog to remove the item from that category; otherwise it opens
 * the item dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.ItemListAdapter;
import net.steamcrafted.craftable2.app.act.MainActivity;

public class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MainActivity activity;

    public ItemLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ItemListAdapter adapter = (ItemListAdapter) parent.getAdapter();
        String itemId = adapter.getItem(position).id;

        // remove item from category on long click
        if (Categories.isCategory(MainActivity.mTitle.toString(), activity)) {
            // There is only one row, so the callback's index 0 is the delete choice.
            CharSequence[] items = new CharSequence[]{"Delete item"};
            MaterialDialog.Builder itemDialogBuilder = new MaterialDialog.Builder(activity);
            // The dialog title is the item's translated alias, not its raw id.
            itemDialogBuilder.title(MainActivity.getTranslationService(activity).getAlias(itemId));
            itemDialogBuilder.items(items);
            itemDialogBuilder.itemsCallback(new RemoveFromCategoryCallback(this, itemId));
            itemDialogBuilder.show();
        }else {
            activity.showItemDialog(itemId);
        }
        return true;
    }
}
