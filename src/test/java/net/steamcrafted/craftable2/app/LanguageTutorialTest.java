/*
 * Robolectric tests that launch MainActivity as a fresh process with a billing stub bound. They
 * then drive the language prompt a German-locale device shows, and the tutorial activity it
 * starts. The helpers work together: start launches the app, languageDialog polls for the prompt,
 * names reads the rows the list would draw, and nextStarted with tutorialStartedBy turns a queued
 * intent into a running tutorial. Tests read the stored choices back from default
 * SharedPreferences under "prefLanguage" and "versionNumber".
 */
package net.steamcrafted.craftable2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.IInAppBillingService;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.help.ScreenSlidePagerActivity;
import net.steamcrafted.craftable2.app.service.TranslationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The language offered on a German device with no language chosen yet, and
 * the tutorial on first start, after an update, and from the menu and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port")
public class LanguageTutorialTest {

    /**
     * TranslationService is a process-wide singleton; each test is a fresh start of the app, so
     * it starts (and leaves) without one.
     */
    @Before
    @After
    public void newProcess() {
        AppHost.newProcess();
    }

    // ---- language ----

    /** Yes loads de_de.lang: the list shows the German names, sorted anew. */
    @Test
    @Config(qualifiers = "de-w411dp-h731dp-port")
    public void germanDeviceYesLoadsGermanNamesSorted() throws Exception {
        MainActivity main = start();
        MaterialDialog dialog = languageDialog(main);
        ListView list = main.findViewById(R.id.itemlist);
        // English rows appear before the dialog is answered, so German names seen later can only
        // come from pressing Yes.
        assertTrue("English while the dialog waits", AppHost.waitFor(() -> names(list).contains("Iron Ingot")));
        shotDialog(dialog);
        // The positive button is Yes; the German file loads asynchronously, so the next line polls
        // for a German name.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> names(list).contains("Eisenbarren")));
        AppHost.idle();
        AppHost.screenshot(main, "language_german");
        List<String> names = names(list);
        assertTrue(names.toString(), names.contains("Eichenholzbretter") && !names.contains("Iron Ingot"));
        // A copy sorted case-insensitively must equal the shown order, so the rows were re-sorted
        // by their German names rather than left in English order.
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(String::compareToIgnoreCase);
        assertEquals(sorted, names);
        // Yes stores "de_de" as the chosen language.
        assertEquals("de_de", prefLanguage());
    }

    /** A language that loads while a search filters the list keeps the same items shown, by their new names. */
    @Test
    @Config(qualifiers = "de-w411dp-h731dp-port")
    public void germanLoadedDuringSearchShowsTheSameItems() {
        MainActivity main = start();
        MaterialDialog dialog = languageDialog(main);
        ListView list = main.findViewById(R.id.itemlist);
        assertTrue(AppHost.waitFor(() -> names(list).contains("Iron Ingot")));
        MenuItem search = MainActivity.getMainToolbar(main).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        AppHost.idle();
        ((SearchView) MenuItemCompat.getActionView(search)).setQuery("iron", false);
        AppHost.idle();
        // Worked example: these three English rows must come back as "Eisenbarren", "Eisenerz",
        // "Eisenhelm". The set is the same, but the helmet moves last because the filter result is
        // re-sorted by the new names.
        assertEquals(Arrays.asList("Iron Helmet", "Iron Ingot", "Iron Ore"), names(list));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> names(list).contains("Eisenbarren")));
        assertEquals(Arrays.asList("Eisenbarren", "Eisenerz", "Eisenhelm"), names(list));
    }

    /** No keeps English. */
    @Test
    @Config(qualifiers = "de-w411dp-h731dp-port")
    public void germanDeviceNoKeepsEnglish() {
        MainActivity main = start();
        // The negative button is No.
        languageDialog(main).getActionButton(DialogAction.NEGATIVE).performClick();
        assertEnglish(main);
    }

    /** Cancelling the dialog keeps English. */
    @Test
    @Config(qualifiers = "de-w411dp-h731dp-port")
    public void germanDeviceCancelKeepsEnglish() {
        MainActivity main = start();
        // Cancelling dismisses the dialog without any of its buttons.
        languageDialog(main).cancel();
        assertEnglish(main);
    }

    // ---- tutorial ----

    /** The first start shows the tutorial; next on its one slide closes it; the next start shows none. */
    @Test
    public void firstStartShowsTutorialAndNextClosesIt() throws Exception {
        MainActivity main = start();
        // Fails unless this first start queued an intent for the tutorial.
        ScreenSlidePagerActivity tutorial = tutorialStartedBy(main);
        assertTrue(AppHost.texts(tutorial.getWindow().getDecorView()).contains(tutorial.getString(R.string.action_whatsnew)));
        AppHost.screenshot(tutorial, "tutorial_slide");
        tutorial.findViewById(R.id.slide_next).performClick();
        // isFinishing being true means the slide's next button ended the tutorial.
        assertTrue(tutorial.isFinishing());

        // The preferences kept from the first start mean this second launch queues no tutorial, so
        // nextStarted drains the queue and returns null.
        assertNull(nextStarted(start(), ScreenSlidePagerActivity.class));
    }

    /** After an update (an older version stored) the tutorial shows once; skip closes it. */
    @Test
    public void updateShowsTutorialAndSkipClosesIt() {
        // A stored version one below Utils.VERSION makes this start look like an update; commit
        // writes synchronously, so the value is there before the launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("versionNumber", Utils.VERSION - 1).commit();
        ScreenSlidePagerActivity tutorial = tutorialStartedBy(start());
        tutorial.findViewById(R.id.slide_skip).performClick();
        assertTrue(tutorial.isFinishing());
        // After skip, the current version is stored in place of the older one.
        assertEquals(Utils.VERSION, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("versionNumber", 0));
    }

    /** The list's menu (the round button) and the drawer open the tutorial. */
    @Test
    public void menuAndDrawerOpenTutorial() {
        MainActivity main = start();
        // Consumes the first-start tutorial intent, so the next check can only see one the menu
        // started.
        tutorialStartedBy(main);
        main.findViewById(R.id.rightmost_arrow).performClick();
        AppHost.idle();
        // The arrow's menu opens as a popup window, fetched as the latest one.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = EnchantingTest.find(popup.getContentView(), ListView.class);
        // Finds the row whose text equals the tutorial entry. The index stays -1 if no row
        // matches, and the last match wins if several do.
        int tutorialItem = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (main.getString(R.string.action_showtutorial).equals(items.getAdapter().getItem(i).toString())) {
                tutorialItem = i;
            }
        }
        items.performItemClick(null, tutorialItem, tutorialItem);
        AppHost.idle();
        assertNotNull(tutorialStartedBy(main));
        assertNotNull(EnchantingTest.fromDrawer(main, R.string.action_showtutorial, ScreenSlidePagerActivity.class));
    }

    // ---- helpers ----

    static MainActivity start() {
        // Binds a fresh billing stub before each launch.
        AppHost.bindBilling(new IInAppBillingService.Stub());
        return AppHost.launch(MainActivity.class).get();
    }

    static MaterialDialog languageDialog(MainActivity main) {
        // The prompt can appear only after background work, so this polls until the latest dialog
        // is a MaterialDialog that is showing.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Language detected", dialog.getTitleView().getText().toString());
        // The content text goes on after the detected language, so only its start is compared.
        assertTrue(dialog.getContentView().getText().toString().startsWith("Detected Deutsch as system language"));
        return dialog;
    }

    static void assertEnglish(MainActivity main) {
        ListView list = main.findViewById(R.id.itemlist);
        // Waits for both a loaded language and the English row, so the negative check below isn't
        // made while loading is still running.
        assertTrue(AppHost.waitFor(() -> TranslationService.getInstance(main).hasLanguageLoaded() && names(list).contains("Iron Ingot")));
        assertFalse(names(list).contains("Eisenbarren"));
        // No and cancel both store "en_us", so the prompt has an answer recorded.
        assertEquals("en_us", prefLanguage());
    }

    static String prefLanguage() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("prefLanguage", null);
    }

    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // The adapter is null until the list first loads; this returns an empty list then, which
        // keeps waitFor polling.
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // A null convertView makes the adapter inflate a fresh row for each position,
                // whether or not it is on screen.
                names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView)).getText().toString());
            }
        }
        return names;
    }

    static Intent nextStarted(MainActivity main, Class<?> cls) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns. Intents before a match are
        // therefore dropped, and a later call starts after the match; null means the queue ran
        // out.
        while ((intent = Shadows.shadowOf(main).getNextStartedActivity()) != null) {
            if (cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    static ScreenSlidePagerActivity tutorialStartedBy(MainActivity main) {
        Intent intent = nextStarted(main, ScreenSlidePagerActivity.class);
        assertNotNull("no tutorial started", intent);
        // Builds the tutorial from the very intent the main activity sent, so its extras are the
        // ones a real start would pass.
        ScreenSlidePagerActivity tutorial = Robolectric.buildActivity(ScreenSlidePagerActivity.class, intent).setup().get();
        AppHost.idle();
        return tutorial;
    }

    static void shotDialog(MaterialDialog dialog) throws Exception {
        BannerTest.shot(dialog.getWindow().getDecorView(), "language_dialog");
    }
}
