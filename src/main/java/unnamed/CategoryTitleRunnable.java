/*
 * Runnable that redraws the list for whichever category the dropdown currently shows and then
 * finishes the given action mode, which ends the selection state; the listener and mode are fixed
 * at construction.
 */
package unnamed;

import android.view.ActionMode;

import net.steamcrafted.craftable2.app.listeners.impl.ItemListAdapterChoiceModeListener;

public class CategoryTitleRunnable implements Runnable {

    final ItemListAdapterChoiceModeListener listener;
    final ActionMode mode;

    public CategoryTitleRunnable(ItemListAdapterChoiceModeListener choiceModeListener, ActionMode mode) {
        this.listener = choiceModeListener;
        this.mode = mode;
    }

    @Override
    public void run() {
        ItemListAdapterChoiceModeListener.getListener(listener).showCustomCategory(ItemListAdapterChoiceModeListener.getListener(listener).getDropdownTitle().toString());
        this.mode.finish();
    }
}
