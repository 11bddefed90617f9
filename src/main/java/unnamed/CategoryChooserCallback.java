/*
 * On the filter dialog's positive button, opens a second dialog listing the categories, but only
 * when list is non-empty. Picking one goes through CategorySelectionCallback to the filter
 * listener; Cancel goes to CategoryChooserNeutralCallback.
 */
package unnamed;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.dialog.FilterDialog;

public class CategoryChooserCallback extends MaterialDialog.ButtonCallback {
    final FilterDialog dialog;
    /**
     * Passed unchanged to the listener's onItemsSelected along with the chosen category.
     */
    final List list;
    final Context context;
    final FilterDialog.OnFilterListener listener;

    public CategoryChooserCallback(FilterDialog dialog, List list, Context context, FilterDialog.OnFilterListener listener){
        super();
        this.dialog = dialog;
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        if (list.size() > 0) {
            MaterialDialog.Builder b = new MaterialDialog.Builder(context);
            b.title("Choose category");
            b.items(Categories.getCategorys(context));
            b.neutralText("Cancel");
            b.callback(new CategoryChooserNeutralCallback(this));
            b.itemsCallback(new CategorySelectionCallback(this));
            b.show();
        }
        // Base handling runs whether or not the chooser was opened.
        super.onPositive(dialog);
    }
}
