package unnamed;

import net.steamcrafted.craftable2.app.SimpleCallback;

class LanguageLoadCallback implements SimpleCallback {

    final TranslationLoadTask task;

    LanguageLoadCallback(TranslationLoadTask translationLoadTask) {
        this.task = translationLoadTask;
    }

    @Override
    public void onResult(Object language) {
        // The result must be a String language code such as en_us. Other types fail the cast.
        applyLanguage((String) language);
    }

    public void applyLanguage(String lang) {
        task.service.loadLanguage(lang);
    }
}
