/*
 * Receives the preferred language code resolved by the translation load task and hands it to that
 * task's translation service to load.
 */
package unnamed;

import net.steamcrafted.craftable2.app.SimpleCallback;

class LanguageLoadCallback implements SimpleCallback<String> {

    final TranslationLoadTask task;

    LanguageLoadCallback(TranslationLoadTask translationLoadTask) {
        this.task = translationLoadTask;
    }

    @Override
    public void onResult(String language) {
        // The result is a language code such as en_us.
        applyLanguage(language);
    }

    public void applyLanguage(String lang) {
        task.service.loadLanguage(lang);
    }
}
