/*
 * Dialog button handler that reports false to the stored callback on click, the negative
 * counterpart of DeleteItemCallback's true; neither the dialog nor the held service is touched
 * here.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.service.DataService;

public class CancelCallback implements MaterialDialog.SingleButtonCallback {

    final DataService service;
    final SimpleCallback callback;

    public CancelCallback(DataService d, SimpleCallback callback) {
        this.service = d;
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        callback.onResult(false);
    }
}
