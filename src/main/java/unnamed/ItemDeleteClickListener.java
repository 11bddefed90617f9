/*
 * On click, closes the item dialog and asks the data service to delete the named item with a
 * warning. ItemDeleteResultCallback receives the result, and the callbacks hear of the deletion
 * only when it is true.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.dialog.ItemDialog;
import net.steamcrafted.craftable2.app.service.DataService;

public class ItemDeleteClickListener implements View.OnClickListener {
    final ItemDialog dialog;
    final MaterialDialog materialDialog;
    final DataService service;
    final Context context;
    final String itemName;
    final ItemDialog.ItemDialogCallbacks callbacks;

    public ItemDeleteClickListener(ItemDialog dialog, MaterialDialog materialDialog, DataService service, Context context, String itemName, ItemDialog.ItemDialogCallbacks callbacks){
        this.dialog = dialog;
        this.materialDialog = materialDialog;
        this.service = service;
        this.context = context;
        this.itemName = itemName;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View v) {
        // cancel after dismiss still fires any cancel listener set on the dialog.
        materialDialog.dismiss();
        materialDialog.cancel();

        service.deleteItemWarned(context, itemName, new ItemDeleteResultCallback(this));
    }
}
