/*
 * On click, closes the item dialog by dismiss and then cancel, then reports through callbacks that
 * editing of the named item was asked for.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.dialog.ItemDialog;

public class ItemEditClickListener implements View.OnClickListener {
    final ItemDialog dialog;
    final MaterialDialog materialDialog;
    final ItemDialog.ItemDialogCallbacks callbacks;
    final String itemName;

    public ItemEditClickListener(ItemDialog dialog, MaterialDialog materialDialog, ItemDialog.ItemDialogCallbacks callbacks, String itemName){
        this.dialog = dialog;
        this.materialDialog = materialDialog;
        this.callbacks = callbacks;
        this.itemName = itemName;
    }

    @Override
    public void onClick(View v) {
        materialDialog.dismiss();
        materialDialog.cancel();

        callbacks.onEditModItemClicked(itemName);
    }
}
