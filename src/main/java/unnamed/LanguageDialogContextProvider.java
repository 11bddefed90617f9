/*
 * Returns the main activity as the Context requested by onShowLanguageDialog from the translation
 * service.
 */
package unnamed;

public class LanguageDialogContextProvider implements net.steamcrafted.craftable2.app.service.TranslationService.OnShowLanguageDialogListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public LanguageDialogContextProvider(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public android.content.Context onShowLanguageDialog() {
    return activity;
}
}
