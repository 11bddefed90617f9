package net.steamcrafted.craftable2.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.IInAppBillingService;
import com.mikepenz.materialdrawer.Drawer;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.dialog.ReportDialog;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;
import net.steamcrafted.craftable2.app.service.UsedInService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Issue 3: each job of the main screen, reached from the app's start the way a user reaches it
 * (jobs 1-13 in order), then the rules they rest on. PNGs go to target/main_*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port")
public class MainScreenTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ListView list;

    /** Each test starts like a new process: Robolectric keeps statics between the tests of a class. */
    @Before
    public void newProcess() {
        for (Class<?> c : new Class<?>[]{DataService.class, UsedInService.class, TranslationService.class, ReportDialog.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ReflectionHelpers.setStaticField(MainActivity.class, "currentItemList", null);
        ReflectionHelpers.setStaticField(MainActivity.class, "lastBackPressTime", 0);
        MainActivity.mTitle = null;
        MainActivity.mFragmentVisible = false;
        MainActivity.isPremium = false;
        MainActivity.clearBlockArray();
        ShadowToast.reset();
    }

    // ---- helpers ----

    /** Starts the app (with the given mod items in files/modjson.txt, as DataService reads it) and waits for its list. */
    private MainActivity start(String modJson) throws Exception {
        if (modJson != null) {
            Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "modjson.txt").toPath(),
                    modJson.getBytes(StandardCharsets.UTF_8));
        }
        AppHost.bindBilling(new IInAppBillingService.Stub());
        controller = AppHost.launch(MainActivity.class);
        main = controller.get();
        list = main.findViewById(R.id.itemlist);
        assertTrue(AppHost.waitFor(() -> rows().size() > 20));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the tutorial of a first start
        }
        settle(600);
        return main;
    }

    /** The display names the list shows, top to bottom. */
    private List<String> rows() {
        List<String> r = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            r.add(((ItemListAdapter) list.getAdapter()).getItem(i).translation);
        }
        return r;
    }

    private ItemListAdapter adapter() {
        return MainActivity.getItemAdapter(main);
    }

    /** Runs the main looper with the clock moved on, so animations and delayed posts finish. */
    private static void settle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The toolbar's title view (the toolbar detaches it while the search field is open). */
    /** Moves the clock in 16 ms frames, drawing the window each time (the drawer slides as it is drawn). */
    private void frames(long ms) {
        View root = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            settle(16);
            root.draw(canvas);
        }
    }

    private String title() {
        return ((TextView) ReflectionHelpers.callInstanceMethod(main, "getTitleView")).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Chooses an entry of a toolbar's menu, as a tap on it does. */
    private void menu(int toolbarId, int itemId) {
        Toolbar bar = main.findViewById(toolbarId);
        assertTrue(bar.getMenu().performIdentifierAction(itemId, 0));
        AppHost.idle();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a row of a dialog's list. */
    private static void choose(MaterialDialog d, int row) {
        d.getRecyclerView().measure(0, 0);
        d.getRecyclerView().layout(0, 0, 800, 2000);
        d.getRecyclerView().findViewHolderForAdapterPosition(row).itemView.performClick();
        AppHost.idle();
    }

    /** Types into the text dialog (dialog_text) and presses its positive button. */
    private static void answer(String text) {
        MaterialDialog d = dialog();
        ((EditText) d.getCustomView()).setText(text);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.idle();
    }

    /** The activity the main screen started last: its class name and "itemname" extra. */
    private String started() {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName() + (i.hasExtra("itemname") ? " " + i.getStringExtra("itemname") : "");
    }

    /** Taps the row that shows the given name. */
    private void tap(String name) {
        int row = rows().indexOf(name);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppHost.idle();
    }

    /** Presses and holds a row until the long press fires. */
    private void longPress(int row) {
        View child = list.getChildAt(row - list.getFirstVisiblePosition());
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        settle(1000);
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    /** Taps an entry of the selection's action mode. */
    private void action(int itemId) {
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        assertNotNull("no selection mode", mode);
        assertTrue(mode.getMenu().findItem(itemId).isVisible());
        mode.getMenu().performIdentifierAction(itemId, 0);
        AppHost.idle();
    }

    private boolean selecting() {
        return ReflectionHelpers.getField(list, "mChoiceActionMode") != null;
    }

    /** Opens the badge overlay with the toolbar button and taps the badge at the position of one of its two rows. */
    private void badge(int rowId, int position, boolean longPress) {
        main.findViewById(R.id.toolbar_bottom_btn).performClick();
        settle(600);
        RecyclerView row = MainActivity.getCircleBadgeView(main).findViewById(rowId);
        row.scrollToPosition(position);
        settle(100);
        View badge = row.findViewHolderForAdapterPosition(position).itemView;
        if (longPress) {
            badge.performLongClick();
        } else {
            badge.performClick();
        }
        settle(600);
    }

    /** Draws a dialog's window into target/main_NAME.png and checks it has its views. */
    private static void shot(Dialog d, String name) throws Exception {
        View root = d.getWindow().getDecorView();
        assertTrue(name + " not laid out", root.getWidth() > 0 && root.getHeight() > 0);
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(new File("target", "main_" + name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private String[] inCategory(String cat) {
        return Categories.getItemsInCategory(cat, main);
    }

    // ---- jobs ----

    /** Job 1: all items, vanilla and mod, sorted by display name, each row with its picture and name. */
    @Test
    public void itemListIsSortedWithPicturesAndNames() throws Exception {
        start("[{\"itemname\":\"Magic Stick\"}]");
        List<String> shown = rows();
        List<String> sorted = new ArrayList<>(shown);
        sorted.sort(String::compareToIgnoreCase);
        assertEquals(sorted, shown);
        assertTrue(shown.containsAll(Arrays.asList("Oak Plank", "Iron Ingot", "Magic Stick")));
        int oak = shown.indexOf("Oak Plank");
        View row = list.getAdapter().getView(oak, null, list);
        assertEquals("Oak Plank", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        ImageView picture = row.findViewById(R.id.imageView);
        assertTrue(AppHost.waitFor(() -> picture.getDrawable() != null));
        AppHost.screenshot(main, "main_screen");
    }

    /** Job 2: typing filters ignoring case and spaces; the title says so; back restores; the last query comes back. */
    @Test
    public void searchFiltersAndRemembersItsQuery() throws Exception {
        start(null);
        MenuItem search = MainActivity.getMainToolbar(main).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        AppHost.idle();
        SearchView field = (SearchView) MenuItemCompat.getActionView(search);
        field.setQuery("IRON", false);
        AppHost.idle();
        assertEquals(Arrays.asList("Iron Helmet", "Iron Ingot", "Iron Ore"), rows());
        assertEquals(main.getString(R.string.menu_search), title());
        field.setQuery("i RoN i", false);
        AppHost.idle();
        assertEquals(Arrays.asList("Iron Ingot"), rows());
        AppHost.screenshot(main, "main_search");
        search.collapseActionView();
        AppHost.idle();
        main.onBackPressed();
        AppHost.idle();
        assertTrue(rows().size() > 20);
        assertEquals(main.getString(R.string.app_name), title());
        search.expandActionView();
        AppHost.idle();
        assertEquals("i RoN i", field.getQuery().toString());
    }

    /** Job 3: the badge overlay opens from its toolbar button; a badge filters the list, sets the title and closes it. */
    @Test
    public void builtInBadgeFiltersAndSetsTitle() throws Exception {
        start("[{\"itemname\":\"Magic Stick\"}]");
        main.findViewById(R.id.toolbar_bottom_btn).performClick();
        settle(600);
        View overlay = MainActivity.getCircleBadgeView(main);
        assertNotNull(overlay.getParent());
        assertTrue(overlay.findViewById(R.id.bottom_cirle_badges).getHeight() > 0);
        AppHost.screenshot(main, "main_badges");
        RecyclerView row = overlay.findViewById(R.id.circle_badges_view);
        row.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle(600);
        assertEquals(Arrays.asList("Torch"), rows());
        assertEquals("Redstone", title());
        assertNull("the overlay closes", overlay.getParent());
        badge(R.id.circle_badges_view, 1, false);
        assertEquals(Arrays.asList("Magic Stick"), rows());
        assertEquals("Custom items", title());
    }

    /** Job 4: a custom category is created, opened, renamed and removed, with the code's toasts for bad names. */
    @Test
    public void customCategoryCreateOpenRenameRemove() throws Exception {
        start(null);
        menu(R.id.toolbar, R.id.action_addcategory);
        shot(dialog(), "dialog_add_category");
        answer("  ");
        assertEquals("Your category name is invalid!", toast());
        menu(R.id.toolbar, R.id.action_addcategory);
        answer("Work");
        assertEquals("Work created!", toast());
        menu(R.id.toolbar, R.id.action_addcategory);
        answer("work");
        assertEquals("Category already exists!", toast());
        Categories.addCategory("Homework", main);

        badge(R.id.circle_badges_custom, 0, false);
        assertEquals("Work", title());
        assertEquals("Work is empty!", toast());
        assertEquals(0, rows().size());

        menu(R.id.toolbar, R.id.action_categoryrename);
        shot(dialog(), "dialog_rename_category");
        answer("HOMEWORK");
        assertEquals("Category already exists!", toast());
        menu(R.id.toolbar, R.id.action_categoryrename);
        answer("Tools");
        assertEquals("Tools", title());
        assertEquals(Arrays.asList("Tools", "Homework"), Arrays.asList((Object[]) Categories.getCategorys(main)));

        menu(R.id.toolbar, R.id.action_removecat);
        assertEquals(main.getString(R.string.app_name), title());
        badge(R.id.circle_badges_custom, 0, true);
        shot(dialog(), "dialog_badge_options");
        choose(dialog(), 1);
        assertEquals(0, Categories.getCategorys(main).length);
    }

    /** Job 5: a long press starts the selection; select all, add to a category, remove from the open one, finish. */
    @Test
    public void multiSelectAddsAndRemoves() throws Exception {
        start(null);
        Categories.addCategory("Tools", main);
        longPress(1);
        assertTrue(selecting());
        assertArrayEquals(new String[]{"akwardpotion"}, adapter().getSelected());
        AppHost.screenshot(main, "main_selection");
        action(R.id.action_select_all);
        assertEquals(rows().size(), adapter().getSelected().length);
        action(R.id.action_add_to_category);
        shot(dialog(), "dialog_selection_category");
        choose(dialog(), 0);
        assertEquals(rows().size() + " items added to Tools!", toast());
        assertFalse(selecting());
        assertEquals(rows().size(), inCategory("Tools").length);

        badge(R.id.circle_badges_custom, 0, false);
        int all = rows().size();
        longPress(0);
        longPress(2);
        action(R.id.action_remove_from_category);
        settle(100);
        assertEquals("2 items removed from Tools!", toast());
        assertEquals(all - 2, rows().size());
        assertEquals(all - 2, inCategory("Tools").length);
        assertFalse(selecting());
    }

    /** Job 6: the filter dialog lists the items matching the typed text and adds them all to the chosen category. */
    @Test
    public void filterDialogAddsMatchesToCategory() throws Exception {
        start(null);
        Categories.addCategory("Wood", main);
        menu(R.id.toolbar, R.id.action_filter);
        MaterialDialog d = dialog();
        ((EditText) d.getCustomView().findViewById(R.id.filter_input)).setText("O a K");
        AppHost.idle();
        ListView matches = d.getCustomView().findViewById(R.id.filter_list);
        assertEquals(2, matches.getAdapter().getCount());
        assertEquals(new HashSet<>(Arrays.asList("Oak Plank", "Oak Wood")),
                new HashSet<>(Arrays.asList(matches.getAdapter().getItem(0), matches.getAdapter().getItem(1))));
        shot(d, "dialog_filter");
        d.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.idle();
        shot(dialog(), "dialog_filter_choose");
        choose(dialog(), 0);
        assertEquals("2 items added to Wood!", toast());
        assertEquals(new HashSet<>(Arrays.asList("oakplank", "oakwood")), new HashSet<>(Arrays.asList(inCategory("Wood"))));
    }

    /** Job 7: the item dialog adds the item to a category; for a mod item, edit opens the editor and delete removes it. */
    @Test
    public void itemDialogAddsEditsAndDeletes() throws Exception {
        start("[{\"itemname\":\"Magic Stick\"}]");
        Categories.addCategory("Fuel", main);
        longPress(rows().indexOf("Coal"));
        action(R.id.action_item_options);
        MaterialDialog d = dialog();
        assertEquals("Coal", d.getTitleView().getText().toString());
        assertEquals(View.GONE, d.getCustomView().findViewById(R.id.item_dialog_mod_actions).getVisibility());
        shot(d, "dialog_item");
        ((ListView) d.getCustomView().findViewById(R.id.item_dialog_categories)).performItemClick(null, 1, 1);
        AppHost.idle();
        assertEquals("Item added to Fuel!", toast());
        assertArrayEquals(new String[]{"coal"}, inCategory("Fuel"));

        longPress(rows().indexOf("Magic Stick"));
        action(R.id.action_item_options);
        d = dialog();
        shot(d, "dialog_item_mod");
        d.getCustomView().findViewById(R.id.item_dialog_edit).performClick();
        AppHost.idle();
        assertEquals(".act.ModActivity Magic Stick", started());
        longPress(rows().indexOf("Magic Stick"));
        action(R.id.action_item_options);
        dialog().getCustomView().findViewById(R.id.item_dialog_delete).performClick();
        AppHost.idle();
        shot(dialog(), "dialog_delete_warning");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> !rows().contains("Magic Stick") && rows().size() > 20));
        assertFalse(MainActivity.getDataService(main).isModItem("Magic Stick"));
    }

    /** Job 8: a tap opens the item's pages; the arrow switches list and page; back walks the item stack, then home. */
    @Test
    public void openItemThenBackWalksStackThenHome() throws Exception {
        start(null);
        tap("Oak Plank");
        settle(1000);
        assertEquals(Arrays.asList("oakplank"), MainActivity.getBlockStack());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("frag_main"));
        assertEquals(1, MainActivity.getViewState(main));
        main.findViewById(R.id.rightmost_arrow).performClick();
        AppHost.idle();
        assertEquals(2, MainActivity.getViewState(main));
        main.showBlock("oakwood"); // what a tap on an ingredient in the item's pages calls
        settle(1000);
        assertEquals(Arrays.asList("oakplank", "oakwood"), MainActivity.getBlockStack());
        AppHost.screenshot(main, "main_item");
        main.onBackPressed();
        AppHost.idle();
        assertEquals(Arrays.asList("oakplank"), MainActivity.getBlockStack());
        main.onBackPressed();
        settle(1000);
        assertTrue(MainActivity.getBlockStack().isEmpty());
        assertFalse(MainActivity.mFragmentVisible);
        assertEquals(0, MainActivity.getViewState(main));
        assertFalse(main.isFinishing());
    }

    /** Job 9: the toolbar menus and the arrow's overflow reach every handled id; refresh and add-to act on the open item. */
    @Test
    public void menusReachEveryHandledId() throws Exception {
        start(null);
        Set<String> ids = new HashSet<>();
        ids.addAll(menuIds(MainActivity.getMainToolbar(main).getMenu()));
        ids.addAll(menuIds(MainActivity.getSearchToolbar(main).getMenu()));
        main.findViewById(R.id.rightmost_arrow).performClick();
        AppHost.idle();
        PopupWindow overflow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(overflow.isShowing());
        ListView entries = findList(overflow.getContentView());
        Menu overview = ((android.support.v7.view.menu.MenuAdapter) entries.getAdapter()).getAdapterMenu();
        ids.addAll(menuIds(overview));
        int tutorial = indexOf(overview, R.id.action_showtutorial);
        entries.performItemClick(entries.getAdapter().getView(tutorial, null, entries), tutorial, tutorial);
        AppHost.idle();
        assertEquals(".help.ScreenSlidePagerActivity", started());
        menu(R.id.toolbar, R.id.action_settings);
        assertEquals(".act.UserSettingActivity", started());
        menu(R.id.toolbar, R.id.action_openmods);
        assertEquals(".act.ModActivity ", started());
        tap("Coal");
        menu(R.id.toolbar_search, R.id.action_refresh);
        assertEquals(".act.ModActivity coal", started());
        menu(R.id.toolbar_search, R.id.action_addwiki);
        assertEquals("Coal", dialog().getTitleView().getText().toString());
        main.onBackPressed();
        Categories.addCategory("Tools", main);
        main.showCustomCategory("Tools");
        ids.addAll(menuIds(MainActivity.getMainToolbar(main).getMenu()));
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("action_settings", "action_addcategory", "action_showtutorial",
                "action_openmods", "action_refresh", "action_addwiki", "action_report", "action_removecat",
                "action_categoryrename", "action_filter")));

    }

    private List<String> menuIds(Menu menu) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            ids.add(main.getResources().getResourceEntryName(menu.getItem(i).getItemId()));
        }
        return ids;
    }

    private static int indexOf(Menu menu, int id) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == id) {
                return i;
            }
        }
        return -1;
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Job 10: each drawer entry opens its screen (or the report dialog) and the drawer closes behind it. */
    @Test
    public void drawerEntriesOpenScreensAndClose() throws Exception {
        start(null);
        Drawer drawer = ReflectionHelpers.getField(main, "navigationDrawer");
        String[] expected = {".enchanting.EnchantingActivity", ".banner.BannerActivity", ".help.ScreenSlidePagerActivity",
                ".simpleinappbillingv3.ui.MainActivityInapp", ".act.UserSettingActivity", null};
        long[] identifiers = {0, 1, 2, 5, 3, 6};
        for (int k = 0; k < identifiers.length; k++) {
            View nav = null;
            for (int i = 0; i < MainActivity.getMainToolbar(main).getChildCount(); i++) {
                if (MainActivity.getMainToolbar(main).getChildAt(i) instanceof ImageButton) {
                    nav = MainActivity.getMainToolbar(main).getChildAt(i);
                }
            }
            nav.performClick();
            frames(1000);
            assertTrue(drawer.isDrawerOpen());
            View entry = entryView(drawer, identifiers[k]);
            entry.performClick();
            frames(1000);
            assertEquals("entry " + identifiers[k], expected[k], started());
            assertFalse("entry " + identifiers[k] + " left the drawer open", drawer.isDrawerOpen());
        }
        assertTrue(dialog().isShowing());
        shot(dialog(), "dialog_report");
    }

    private static View entryView(Drawer drawer, long identifier) {
        int position = drawer.getPosition(identifier);
        if (position >= 0) {
            RecyclerView rv = drawer.getRecyclerView();
            rv.scrollToPosition(position);
            settle(100);
            return rv.findViewHolderForAdapterPosition(position).itemView;
        }
        ViewGroup footer = (ViewGroup) drawer.getStickyFooter();
        for (int i = 0; i < footer.getChildCount(); i++) {
            Object tag = footer.getChildAt(i).getTag();
            if (tag instanceof com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
                    && ((com.mikepenz.materialdrawer.model.interfaces.IDrawerItem) tag).getIdentifier() == identifier) {
                return footer.getChildAt(i);
            }
        }
        throw new AssertionError("no drawer entry " + identifier);
    }

    /** Job 11: back ends the selection, then leaves a category, then exits on a second press (prefExitapp). */
    @Test
    public void backEndsSelectionLeavesCategoryThenExitsOnSecondPress() throws Exception {
        start(null);
        badge(R.id.circle_badges_view, 8, false);
        assertEquals("Mobs", title());
        longPress(0);
        assertTrue(selecting());
        main.onBackPressed();
        AppHost.idle();
        assertFalse(selecting());
        assertEquals(0, adapter().getSelected().length);
        assertEquals("Mobs", title());
        main.onBackPressed();
        AppHost.idle();
        assertEquals(main.getString(R.string.app_name), title());
        assertTrue(rows().size() > 20);
        main.onBackPressed();
        AppHost.idle();
        assertEquals("Press back again to exit app", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        controller.pause().stop().destroy();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("prefExitapp", false).commit();
        newProcess();
        start(null);
        main.onBackPressed();
        assertTrue("without prefExitapp one press exits", main.isFinishing());
    }

    /** Job 12: returning from settings with prefNight changed restarts the screen in the night theme. */
    @Test
    public void nightModeChangeRestartsInNightTheme() throws Exception {
        start(null);
        assertEquals(main.getResources().getColor(R.color.text_inverse_day), AttrUtils.resolveColorAttribute(main, R.attr.textColorInverse));
        menu(R.id.toolbar, R.id.action_settings);
        Intent settings = shadowOf(main).getNextStartedActivity();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("prefNight", true).commit();
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        AppHost.idle();
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity night = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        AppHost.idle();
        assertEquals(main.getResources().getColor(R.color.text_inverse_night), AttrUtils.resolveColorAttribute(night, R.attr.textColorInverse));
        main = night;
        list = night.findViewById(R.id.itemlist);
        assertTrue(AppHost.waitFor(() -> rows().size() > 20));
        AppHost.screenshot(night, "main_night");
    }

    /** Job 13: a tablet held in portrait shows the warning at each start until "Don't remind me again". */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-port")
    public void tabletWarningUntilDontRemind() throws Exception {
        start(null);
        MaterialDialog warning = dialog();
        assertTrue(warning.isShowing());
        assertTrue(warning.getContentView().getText().toString().contains("tablet"));
        shot(warning, "dialog_tablet_warning");
        warning.getActionButton(DialogAction.POSITIVE).performClick();
        controller.pause().stop().destroy();
        newProcess();
        start(null);
        assertTrue(dialog() != warning && dialog().isShowing());
        warning = dialog();
        warning.getActionButton(DialogAction.NEGATIVE).performClick();
        controller.pause().stop().destroy();
        newProcess();
        start(null);
        assertTrue("warned again after Don't remind me again", dialog() == warning);
    }
}
