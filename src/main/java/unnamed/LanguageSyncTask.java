/*
 * Task-manager job that loads one fixed language through the translation service's synchronous
 * loader; run ignores its arguments and always returns null.
 */
package unnamed;

import net.steamcrafted.craftable2.app.TaskManager;
import net.steamcrafted.craftable2.app.service.TranslationService;

public class LanguageSyncTask extends TaskManager.Task {

    final TranslationService service;
    final String language;

    public LanguageSyncTask(TranslationService s, String language){
        this.service = s;
        this.language = language;
    }

    public Void runSyncLoad(Object... args) {
        service.loadLanguageSync(language);
        return null;
    }

    @Override
    public Object run(Object[] args) {
        return runSyncLoad(args);
    }
}
