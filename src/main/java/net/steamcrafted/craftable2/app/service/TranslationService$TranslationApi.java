package net.steamcrafted.craftable2.app.service;

/**
 * Implementations are notified through onLanguageLoaded when a language finishes loading.
 */
public interface TranslationService$TranslationApi {

        void onLanguageLoaded();
        
    }
