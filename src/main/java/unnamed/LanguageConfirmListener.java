/*
 * Positive-button handler of the language dialog: it saves the detected language code under
 * prefLanguage and passes the same code to the runnable's callback.
 */
package unnamed;

import android.content.SharedPreferences;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class LanguageConfirmListener implements MaterialDialog.SingleButtonCallback {

    final LanguageDialogRunnable parent;
    final SharedPreferences.Editor editor;
    final String languageCode;

    LanguageConfirmListener(LanguageDialogRunnable languageDialogRunnable, SharedPreferences.Editor e, String detectedLang) {
        this.parent = languageDialogRunnable;
        this.editor = e;
        this.languageCode = detectedLang;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        editor.putString("prefLanguage", languageCode);
        // commit writes synchronously, so the stored preference is in place before the callback
        // goes on to load the language.
        editor.commit();
        parent.callback.onResult(languageCode);
    }
}
