package unnamed;

import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.service.TranslationService;

public class TranslationApiCallback implements SimpleCallback {

    final TranslationService service;

    public TranslationApiCallback(TranslationService s) {
        this.service = s;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a TranslationApi. Any other type fails the cast.
        notifyLoaded((TranslationService.TranslationApi) result);
    }

    public void notifyLoaded(TranslationService.TranslationApi api) {
        api.onLanguageLoaded();
    }
}
