/*
 * Asks the user whether to use the system language instead of English. It maps the device locale's
 * language to the service's language code, gets a context from the service listener to host the
 * dialog, and shows a dialog whose answers reach the callback through three listeners: confirm
 * saves and reports the detected code, while decline and cancel both report en_us.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.service.TranslationService;

public class LanguageDialogRunnable implements Runnable {

    final SimpleCallback callback;
    final TranslationService service;

    public LanguageDialogRunnable(TranslationService s, SimpleCallback callback) {
        this.service = s;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The editor is created before the dialog is shown so the confirm listener can write
        // prefLanguage with it later.
        final SharedPreferences.Editor editor = Utils.getSharedPreferences(TranslationService.contextOf(service)).edit();
        final String detectedLang = TranslationService.toLocale(TranslationService.contextOf(service).getResources().getConfiguration().locale.getLanguage());
        // The dialog is built on the context returned by the listener, not on the service's own
        // context.
        final Context ctx = TranslationService.listenerOf(service).onShowLanguageDialog();
        final String lang = TranslationService.getLanguageName(TranslationService.contextOf(service), detectedLang);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ctx);
        builder.title("Language detected").content(
                "Detected " + lang + " as system language, use this instead of English?\n" +
                        "You can change this back in the settings at any time, or pick a different language!")
                .positiveText(2131165355)
                .negativeText(2131165322)
                .onPositive(new LanguageConfirmListener(this, editor, detectedLang))
                .onNegative(new LanguageDeclineListener(this))
                .cancelListener(new LanguageCancelListener(this))
                .show();
    }
}
