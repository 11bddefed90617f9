/*
 * Preference click listener that opens the in-app billing screen from the settings activity and
 * returns true to mark the click as handled.
 */
package unnamed;

public class InAppPurchasePreferenceListener implements android.preference.Preference.OnPreferenceClickListener {
final net.steamcrafted.craftable2.app.act.UserSettingActivity activity;

public InAppPurchasePreferenceListener(final net.steamcrafted.craftable2.app.act.UserSettingActivity activity) {
    this.activity = activity;
}

@Override
public boolean onPreferenceClick(final android.preference.Preference preference) {
    // The activity's base context serves as the Intent's source context; the target class alone
    // picks the screen.
    android.content.Intent inAppPurchaseIntent = new android.content.Intent(activity.getBaseContext(), net.steamcrafted.craftable2.app.simpleinappbillingv3.ui.MainActivityInapp.class);
    activity.startActivity(inAppPurchaseIntent);
    return true;
}
}
