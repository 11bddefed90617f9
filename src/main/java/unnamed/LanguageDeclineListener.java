/*
 * Negative-button handler of the language dialog: reports en_us to the runnable's callback,
 * keeping English, and leaves the stored preference unchanged.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class LanguageDeclineListener implements MaterialDialog.SingleButtonCallback {

    final LanguageDialogRunnable parent;

    LanguageDeclineListener(LanguageDialogRunnable languageDialogRunnable) {
        this.parent = languageDialogRunnable;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        parent.callback.onResult("en_us");
    }
}
