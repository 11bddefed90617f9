/*
 * Runs each setting through a round trip. MainActivity is launched with a chosen billing Stub, and
 * the settings screen is opened from its menu for result. A preference row is tapped, and the
 * toolbar's back arrow closes the screen, so MainActivity gets the result and resumes. The fields
 * mainController, main and settingsRequest carry this state between start, openSettings and
 * closeSettings. start must therefore run first, and closeSettings needs the request that
 * openSettings recorded. The remove-ads tests find the drawer row by its label and check the
 * purchase screen, the order-code path and the premium branch.
 */
package net.steamcrafted.craftable2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.act.UserSettingActivity;
import net.steamcrafted.craftable2.app.simpleinappbillingv3.ui.MainActivityInapp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import servers.StandInServers;

/**
 * The settings, each checked on the return to the main screen, the premium branch of the ads
 * check and the remove-ads screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept so main can be paused while the settings are in front and resumed after the result.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * The settings launch recorded by openSettings; closeSettings hands its intent back to main
     * together with the result.
     */
    private ShadowActivity.IntentForResult settingsRequest;

    @Before
    public void newProcess() {
        AppHost.newProcess();
    }

    @After
    public void stopServers() {
        // Only removeAdsScreenPurchaseAndOrderCode starts the servers, but stop runs after every
        // test.
        StandInServers.stop();
        AppHost.newProcess();
    }

    // ---- helpers ----

    MainActivity start(IInAppBillingService.Stub billing) {
        // Billing is bound before launch so MainActivity finds this Stub. The wait holds until
        // more than 20 items are listed, so the tests act on a loaded list.
        AppHost.bindBilling(billing);
        mainController = AppHost.launch(MainActivity.class);
        main = mainController.get();
        assertTrue(AppHost.waitFor(() -> ModItemsTest.listed(main).size() > 20));
        return main;
    }

    /** The settings screen, from the main screen's menu, for result. */
    UserSettingActivity openSettings() {
        ModItemsTest.menu(main, R.id.toolbar, R.id.action_settings);
        // Robolectric only records the started activity, so the request is read back here and the
        // settings activity is built from its intent below.
        settingsRequest = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UserSettingActivity.class.getName(), settingsRequest.intent.getComponent().getClassName());
        assertEquals(MainActivity.RESULT_SETTINGS, settingsRequest.requestCode);
        // main is paused while the settings are in front, matching the order of lifecycle calls on
        // a device.
        mainController.pause();
        // setup carries the activity through create, start and resume to visible, so the
        // preference list exists before tap runs.
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, settingsRequest.intent).setup().get();
        AppHost.idle();
        return settings;
    }

    /** The toolbar's back arrow closes the settings; the main screen gets the result and resumes. */
    void closeSettings(UserSettingActivity settings) {
        Toolbar toolbar = settings.findViewById(R.id.mod_toolbar);
        // The back arrow is found as an ImageButton child of the toolbar; every such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(settings.isFinishing());
        // Robolectric does not pass results between these activities, so RESULT_CANCELED is
        // delivered to main by hand. The tests below show the settings take effect even with this
        // cancel result.
        shadowOf(main).receiveResult(settingsRequest.intent, Activity.RESULT_CANCELED, null);
        mainController.resume();
        AppHost.idle();
    }

    /** Taps a preference's row in the settings list. */
    static void tap(UserSettingActivity settings, String key) {
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        // The first Preference in the adapter whose key matches is clicked through
        // performItemClick, as a user tap would be, and the method returns. A key that no row has
        // fails the test.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Preference && key.equals(((Preference) adapter.getItem(i)).getKey())) {
                // getView with a null convert view builds a fresh row just for the click, rather
                // than finding the one on screen.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                AppHost.idle();
                return;
            }
        }
        fail("no preference " + key);
    }

    static boolean lightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        assertTrue(activity.getTheme().resolveAttribute(R.attr.isLightTheme, value, true));
        // The attribute must resolve. A boolean attribute resolves to nonzero data for true, so
        // nonzero means a light theme.
        return value.data != 0;
    }

    /** The row of the navigation drawer that shows the text, or null. */
    static View drawerRow(View view, String text) {
        // A TextView with the exact text is walked up to the ancestor whose parent is a
        // RecyclerView, and that ancestor is the drawer row. If no RecyclerView lies above it,
        // null is returned instead of the TextView.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        // Depth-first search over the children in order; the first matching row found wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = drawerRow(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    static View removeAdsRow(MainActivity main) {
        // Searches the whole window from the decor view for the remove-ads label.
        return drawerRow(main.getWindow().getDecorView(), main.getString(R.string.action_disableads));
    }

    // ---- settings ----

    /** prefNight: back from settings unchanged, nothing happens; changed, the main screen restarts in the night theme. */
    @Test
    public void nightModeRestartsInOtherTheme() {
        start(new IInAppBillingService.Stub());
        assertTrue(lightTheme(main));
        // The first round trip changes nothing, so main must not finish.
        closeSettings(openSettings());
        assertFalse(main.isFinishing());

        UserSettingActivity settings = openSettings();
        tap(settings, "prefNight");
        closeSettings(settings);
        // A changed theme makes main finish and start itself again. The recorded restart intent is
        // built into a new activity to check that its theme is not light.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertFalse(lightTheme(Robolectric.buildActivity(MainActivity.class, restart).setup().get()));
    }

    /** prefListview: the main screen made after the change lists its items in the list style (the checkable rows). */
    @Test
    public void listViewSettingGivesListRows() {
        start(new IInAppBillingService.Stub());
        ListView list = main.findViewById(R.id.itemlist);
        // Before the change, row 0 has no badge view; in the list style it has one.
        assertNull(list.getAdapter().getView(0, null, list).findViewById(R.id.badge));
        UserSettingActivity settings = openSettings();
        tap(settings, "prefListview");
        closeSettings(settings);

        // The change is checked on a newly launched MainActivity, not on the one that was resumed.
        MainActivity next = AppHost.launch(MainActivity.class).get();
        ListView nextList = next.findViewById(R.id.itemlist);
        assertTrue(AppHost.waitFor(() -> nextList.getAdapter().getCount() > 20));
        assertNotNull(nextList.getAdapter().getView(0, null, nextList).findViewById(R.id.badge));
    }

    /** prefExitapp: on (the default) back must be pressed twice to leave; off, once. */
    @Test
    public void exitAppSettingDecidesBackPresses() {
        start(new IInAppBillingService.Stub());
        // With the setting on by default, the first back press only shows the toast.
        main.onBackPressed();
        assertEquals("Press back again to exit app", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        UserSettingActivity settings = openSettings();
        tap(settings, "prefExitapp");
        closeSettings(settings);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** prefLanguage: the names of languages.txt, each with its tag; the choice translates the list on return. */
    @Test
    public void languageEntriesComeFromLanguagesTxt() {
        start(new IInAppBillingService.Stub());
        UserSettingActivity settings = openSettings();
        ListPreference language = (ListPreference) settings.findPreference("prefLanguage");
        Map<String, String> entries = new HashMap<>();
        for (int i = 0; i < language.getEntries().length; i++) {
            entries.put(language.getEntryValues()[i].toString(), language.getEntries()[i].toString());
        }
        // The map keys on tags, so duplicate tags would fold into one entry; 52 is the expected
        // count of distinct tags.
        assertEquals(52, entries.size());
        assertEquals("Deutsch", entries.get("de_de"));
        assertEquals("Français", entries.get("fr_fr"));

        tap(settings, "prefLanguage");
        // The preference opens an alert dialog, and the item is picked by the index of "Deutsch"
        // in getEntries, which gives the dialog's order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Arrays.asList(language.getEntries()).indexOf("Deutsch"));
        AppHost.idle();
        assertEquals("de_de", PreferenceManager.getDefaultSharedPreferences(main).getString("prefLanguage", null));
        closeSettings(settings);
        ListView list = main.findViewById(R.id.itemlist);
        // Polled until any listed item's translation reads "Kohle", meaning the list has reloaded
        // in the chosen language.
        assertTrue(AppHost.waitFor(() -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                names.add(((ItemListAdapter) list.getAdapter()).getItem(i).translation);
            }
            return names.contains("Kohle");
        }));
    }

    /** The remove-ads entry opens the remove-ads screen while the user is not premium. */
    @Test
    public void removeAdsEntryOpensPurchaseScreen() {
        start(new IInAppBillingService.Stub());
        UserSettingActivity settings = openSettings();
        // The entry's key is the string resource pref_do_not_track; tapping it must start
        // MainActivityInapp.
        tap(settings, settings.getString(R.string.pref_do_not_track));
        assertEquals(MainActivityInapp.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- remove ads ----

    /**
     * The drawer's remove-ads item opens the screen with its texts; the purchase (IabHelper
     * stand-in) ends not purchased; an order code is stored and the order server refuses it.
     */
    @Test
    public void removeAdsScreenPurchaseAndOrderCode() throws Exception {
        // The servers start before launch so the order code sent later can reach them.
        StandInServers.start();
        start(new IInAppBillingService.Stub());
        // Polled because the drawer row may not exist right after launch.
        assertTrue(AppHost.waitFor(() -> removeAdsRow(main) != null));
        removeAdsRow(main).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.RESULT_DONATE, request.requestCode);
        MainActivityInapp inapp = Robolectric.buildActivity(MainActivityInapp.class, request.intent).setup().get();
        AppHost.idle();
        List<String> texts = AppHost.texts(inapp.getWindow().getDecorView());
        // Each of the three texts must appear somewhere on the screen; a failure message lists
        // every text found.
        for (int id : new int[]{R.string.inapp_maintext, R.string.inapp_subtext, R.string.desc_check_order_code}) {
            assertTrue(texts.toString(), texts.contains(inapp.getString(id)));
        }
        assertEquals(inapp.getString(R.string.hint_check_order_code), ((TextView) inapp.findViewById(R.id.inapp_order_code)).getHint());

        inapp.findViewById(R.id.inapp_purchase).performClick();
        // The default Stub reports no completed purchase, so the screen shows this toast and
        // premium stays off.
        assertEquals("The purchase was not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.isPremium);

        ((TextView) inapp.findViewById(R.id.inapp_order_code)).setText(" GPA.1234-5678 ");
        // The code is entered with a space at each end and stored trimmed, so " GPA.1234-5678 "
        // becomes "GPA.1234-5678".
        inapp.findViewById(R.id.inapp_check_order).performClick();
        assertEquals("GPA.1234-5678", Utils.getOrderCode(main));
        // The server's refusal arrives later, hence the poll. The screen stays open and premium
        // stays false.
        assertTrue(AppHost.waitFor(() -> "This order code was not found".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(StandInServers.orderCodes().contains("GPA.1234-5678"));
        assertFalse(inapp.isFinishing());
        assertFalse(MainActivity.isPremium);
    }

    /** Premium branch: a billing service that reports the purchase hides the ads, the drawer item and the settings entry. */
    @Test
    public void purchaseReportedByPlayHidesAds() {
        start(new IInAppBillingService.Stub() {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                // Takes the Bundle returned by the base Stub and adds the product id
                // disableadvertisements to its INAPP_PURCHASE_ITEM_LIST, so the purchase shows as
                // owned.
                Bundle owned = super.getPurchases(apiVersion, packageName, type, continuationToken);
                owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").add("disableadvertisements");
                return owned;
            }
        });
        assertTrue(AppHost.waitFor(() -> MainActivity.isPremium));
        // Pause and then resume reapply the ad check now that the flag is set.
        mainController.pause().resume();
        AppHost.idle();
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        assertNull(removeAdsRow(main));
        // The same string-resource key that removeAdsEntryOpensPurchaseScreen taps must find no
        // preference while premium.
        assertNull(openSettings().findPreference(main.getString(R.string.pref_do_not_track)));
    }
}
