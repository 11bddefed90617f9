/*
 * Handles a tap in the item dialog's category list. Row 0 starts creating a new category; any
 * other row adds the item to the category named by that row's option text. Both paths dismiss the
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.dialog.ItemDialog;

public class CategoryPickListener implements AdapterView.OnItemClickListener {
    final ItemDialog dialog;
    final Context context;
    final MaterialDialog materialDialog;
    final String itemName;
    final CharSequence[] options;

    public CategoryPickListener(ItemDialog dialog, Context context, MaterialDialog materialDialog, String itemName, CharSequence[] options){
        this.dialog = dialog;
        this.context = context;
        this.materialDialog = materialDialog;
        this.itemName = itemName;
        this.options = options;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the create entry, so options[0] is never used as a category name.
        if(position == 0){
            Categories.createCategory(context);
            materialDialog.dismiss();
        }else{
            // options must line up with the list rows; a position past its end throws.
            Categories.addToCategory(itemName, options[position].toString(), context);
            materialDialog.dismiss();
        }
    }
}
