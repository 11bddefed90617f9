/*
 * When the language dialog is cancelled, reports en_us to the runnable's callback, so cancelling
 * falls back to English without writing a preference.
 */
package unnamed;

import android.content.DialogInterface;

class LanguageCancelListener implements DialogInterface.OnCancelListener {

    final LanguageDialogRunnable parent;

    LanguageCancelListener(LanguageDialogRunnable languageDialogRunnable) {
        this.parent = languageDialogRunnable;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        parent.callback.onResult("en_us");
    }
}
