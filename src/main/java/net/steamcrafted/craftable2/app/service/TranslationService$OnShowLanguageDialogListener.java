package net.steamcrafted.craftable2.app.service;

import android.content.Context;

/**
 * Implementations return a Context when the language dialog is shown.
 */
public interface TranslationService$OnShowLanguageDialogListener {
        
        Context onShowLanguageDialog();
        
    }
