/*
 * Task-manager job that resolves the preferred language and passes it to a LanguageLoadCallback,
 * which loads it through this task's service; run returns null once the resolve call returns.
 */
package unnamed;

import net.steamcrafted.craftable2.app.TaskManager;
import net.steamcrafted.craftable2.app.service.TranslationService;

public class TranslationLoadTask extends TaskManager.Task {

    final TranslationService service;

    public TranslationLoadTask(TranslationService s) {
        this.service = s;
    }

    public Void loadTranslations(Object... v) {
        TranslationService.resolvePreferredLanguageFor(service, new LanguageLoadCallback(this));
        return null;
    }

    @Override
    public Object run(Object[] args) {
        return loadTranslations(args);
    }
}
