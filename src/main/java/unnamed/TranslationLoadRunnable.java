/*
 * Runnable that calls the translation service's syncApis when run, so the call can be posted or
 * queued.
 */
package unnamed;

import net.steamcrafted.craftable2.app.service.TranslationService;

public class TranslationLoadRunnable implements Runnable {

    final TranslationService service;

    public TranslationLoadRunnable(TranslationService s) {
        this.service = s;
    }

    @Override
    public void run() {
        TranslationService.syncApis(service);
    }
}
