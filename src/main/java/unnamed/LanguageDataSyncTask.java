/*
 * Task-manager job that loads the data for one fixed language through the translation service's
 * synchronous data loader; run ignores its arguments and returns null.
 */
package unnamed;

import net.steamcrafted.craftable2.app.TaskManager;
import net.steamcrafted.craftable2.app.service.TranslationService;

public class LanguageDataSyncTask extends TaskManager.Task {

    final TranslationService service;
    final String language;

    public LanguageDataSyncTask(TranslationService s, String language){
        this.service = s;
        this.language = language;
    }

    public Void runDataSyncLoad(Object... args) {
        service.loadLanguageDataSync(language);
        return null;
    }

    @Override
    public Object run(Object[] args) {
        return runDataSyncLoad(args);
    }
}
