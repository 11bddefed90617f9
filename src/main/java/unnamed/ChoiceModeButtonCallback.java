/*
 * Dialog button callback tied to the choice-mode listener; its neutral-button handler calls only
 * the library's base implementation, and the other button hooks are not overridden.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.listeners.impl.ItemListAdapterChoiceModeListener;

public class ChoiceModeButtonCallback extends MaterialDialog.ButtonCallback {

    final ItemListAdapterChoiceModeListener listener;

    public ChoiceModeButtonCallback(ItemListAdapterChoiceModeListener choiceModeListener) {
        this.listener = choiceModeListener;
    }

    @Override
    public void onNeutral(MaterialDialog dialog) {
        super.onNeutral(dialog);
    }
}
