package net.steamcrafted.craftable2.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.menu.MenuAdapter;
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
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.service.DataService;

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
 * What a user does on the main screen, in order, reached from the app's start the way a user
 * reaches it, then the rules they rest on. PNGs of the screen and its dialogs go to target/main_*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port")
public class MainScreenTest {

    private static final String MOD_ITEM = "[{\"itemname\":\"Magic Stick\"}]";

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ListView list;

    /** Each start is like a new process: Robolectric keeps statics between the tests of a class. */
    @Before
    public void newProcess() {
        AppHost.newProcess();
    }

    // ---- helpers ----

    /** Starts the app, with the given mod items in files/modjson.txt as DataService reads it, and waits for its list. */
    private void start(String modJson) throws Exception {
        if (modJson != null) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "modjson.txt");
            Files.write(file.toPath(), modJson.getBytes(StandardCharsets.UTF_8));
        }
        AppHost.bindBilling(new IInAppBillingService.Stub());
        controller = AppHost.launch(MainActivity.class);
        main = controller.get();
        list = main.findViewById(R.id.itemlist);
        assertTrue(AppHost.waitFor(() -> rows().contains("Oak Plank"))); // loaded, with display names
        // the translation task posts its notice after the rows may show the names; a late notice resets a long press
        assertTrue(AppHost.waitFor(() -> ReflectionHelpers.<List<?>>getField(TaskManager.getInstance(), "tasks").isEmpty()));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop the tutorial that a first start opens
        }
        settle(600);
    }

    /** Starts again in the same application (its files and preferences stay). */
    private void restart() throws Exception {
        controller.pause().stop().destroy();
        newProcess();
        start(null);
    }

    /** The display names the list shows, top to bottom. */
    private List<String> rows() {
        List<String> r = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            r.add(((ItemListAdapter) list.getAdapter()).getItem(i).translation);
        }
        return r;
    }

    private void back() {
        main.onBackPressed();
        AppHost.idle();
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        AppHost.idle();
    }

    private ItemListAdapter adapter() { return MainActivity.getItemAdapter(main); }

    /** Runs the main looper with the clock moved on, so animations and delayed posts finish. */
    private static void settle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** Moves the clock in 16 ms frames, drawing the window each time (the drawer slides as it is drawn). */
    private void frames(long ms) {
        View root = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            settle(16);
            root.draw(canvas);
        }
    }

    /** The toolbar's title view (the toolbar detaches it while the search field is open). */
    private String title() { return ((TextView) ReflectionHelpers.callInstanceMethod(main, "getTitleView")).getText().toString(); }
    private static String toast() { return ShadowToast.getTextOfLatestToast(); }
    private static MaterialDialog dialog() { return (MaterialDialog) ShadowDialog.getLatestDialog(); }
    private static Set<Object> set(Object... items) { return new HashSet<>(Arrays.asList(items)); }

    /** Chooses an entry of a toolbar's menu, as a tap on it does. */
    private void menu(int toolbarId, int itemId) {
        assertTrue(((Toolbar) main.findViewById(toolbarId)).getMenu().performIdentifierAction(itemId, 0));
        AppHost.idle();
    }

    /** Taps a row of a dialog's list. */
    private static void choose(MaterialDialog d, int row) {
        RecyclerView rows = d.getRecyclerView();
        rows.measure(0, 0);
        rows.layout(0, 0, 800, 2000);
        click(rows.findViewHolderForAdapterPosition(row).itemView);
    }

    /** Types into the open text dialog (dialog_text) and presses its positive button. */
    private static void answer(String text) {
        ((EditText) dialog().getCustomView()).setText(text);
        click(dialog().getActionButton(DialogAction.POSITIVE));
    }

    /** The activity the main screen started last: its class and "itemname" extra. */
    private String started() {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName() + (i.hasExtra("itemname") ? " " + i.getStringExtra("itemname") : "");
    }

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

    private ActionMode selection() { return ReflectionHelpers.getField(list, "mChoiceActionMode"); }

    /** Taps an entry of the selection's action mode. */
    private void action(int itemId) {
        assertTrue(selection().getMenu().findItem(itemId).isVisible());
        selection().getMenu().performIdentifierAction(itemId, 0);
        settle(100);
    }

    /** Opens the badge overlay with its toolbar button and taps (or long-presses) a badge of one of its rows. */
    private void badge(int rowId, int position, boolean longPress) {
        main.findViewById(R.id.toolbar_bottom_btn).performClick();
        settle(600);
        RecyclerView row = MainActivity.getCircleBadgeView(main).findViewById(rowId);
        row.scrollToPosition(position);
        settle(100);
        View badge = row.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(longPress ? badge.performLongClick() : badge.performClick());
        settle(600);
    }

    /** Draws a dialog's window into target/main_NAME.png. */
    private static void shot(Dialog d, String name) throws Exception {
        View root = d.getWindow().getDecorView();
        assertTrue(name + " not laid out", root.getWidth() > 0 && root.getHeight() > 0);
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(new File("target", "main_" + name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Set<Object> inCategory(String cat) { return set((Object[]) Categories.getItemsInCategory(cat, main)); }

    private <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Set<String> menuIds(Menu menu) {
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < menu.size(); i++) {
            ids.add(main.getResources().getResourceEntryName(menu.getItem(i).getItemId()));
        }
        return ids;
    }

    // ---- what a user does ----

    /** All items, vanilla and mod, sorted by display name, each row with its picture and name. */
    @Test
    public void itemListIsSortedWithPicturesAndNames() throws Exception {
        start(MOD_ITEM);
        List<String> sorted = new ArrayList<>(rows());
        sorted.sort(String::compareToIgnoreCase);
        assertEquals(sorted, rows());
        assertTrue(rows().containsAll(Arrays.asList("Oak Plank", "Iron Ingot", "Magic Stick")));
        View row = list.getAdapter().getView(rows().indexOf("Oak Plank"), null, list);
        assertEquals("Oak Plank", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        ImageView picture = row.findViewById(R.id.imageView);
        assertTrue(AppHost.waitFor(() -> picture.getDrawable() != null));
        AppHost.screenshot(main, "main_screen");
    }

    /** Typing filters ignoring case and spaces; the title says so; back restores; the last query comes back. */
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
        field.setQuery("COAL", false); // as long as the last query
        AppHost.idle();
        assertEquals(Arrays.asList("Charcoal", "Coal", "Coal Ore"), rows());
        field.setQuery("i RoN i", false);
        AppHost.idle();
        assertEquals(Arrays.asList("Iron Ingot"), rows());
        AppHost.screenshot(main, "main_search");
        search.collapseActionView();
        back();
        assertTrue(rows().size() > 20);
        assertEquals(main.getString(R.string.app_name), title());
        search.expandActionView();
        AppHost.idle();
        assertEquals("i RoN i", field.getQuery().toString());
        assertEquals(Arrays.asList("Iron Ingot"), rows());
    }

    /** The badge overlay opens from its toolbar button; a badge filters the list, sets the title and closes it. */
    @Test
    public void builtInBadgeFiltersAndSetsTitle() throws Exception {
        start(MOD_ITEM);
        main.findViewById(R.id.toolbar_bottom_btn).performClick();
        settle(600);
        View overlay = MainActivity.getCircleBadgeView(main);
        assertTrue(overlay.findViewById(R.id.bottom_cirle_badges).getHeight() > 0);
        AppHost.screenshot(main, "main_badges");
        ((RecyclerView) overlay.findViewById(R.id.circle_badges_view)).findViewHolderForAdapterPosition(2).itemView.performClick();
        settle(600);
        assertEquals(Arrays.asList("Torch"), rows());
        assertEquals("Redstone", title());
        assertNull("the overlay closes", overlay.getParent());
        badge(R.id.circle_badges_view, 1, false);
        assertEquals(Arrays.asList("Magic Stick"), rows());
        assertEquals("Custom items", title());
    }

    /** A custom category is created, opened, renamed and removed; empty and duplicate names get the code's toasts. */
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
        Categories.addToCategory("coal", "Work", main);
        menu(R.id.toolbar, R.id.action_categoryrename);
        shot(dialog(), "dialog_rename_category");
        answer("HOMEWORK");
        assertEquals("Category already exists!", toast());
        menu(R.id.toolbar, R.id.action_categoryrename);
        answer("Tools");
        assertEquals("Tools", title());
        assertEquals(set("coal"), inCategory("Tools"));
        assertArrayEquals(new CharSequence[]{"Tools", "Homework"}, Categories.getCategorys(main));

        menu(R.id.toolbar, R.id.action_removecat);
        assertEquals(main.getString(R.string.app_name), title());
        badge(R.id.circle_badges_custom, 0, true);
        shot(dialog(), "dialog_badge_options");
        choose(dialog(), 1);
        assertEquals(0, Categories.getCategorys(main).length);
    }

    /** A long press starts the selection; select all (the rows shown), add to a category, remove from the open one. */
    @Test
    public void multiSelectAddsAndRemoves() throws Exception {
        start(null);
        Categories.addCategory("Tools", main);
        badge(R.id.circle_badges_view, 8, false);
        assertEquals(Arrays.asList("Feather", "Rotten Flesh"), rows());
        longPress(1);
        assertArrayEquals(new String[]{"rottenflesh"}, adapter().getSelected());
        AppHost.screenshot(main, "main_selection");
        action(R.id.action_select_all);
        assertEquals(2, adapter().getSelected().length);
        action(R.id.action_add_to_category);
        shot(dialog(), "dialog_selection_category");
        choose(dialog(), 0);
        assertEquals("2 items added to Tools!", toast());
        assertNull(selection());
        assertEquals(set("feather", "rottenflesh"), inCategory("Tools"));

        badge(R.id.circle_badges_custom, 0, false);
        assertEquals(Arrays.asList("Feather", "Rotten Flesh"), rows());
        longPress(0);
        action(R.id.action_remove_from_category);
        assertEquals("1 items removed from Tools!", toast());
        assertEquals(Arrays.asList("Rotten Flesh"), rows());
        assertEquals(set("rottenflesh"), inCategory("Tools"));
        assertNull(selection());
    }

    /** The filter dialog lists the items matching the typed text and adds them all to the chosen category. */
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
        assertEquals(set("Oak Plank", "Oak Wood"), set(matches.getAdapter().getItem(0), matches.getAdapter().getItem(1)));
        shot(d, "dialog_filter");
        click(d.getActionButton(DialogAction.POSITIVE));
        shot(dialog(), "dialog_filter_choose");
        choose(dialog(), 0);
        assertEquals("2 items added to Wood!", toast());
        assertEquals(set("oakplank", "oakwood"), inCategory("Wood"));
    }

    /** The item dialog adds the item to a category; for a mod item, edit opens the editor and delete removes it. */
    @Test
    public void itemDialogAddsEditsAndDeletes() throws Exception {
        start(MOD_ITEM);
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
        assertEquals(set("coal"), inCategory("Fuel"));

        longPress(rows().indexOf("Magic Stick"));
        action(R.id.action_item_options);
        shot(dialog(), "dialog_item_mod");
        click(dialog().getCustomView().findViewById(R.id.item_dialog_edit));
        assertEquals(".act.ModActivity Magic Stick", started());
        longPress(rows().indexOf("Magic Stick"));
        action(R.id.action_item_options);
        click(dialog().getCustomView().findViewById(R.id.item_dialog_delete));
        shot(dialog(), "dialog_delete_warning");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> !rows().contains("Magic Stick") && rows().size() > 20));
        assertFalse(MainActivity.getDataService(main).isModItem("Magic Stick"));
    }

    /** A tap opens the item's pages; the arrow switches list and page; back walks the item stack, then home. */
    @Test
    public void openItemThenBackWalksStackThenHome() throws Exception {
        start(null);
        tap("Oak Plank");
        settle(1000);
        assertEquals(Arrays.asList("oakplank"), MainActivity.getBlockStack());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("frag_main"));
        assertEquals(1, MainActivity.getViewState(main));
        click(main.findViewById(R.id.rightmost_arrow));
        assertEquals(2, MainActivity.getViewState(main));
        main.showBlock("oakwood"); // what a tap on an ingredient in the item's pages calls
        settle(1000);
        assertEquals(Arrays.asList("oakplank", "oakwood"), MainActivity.getBlockStack());
        AppHost.screenshot(main, "main_item");
        back();
        assertEquals(Arrays.asList("oakplank"), MainActivity.getBlockStack());
        back();
        settle(1000);
        assertTrue(MainActivity.getBlockStack().isEmpty());
        assertFalse(MainActivity.mFragmentVisible);
        assertEquals(0, MainActivity.getViewState(main));
        assertFalse(main.isFinishing());
    }

    /** A search over an open item shows its results over it, a tap opens one, the turned arrow brings the item back, back the whole list. */
    @Test
    public void searchOverOpenItemShowsResultsOverIt() throws Exception {
        start(null);
        tap("Torch");
        settle(1000);
        assertFalse(list.isShown());
        AppHost.screenshot(main, "main_item_alone");
        MenuItem search = MainActivity.getSearchToolbar(main).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        AppHost.idle();
        SearchView field = (SearchView) MenuItemCompat.getActionView(search);
        field.setQuery("oak", false);
        settle(1000);
        assertTrue(list.isShown());
        assertEquals(Arrays.asList("Oak Plank", "Oak Wood"), rows());
        AppHost.screenshot(main, "main_search_over_item");
        tap("Oak Wood");
        settle(1000);
        assertFalse(list.isShown());
        assertEquals(Arrays.asList("oakwood"), MainActivity.getBlockStack());
        AppHost.screenshot(main, "main_search_opened");
        field.setQuery("oak p", false);
        settle(1000);
        assertTrue(list.isShown());
        click(main.findViewById(R.id.rightmost_arrow));
        settle(1000);
        assertFalse(list.isShown());
        AppHost.screenshot(main, "main_item_back");
        back();
        settle(1000);
        assertTrue(list.isShown());
        assertTrue(rows().size() > 20);
        AppHost.screenshot(main, "main_back_to_list");
    }

    /** The toolbar menus and the arrow's overflow reach every handled id; refresh and add-to act on the open item. */
    @Test
    public void menusReachEveryHandledId() throws Exception {
        start(null);
        Set<String> ids = menuIds(MainActivity.getMainToolbar(main).getMenu());
        ids.addAll(menuIds(MainActivity.getSearchToolbar(main).getMenu()));
        click(main.findViewById(R.id.rightmost_arrow));
        PopupWindow overflow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(overflow.isShowing());
        Menu overview = ((MenuAdapter) find(overflow.getContentView(), ListView.class).getAdapter()).getAdapterMenu();
        ids.addAll(menuIds(overview));
        overview.performIdentifierAction(R.id.action_showtutorial, 0); // a tap on the entry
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
        back();
        Categories.addCategory("Tools", main);
        main.showCustomCategory("Tools");
        ids.addAll(menuIds(MainActivity.getMainToolbar(main).getMenu()));
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("action_settings", "action_addcategory", "action_showtutorial",
                "action_openmods", "action_refresh", "action_addwiki", "action_report", "action_removecat",
                "action_categoryrename", "action_filter")));
    }

    /** Each drawer entry opens its screen (or the report dialog) and the drawer closes behind it. */
    @Test
    public void drawerEntriesOpenScreensAndClose() throws Exception {
        start(null);
        Drawer drawer = ReflectionHelpers.getField(main, "navigationDrawer");
        String[] expected = {".enchanting.EnchantingActivity", ".banner.BannerActivity", ".help.ScreenSlidePagerActivity",
                ".simpleinappbillingv3.ui.MainActivityInapp", ".act.UserSettingActivity", null};
        long[] identifiers = {0, 1, 2, 5, 3, 6};
        for (int k = 0; k < identifiers.length; k++) {
            find(MainActivity.getMainToolbar(main), ImageButton.class).performClick();
            frames(1000);
            assertTrue(drawer.isDrawerOpen());
            entryView(drawer, identifiers[k]).performClick();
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
            drawer.getRecyclerView().scrollToPosition(position);
            settle(100);
            return drawer.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
        }
        ViewGroup footer = (ViewGroup) drawer.getStickyFooter();
        for (int i = 0; i < footer.getChildCount(); i++) {
            Object tag = footer.getChildAt(i).getTag();
            if (tag instanceof IDrawerItem && ((IDrawerItem) tag).getIdentifier() == identifier) {
                return footer.getChildAt(i);
            }
        }
        throw new AssertionError("no drawer entry " + identifier);
    }

    /** Back ends the selection, then leaves a category, then exits on a second press; one press without prefExitapp. */
    @Test
    public void backEndsSelectionLeavesCategoryThenExits() throws Exception {
        start(null);
        badge(R.id.circle_badges_view, 8, false);
        longPress(0);
        assertNotNull(selection());
        back();
        assertNull(selection());
        assertEquals(0, adapter().getSelected().length);
        assertEquals("Mobs", title());
        back();
        assertEquals(main.getString(R.string.app_name), title());
        assertTrue(rows().size() > 20);
        back();
        assertEquals("Press back again to exit app", toast());
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    /** A tablet held in portrait shows the warning at each start until "Don't remind me again". */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-port")
    public void tabletWarningUntilDontRemind() throws Exception {
        start(null);
        MaterialDialog warning = dialog();
        assertTrue(warning.isShowing());
        assertTrue(warning.getContentView().getText().toString().contains("tablet"));
        shot(warning, "dialog_tablet_warning");
        warning.getActionButton(DialogAction.POSITIVE).performClick();
        restart();
        assertTrue(dialog() != warning && dialog().isShowing());
        warning = dialog();
        warning.getActionButton(DialogAction.NEGATIVE).performClick();
        restart();
        assertSame("no new warning after Don't remind me again", warning, dialog());
    }

    // ---- rules ----

    /** Categories match whole "#" entries, so category and item names that end the same way stay apart. */
    @Test
    public void categoriesKeepNamesThatEndTheSameWayApart() throws Exception {
        start(null);
        Categories.addCategory("Homework", main);
        Categories.addCategory("Work", main);
        assertTrue(Categories.isCategory("WORK", main));
        Categories.addToCategory("magicstick", "Work", main);
        Categories.addToCategory("stick", "Work", main);
        assertEquals("Item added to Work!", toast());
        Categories.addToCategory("stick", "Work", main);
        assertEquals("Item already in Work!", toast());
        Categories.addToCategory("stick", "Homework", false, main);
        assertTrue(Categories.removeFromCategory("stick", "Work", main));
        assertFalse(Categories.removeFromCategory("stick", "Work", main));
        assertEquals(set("magicstick"), inCategory("Work"));
        Categories.renameItemInCategorys("magicstick", "wand", main);
        assertEquals(set("wand"), inCategory("Work"));
        assertEquals(set("stick"), inCategory("Homework"));
        Categories.removeCategory("Work", main);
        assertArrayEquals(new CharSequence[]{"Homework"}, Categories.getCategorys(main));
        assertEquals(set("stick"), inCategory("Homework"));
        Categories.addCategory("Work", main);
        assertEquals(set(), inCategory("Work"));
        Categories.cleanCategories("stick", main);
        assertEquals(set(), inCategory("Homework"));
    }

    /** The list's category filter matches whole names ignoring case and keeps selections; null shows and unselects all. */
    @Test
    public void categoryFilterMatchesWholeNamesAndKeepsSelections() throws Exception {
        start(null);
        int all = rows().size();
        adapter().categoryFilter(new String[]{"OAKPLANK", "oak", "ironingo"});
        assertEquals(Arrays.asList("Oak Plank"), rows());
        adapter().setSelected(0, true);
        adapter().categoryFilter(new String[]{"coal", "Stick"});
        assertEquals(Arrays.asList("Coal", "Stick"), rows());
        assertArrayEquals(new String[]{"oakplank"}, adapter().getSelected());
        adapter().categoryFilter(new String[0]);
        assertEquals(0, rows().size());
        adapter().categoryFilter(null);
        assertEquals(all, rows().size());
        assertEquals(0, adapter().getSelected().length);
    }
}
