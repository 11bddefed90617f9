/*
 * Runs when the user picks a category from a list dialog while items are selected: every selected
 * name is added to that category, the shown list is redrawn if it is that category, a count toast
 * appears, and then the dialog and the action mode close.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.listeners.impl.ItemListAdapterChoiceModeListener;

public class AddSelectedToCategoryCallback implements MaterialDialog.ListCallback {

    final ItemListAdapterChoiceModeListener listener;
    final ActionMode mode;
    final String[] names;

    public AddSelectedToCategoryCallback(ItemListAdapterChoiceModeListener choiceModeListener, String[] items, ActionMode mode) {
        this.listener = choiceModeListener;
        this.names = items;
        this.mode = mode;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        for (String s : this.names)
            Categories.addToCategory(s, text.toString(), false, ItemListAdapterChoiceModeListener.getContext(listener));

        // Redraws only when the picked category is the one shown in the dropdown, so the open list
        // gains the newly added items.
        if (ItemListAdapterChoiceModeListener.getListener(listener).getDropdownTitle().equals(text))
            ItemListAdapterChoiceModeListener.getListener(listener).showCustomCategory(text.toString());

        ItemListAdapterChoiceModeListener.getListener(listener).showToast(this.names.length + " items added to " + text + "!");

        dialog.dismiss();
        mode.finish();
    }
}
