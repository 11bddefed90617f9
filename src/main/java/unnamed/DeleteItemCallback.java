/*
 * Dialog button handler that deletes one named item through the data service, shows a short toast
 * and reports true to the stored callback.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.service.DataService;

public class DeleteItemCallback implements MaterialDialog.SingleButtonCallback {

    final String itemName;
    final Context context;
    final SimpleCallback callback;

    final DataService service;

    public DeleteItemCallback(DataService d, String name, Context ctx, SimpleCallback callback) {
        this.service = d;
        this.itemName = name;
        this.context = ctx;
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Deletion is requested before the toast and the true result, so the callback fires only
        // after deleteItem has returned.
        service.deleteItem(itemName);
        Toast.makeText(context, "Item removed!", Toast.LENGTH_SHORT).show();
        callback.onResult(true);
    }
}
