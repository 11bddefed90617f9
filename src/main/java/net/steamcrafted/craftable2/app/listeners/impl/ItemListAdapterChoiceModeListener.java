/*
 * Drives multi-select on the item list. Each check change is copied into the adapter, and the
 * adapter's selected names are then the source for the mode's title, its menu and every action.
 * The running ActionMode is held from onCreateActionMode until onDestroyActionMode, so isVisible
 * and finish also work from outside. Ending the mode always clears the adapter's selection.
 * Categories change through Categories, and the host listener shows toasts, the item dialog and
 * the open list's title.
 */
package net.steamcrafted.craftable2.app.listeners.impl;

import android.content.Context;
import android.os.Handler;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.AttrUtils;
import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.ItemListAdapter;
import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import unnamed.AddSelectedToCategoryCallback;
import unnamed.CategoryTitleRunnable;
import unnamed.ChoiceModeButtonCallback;

/**
 * Multi-select on the item list (a long press starts it): the adapter marks the checked rows, and
 * the action mode offers select all, add the selection to a category, remove it from the open
 * category, and the item dialog while one item is selected.
 */
public class ItemListAdapterChoiceModeListener implements AbsListView.MultiChoiceModeListener {

    /**
     * What the host screen does for the selection.
     */
    public interface OnChoiceModeListener {
        void showToast(String message);

        /** The title of the list, which is the category name while a custom category is open. */
        CharSequence getDropdownTitle();

        boolean showCustomCategory(String category);

        void showItemDialog(String itemName);
    }

    private final Context context;
    private final ItemListAdapter adapter;
    private final OnChoiceModeListener listener;

    /**
     * The running action mode, null while none is shown.
     */
    private ActionMode actionMode;

    /**
     * Static accessors that give the callback classes the private context and host listener.
     */
    public static Context getContext(ItemListAdapterChoiceModeListener l) { return l.context; }
    public static OnChoiceModeListener getListener(ItemListAdapterChoiceModeListener l) { return l.listener; }

    public ItemListAdapterChoiceModeListener(Context context, ItemListAdapter adapter, OnChoiceModeListener listener) {
        this.context = context;
        this.adapter = adapter;
        this.listener = listener;
    }

    public boolean isVisible() {
        return actionMode != null;
    }

    /**
     * Can be called when no mode is running. Ending a running mode leads to onDestroyActionMode,
     * which clears the selection.
     */
    public void finish() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // invalidate calls onPrepareActionMode again, so the menu follows the new count. For
        // example, checking a second item hides the item options.
        adapter.setSelected(position, checked);
        updateTitle(mode);
        mode.invalidate();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Kept so isVisible and finish can reach the mode until onDestroyActionMode sets it back
        // to null.
        actionMode = mode;
        mode.getMenuInflater().inflate(R.menu.menu_choice_mode, menu);
        setIcon(menu, R.id.action_select_all, MaterialDrawableBuilder.IconValue.CHECK);
        setIcon(menu, R.id.action_add_to_category, MaterialDrawableBuilder.IconValue.PLUS);
        setIcon(menu, R.id.action_remove_from_category, MaterialDrawableBuilder.IconValue.DELETE);
        setIcon(menu, R.id.action_item_options, MaterialDrawableBuilder.IconValue.PENCIL);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Remove is offered only while the list shows a custom category.
        menu.findItem(R.id.action_remove_from_category).setVisible(isCategoryOpen());
        // The item dialog needs exactly one name, so this entry is hidden for zero items or for
        // two or more.
        menu.findItem(R.id.action_item_options).setVisible(adapter.getSelected().length == 1);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The selection is read once here. The add-to-category callback gets this array as it
        // stands when the click happens.
        String[] selected = adapter.getSelected();
        switch (item.getItemId()) {
            case R.id.action_select_all:
                adapter.selectAll();
                updateTitle(mode);
                mode.invalidate();
                return true;
            case R.id.action_add_to_category:
                // The chosen category is handled by AddSelectedToCategoryCallback, which gets the
                // selected names and the mode.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                builder.title(R.string.add_to_category);
                builder.items(Categories.getCategorys(context));
                builder.itemsCallback(new AddSelectedToCategoryCallback(this, selected, mode));
                builder.neutralText("Cancel");
                builder.callback(new ChoiceModeButtonCallback(this));
                builder.show();
                return true;
            case R.id.action_remove_from_category:
                // No null check is needed here: this entry is visible only when isCategoryOpen
                // found a title that names a category.
                String category = listener.getDropdownTitle().toString();
                for (String name : selected) {
                    Categories.removeFromCategory(name, category, false, context);
                }
                // The count is the number of names removed, e.g. 3 gives "3 items removed from"
                // followed by the category name.
                listener.showToast(selected.length + " items removed from " + category + "!");
                // Refreshes the category and ends the mode once this click is handled.
                new Handler().post(new CategoryTitleRunnable(this, mode));
                return true;
            case R.id.action_item_options:
                // Matches the visibility rule in onPrepareActionMode. Finishing the mode after
                // opening the dialog clears the selection.
                if (selected.length == 1) {
                    listener.showItemDialog(selected[0]);
                    mode.finish();
                }
                return true;
            default:
                // Returning false leaves menu ids that are not handled here to the framework.
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clears the adapter's marks, and the null makes isVisible false again.
        adapter.resetSelection();
        actionMode = null;
    }

    private boolean isCategoryOpen() {
        CharSequence title = listener.getDropdownTitle();
        // A null title counts as no category open.
        return title != null && Categories.isCategory(title.toString(), context);
    }

    private void updateTitle(ActionMode mode) {
        // The title is just the selected count, e.g. "2".
        mode.setTitle(String.valueOf(adapter.getSelected().length));
    }

    private void setIcon(Menu menu, int id, MaterialDrawableBuilder.IconValue icon) {
        // Tints each icon with the theme's primary text colour and sizes it for the action bar.
        menu.findItem(id).setIcon(MaterialDrawableBuilder.with(context)
                .setIcon(icon)
                .setColor(AttrUtils.resolveColorAttribute(context, android.R.attr.textColorPrimary))
                .setToActionbarSize()
                .build());
    }
}
