/*
 * Builds a MaterialDialog for one item around the dialog_item layout. It holds a list whose first
 * row is the add-category action, followed by the categories from Categories. The edit and delete
 * buttons work only for mod items and are hidden for built-in ones. Each listener is handed the
 * built dialog and the raw item name. The edit and delete listeners also get the host's
 * ItemDialogCallbacks, through which the host hears about those actions. show inflates a fresh
 * view and builds a new dialog on every call.
 */
package net.steamcrafted.craftable2.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;

import unnamed.CategoryPickListener;
import unnamed.ItemDeleteClickListener;
import unnamed.ItemEditClickListener;

/**
 * Options for one item, titled with its display name: add it to a custom category (or create one
 * first), and for a mod item, edit or delete it.
 */
public class ItemDialog {

    /**
     * What the host does for the mod-item actions.
     */
    public interface ItemDialogCallbacks {
        void onEditModItemClicked(String name);

        void onModItemDeleted(String name);
    }

    private final Context context;
    private final String itemName;
    private final DataService dataService;
    private final TranslationService translationService;
    private final ItemDialogCallbacks callbacks;

    private ItemDialog(Context context, String itemName, DataService dataService, TranslationService translationService, ItemDialogCallbacks callbacks) {
        this.context = context;
        this.itemName = itemName;
        this.dataService = dataService;
        this.translationService = translationService;
        this.callbacks = callbacks;
    }

    public static ItemDialog getInstance(Context context, String itemName, DataService dataService, TranslationService translationService, ItemDialogCallbacks callbacks) {
        return new ItemDialog(context, itemName, dataService, translationService, callbacks);
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_item, null);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // The title shows the translated alias, while every listener below is given the
        // untranslated itemName.
        builder.title(translationService.getAlias(itemName));
        builder.customView(view, false);
        builder.negativeText("Cancel");
        // Built before the views are wired, since their listeners close it.
        MaterialDialog md = builder.build();

        // Row 0 creates a category; the other rows are the categories, in CategoryPickListener's order.
        CharSequence[] categories = Categories.getCategorys(context);
        // The array is one slot longer than the category list. For example, three categories give
        // four rows: the add action at index 0 and the categories at 1 to 3.
        CharSequence[] options = new CharSequence[categories.length + 1];
        options[0] = context.getString(R.string.action_add_category);
        System.arraycopy(categories, 0, options, 1, categories.length);

        ListView list = (ListView) view.findViewById(R.id.item_dialog_categories);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        list.setOnItemClickListener(new CategoryPickListener(this, context, md, itemName, options));

        // Only mod items get click handlers on the edit and delete buttons. Otherwise their whole
        // container is set to GONE, so it takes no space in the dialog.
        if (dataService.isModItem(itemName)) {
            view.findViewById(R.id.item_dialog_edit).setOnClickListener(new ItemEditClickListener(this, md, callbacks, itemName));
            view.findViewById(R.id.item_dialog_delete).setOnClickListener(new ItemDeleteClickListener(this, md, dataService, context, itemName, callbacks));
        } else {
            view.findViewById(R.id.item_dialog_mod_actions).setVisibility(View.GONE);
        }

        // The dialog is shown last, once the list and the buttons are all wired to this same md
        // instance.
        md.show();
    }
}
