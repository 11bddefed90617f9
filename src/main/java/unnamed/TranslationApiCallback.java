/*
 * Callback that receives a translation API and tells it its language has loaded; a null result
 * throws NullPointerException when notified.
 */
package unnamed;

import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.service.TranslationService;

public class TranslationApiCallback implements SimpleCallback<TranslationService.TranslationApi> {

    final TranslationService service;

    public TranslationApiCallback(TranslationService s) {
        this.service = s;
    }

    @Override
    public void onResult(TranslationService.TranslationApi result) {
        notifyLoaded(result);
    }

    public void notifyLoaded(TranslationService.TranslationApi api) {
        api.onLanguageLoaded();
    }
}
