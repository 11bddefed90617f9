/*
 * Shows the settings screen from preference XML, using a separate XML on tablets, inside a wrapper
 * layout with a toolbar whose back icon runs FinishClickListener. The language list is filled from
 * TranslationService. The ads preference gets a purchase listener for non-premium users and is
 * removed for premium ones. The theme follows the "prefNight" preference.
 */
package net.steamcrafted.craftable2.app.act;

import android.content.res.Resources;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Map;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.service.TranslationService;

import unnamed.FinishClickListener;
import unnamed.InAppPurchasePreferenceListener;

public class UserSettingActivity extends PreferenceActivity {
    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        // MainActivity.isTablet selects between the large-screen and default preference XML.
        if(MainActivity.isTablet(this))
            addPreferencesFromResource(R.xml.user_settings_sw720dp);
        else
            addPreferencesFromResource(R.xml.user_settings);

        // The activity's preference list is taken out of the content frame and re-added inside the
        // wrapper so the toolbar shows above it; removeAllViews must come before addView because a
        // view can have only one parent.
        LinearLayout root = (LinearLayout) View.inflate(this, R.layout.pref_activity_wrapper, null);
        ViewGroup contentHolder = (ViewGroup) findViewById(android.R.id.content);
        View list = contentHolder.getChildAt(0);
        contentHolder.removeAllViews();
        root.addView(list);
        contentHolder.addView(root);

        Toolbar toolbar = (Toolbar) root.findViewById(R.id.mod_toolbar);
        toolbar.setTitle(R.string.title_activity_settings);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));

        ListPreference langPref = (ListPreference)findPreference("prefLanguage");
        populateLanguages(langPref);

        Preference removeAdsPref = findPreference(this.getString(R.string.pref_do_not_track));
        // Premium users do not see this preference at all; others get a click listener that starts
        // the purchase flow.
        if(!MainActivity.isPremium){
            removeAdsPref.setOnPreferenceClickListener(new InAppPurchasePreferenceListener(this));
        } else {
            this.getPreferenceScreen().removePreference(removeAdsPref);
        }
    }
    
    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first)
    {
        if(isNightMode()) {
            theme.applyStyle(R.style.Theme_Craftable_Settings_Dark, true);
        } else {
            theme.applyStyle(R.style.Theme_Craftable_Settings, true);
        }
    }

    public boolean isNightMode()
    {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefNight", false);
    }

    /**
     * Display names and codes come from the same map's values() and keySet(), which iterate in
     * matching order, so each entry lines up with its value; "en_us" is the default code.
     */
    private void populateLanguages(ListPreference preference){
        Map<String,String> availableLanguages = TranslationService.getLanguageNames(this);
        preference.setEntries(availableLanguages.values().toArray(new String[availableLanguages.size()]));
        preference.setDefaultValue("en_us");
        preference.setEntryValues(availableLanguages.keySet().toArray(new String[availableLanguages.size()]));
    }
}
