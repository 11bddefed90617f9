package net.steamcrafted.craftable2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.nineoldandroids.view.ViewHelper;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.frags.FragmentPager;
import net.steamcrafted.craftable2.app.frags.MainInfoFragment;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;
import net.steamcrafted.craftable2.app.service.UsedInService;
import net.steamcrafted.craftable2.app.views.BaseResourceGridView;
import net.steamcrafted.craftable2.app.views.InfoPagerHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The item-info pages, each opened from the start by tapping an item's row in the main
 * list, then a few tests of the rules the pages rest on (calculator breakdown, used-in index).
 * PNGs of the pages go to target/iteminfo_*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port")
public class ItemInfoTest {

    private MainActivity activity;

    @Before
    public void start() {
        AppHost.newProcess();
        AppHost.bindBilling(new IInAppBillingService.Stub());
        activity = AppHost.launch(MainActivity.class).get();
        ListView list = activity.findViewById(R.id.itemlist);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 20));
    }

    // ---- helpers ----

    /** Lets animations, posted runnables and background tasks finish (the clock moves 1.2 s). */
    private static void settle() {
        for (int k = 0; k < 12; k++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            SystemClock.sleep(15);
        }
    }

    /** Taps the item's row in the main list and returns the pager that opens. */
    private ViewPager open(String item) {
        ListView list = activity.findViewById(R.id.itemlist);
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(adapter.getItem(i).id)) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                settle();
                assertEquals(item, current());
                return activity.findViewById(R.id.mainPager);
            }
        }
        throw new AssertionError("no row for " + item);
    }

    /** The item the shown pager is about. */
    private String current() {
        MainInfoFragment f = (MainInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("frag_main");
        return f == null ? null : f.getBlockname();
    }

    private static List<String> titles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    /** Selects the page with this title and returns its view; with a name, also writes a PNG. */
    private View page(ViewPager pager, String title, String shot) throws Exception {
        int i = titles(pager).indexOf(title);
        assertTrue(title + " in " + titles(pager), i >= 0);
        pager.setCurrentItem(i, false);
        settle();
        if (shot != null) {
            AppHost.screenshot(activity, "iteminfo_" + shot);
        }
        return ((Fragment) ((FragmentPager) pager.getAdapter()).getItem(i)).getView();
    }

    private String alias(String item) {
        return TranslationService.getInstance(activity).getAlias(item);
    }

    /** Taps (or long-presses) the grid cell at column c, row r, as a finger would. */
    private static void touchCell(BaseResourceGridView grid, int c, int r, boolean longPress) throws Exception {
        int cols = (int) field(grid, "columns");
        int rows = (int) field(grid, "rows");
        int w = grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        int h = grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom();
        int cell = Math.min(grid.getResources().getDimensionPixelSize(R.dimen.resource_cell_height), Math.min(w / cols, h / rows));
        float x = grid.getPaddingLeft() + (w - cols * cell) / 2f + c * cell + cell / 2f;
        float y = grid.getPaddingTop() + (h - rows * cell) / 2f + r * cell + cell / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0));
        } else {
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
        settle();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Draws the drawable at 96px and checks that it draws, and only in the given colour (give or take rounding). */
    private static void assertDrawsIn(int color, Drawable d, String name) {
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 96, 96);
        d.draw(new Canvas(bitmap));
        int opaque = 0;
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) == 255) {
                    opaque++;
                    int off = Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c) - Color.green(color))
                            + Math.abs(Color.blue(c) - Color.blue(color));
                    assertTrue(name + " draws " + Integer.toHexString(c), off <= 3);
                }
            }
        }
        assertTrue(name + " draws nothing", opaque > 0);
    }

    /** "depth name count" of each entry. */
    private static String text(List<ResourcecountModel.ResourceCountItem> items) {
        List<String> rows = new ArrayList<>();
        for (ResourcecountModel.ResourceCountItem it : items) rows.add(it.position + " " + it.itemname + " " + (int) it.amount);
        return String.join(", ", rows);
    }

    // ---- what a user does ----

    /** The pages in the code's order; header icons follow the pages, header follows scrolling, backgrounds. */
    @Test
    public void pagerShowsPagesInOrderAndHeaderFollows() throws Exception {
        ViewPager pager = open("oakplank");
        assertEquals(Arrays.asList("ITEMINFO", "CRAFTING", "USEDIN", "RESCALC"), titles(pager));
        InfoPagerHeader header = activity.findViewById(R.id.itemHeader);
        assertEquals(4, ((List<?>) field(header, "drawables")).size());
        page(pager, "USEDIN", null);
        assertEquals(2, field(header, "currentPage"));
        assertEquals("assets://img/shaders_6.jpg", field(activity, "lastBackgroundUrl"));
        View stats = page(pager, "ITEMINFO", null);
        assertEquals("assets://img/shaders_5.jpg", field(activity, "lastBackgroundUrl"));
        // long notes make the page taller than the screen, so it can scroll
        ((TextView) stats.findViewById(R.id.stats_notes_text)).setText(String.join("\n", Collections.nCopies(60, "note")));
        settle();
        ObservableScrollView scroll = stats.findViewById(R.id.stats_scrollview);
        scroll.scrollTo(0, 60);
        settle();
        assertEquals(60, scroll.getScrollY());
        assertEquals(-60, ViewHelper.getTranslationY(header), 0.5f);

        assertEquals(Arrays.asList("ITEMINFO", "SMELTING", "USEDIN"), titles(open("coal")));
        assertEquals(Arrays.asList("ITEMINFO", "BREWING", "USEDIN"), titles(open("akwardpotion")));
        assertEquals(Arrays.asList("ITEMINFO", "CRAFTING", "RESCALC"), titles(open("woodpickaxe")));
    }

    /** The stats page's badges from the item's data; long-press tells the badge; a tab jumps to its page. */
    @Test
    public void statsPageShowsBadges() throws Exception {
        ViewPager pager = open("woodsword");
        View stats = page(pager, "ITEMINFO", "stats_woodsword");
        RecyclerView badges = stats.findViewById(R.id.stats_badge_list);
        List<String> texts = AppHost.texts(badges);
        // id, per-material durability ("Wooden: 60 Stone: 132 ..." gives 60), sword damage 5 halves = 2.5
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("268", "ID", "60 Uses", "2.5")));
        for (int i = 0; i < badges.getChildCount(); i++) {
            if (AppHost.texts(badges.getChildAt(i)).contains("60 Uses")) badges.getChildAt(i).performLongClick();
        }
        assertEquals("Has 60 uses before it breaks", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) stats.findViewById(R.id.stats_tab_row)).getChildAt(1).performClick();
        settle();
        assertEquals("RESCALC", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        stats = page(open("potionofswiftness"), "ITEMINFO", "stats_potionofswiftness");
        texts = AppHost.texts(stats.findViewById(R.id.stats_badge_list));
        assertTrue(texts.toString(), texts.contains("3:00"));
    }

    /** Potion durations (minutes.seconds): under a minute reads 0:45; an extended potion of a base the table lacks lasts 0. */
    @Test
    public void potionDurations() throws Exception {
        DataService data = DataService.getInstance(activity);
        BlockHolder swiftness = data.getItem("potionofswiftness");
        swiftness.potionDuration = 0.45f;
        List<String> texts = AppHost.texts(page(open("potionofswiftness"), "ITEMINFO", null).findViewById(R.id.stats_badge_list));
        assertTrue(texts.toString(), texts.contains("0:45"));

        swiftness.potionDuration = 1.5f;
        BlockHolder extended = new BlockHolder();
        extended.itemname = "extendedpotionofswiftness";
        assertEquals(0, data.getPotionDuration(extended), 0);
    }

    /** The backdrop behind a page's picture takes that picture's vibrant colour. */
    @Test
    public void pageBackdropTakesItsPictureColour() throws Exception {
        page(open("torch"), "CRAFTING", null);
        Bitmap picture = BitmapFactory.decodeStream(activity.getAssets().open("img/shaders_1.jpg"));
        int colour = Palette.from(picture).generate().getVibrantColor(activity.getResources().getColor(R.color.accent));
        View backdrop = activity.findViewById(R.id.clip_diagonal_background);
        assertTrue(AppHost.waitFor(() -> backdrop.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) backdrop.getBackground()).getColor() == colour));
    }

    /** Notes: tap to edit, save keeps the text in PREFS_ITEMINFO_<item>, cancel restores it. */
    @Test
    public void notesEditSaveAndCancel() throws Exception {
        View stats = page(open("apple"), "ITEMINFO", null);
        String key = "PREFS_ITEMINFO_apple";
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString(key, "").contains("Click the text"));
        TextView notes = stats.findViewById(R.id.stats_notes_text);
        EditText edit = stats.findViewById(R.id.stats_notes_edit);
        View save = stats.findViewById(R.id.stats_notes_save);
        View cancel = stats.findViewById(R.id.stats_notes_cancel);
        notes.performClick();
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        settle();
        AppHost.screenshot(activity, "iteminfo_notes_edit");
        edit.setText("My own note");
        save.performClick();
        assertEquals("My own note", notes.getText().toString());
        assertEquals(View.GONE, edit.getVisibility());
        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString(key, "");
        assertTrue(saved, saved.contains("My own note") && !saved.contains("Click the text"));

        notes.performClick();
        edit.setText("discard me");
        cancel.performClick();
        assertEquals("My own note", notes.getText().toString());
        assertEquals("My own note", edit.getText().toString());
        assertEquals(saved, PreferenceManager.getDefaultSharedPreferences(activity).getString(key, ""));

        // opened again, the page reads the saved notes back
        stats = page(open("apple"), "ITEMINFO", null);
        assertEquals("My own note", ((TextView) stats.findViewById(R.id.stats_notes_text)).getText().toString().trim());
    }

    /** One grid per recipe with the result and its amount; long-press names a slot; tap opens it. */
    @Test
    public void craftingGridOpensIngredient() throws Exception {
        View craft = page(open("torch"), "CRAFTING", "crafting_torch");
        ViewGroup recipes = craft.findViewById(R.id.recipecontainer);
        assertEquals(2, recipes.getChildCount());
        BaseResourceGridView grid = (BaseResourceGridView) recipes.getChildAt(0);
        Object result = ((Object[][]) field(grid, "items"))[4][1];
        assertEquals(4, field(result, "amount"));
        touchCell(grid, 0, 0, true);
        assertEquals(alias("coal"), ShadowToast.getTextOfLatestToast());
        touchCell(grid, 0, 1, false);
        assertEquals("stick", current());

        grid = (BaseResourceGridView) ((ViewGroup) page(activity.findViewById(R.id.mainPager), "CRAFTING", null)
                .findViewById(R.id.recipecontainer)).getChildAt(0);
        touchCell(grid, 0, 0, false);
        assertEquals("oakplank", current());

        // a tagged view's click in the pages opens its item, pages and all
        View tagged = new View(activity);
        tagged.setTag("coal");
        ((MainInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("frag_main")).craftingItemClick(tagged);
        settle();
        assertEquals("coal", current());
        assertEquals(Arrays.asList("ITEMINFO", "SMELTING", "USEDIN"), titles(activity.findViewById(R.id.mainPager)));
    }

    /** Smelting shows input, arrow and fuel; tapping the input opens it. */
    @Test
    public void smeltingInputOpensIt() throws Exception {
        View smelt = page(open("ironingot"), "SMELTING", "smelting_ironingot");
        BaseResourceGridView grid = smelt.findViewById(R.id.smeltingGrid);
        touchCell(grid, 0, 2, true);
        assertEquals(alias("coal"), ShadowToast.getTextOfLatestToast());
        touchCell(grid, 0, 0, false);
        assertEquals("ironore", current());
    }

    /** Brewing shows ingredient, bottles and the chain of earlier brews; taps open those items. */
    @Test
    public void brewingTapsOpenIngredientAndBase() throws Exception {
        View brew = page(open("potionofhealing"), "BREWING", "brewing_potionofhealing");
        // chain: netherward (brewed into the awkward potion), then glistering melon
        assertEquals(2, ((ViewGroup) brew.findViewById(R.id.potion_insensitive_container)).getChildCount());
        brew.findViewById(R.id.itemresult2).performClick();
        settle();
        assertEquals("akwardpotion", current());
        brew = page(activity.findViewById(R.id.mainPager), "BREWING", null);
        assertEquals(1, ((ViewGroup) brew.findViewById(R.id.potion_insensitive_container)).getChildCount());
        brew.findViewById(R.id.itemrecipe2).performClick();
        settle();
        assertEquals("netherward", current());
    }

    /** Used-in lists every item made from this one; tapping a row opens it. */
    @Test
    public void usedInListsUsersAndOpensThem() throws Exception {
        View used = page(open("oakwood"), "USEDIN", "usedin_oakwood");
        ListView list = used.findViewById(R.id.usedinListView);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        List<String> users = rows(list);
        assertEquals(Set.of("oakplank", "charcoal"), new HashSet<>(users));
        list.performItemClick(null, 1, 1);
        settle();
        assertEquals(users.get(0), current());

        ListView next = page(open("oakplank"), "USEDIN", null).findViewById(R.id.usedinListView);
        assertTrue(AppHost.waitFor(() -> next.getAdapter() != null && next.getAdapter().getCount() > 0));
        assertEquals(Set.of("stick", "woodpickaxe", "woodsword"), new HashSet<>(rows(next)));
    }

    /** Every used-in page fills, opened one after another and again, with the index already built. */
    @Test
    public void usedInPagesFillEachTimeTheyOpen() throws Exception {
        UsedInService index = UsedInService.getInstance(activity);
        assertTrue(AppHost.waitFor(() -> index.hasUsedIn("oakplank")));
        ItemListAdapter items = (ItemListAdapter) ((ListView) activity.findViewById(R.id.itemlist)).getAdapter();
        for (int round = 0; round < 3; round++) {
            for (int i = 0; i < items.getCount(); i++) {
                String item = items.getItem(i).id;
                if (index.hasUsedIn(item)) {
                    ListView list = page(open(item), "USEDIN", null).findViewById(R.id.usedinListView);
                    assertTrue(item, AppHost.waitFor(() -> list.getAdapter() != null && !rows(list).isEmpty()));
                }
            }
        }
    }

    /** The item names of the list's rows, in list order. */
    private static List<String> rows(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            ids.add(((ItemListAdapter.ItemListPojo) list.getAdapter().getItem(i)).id);
        }
        return ids;
    }

    /** Woodpickaxe x10 gives the breakdown and the spinner totals; a non-number counts as 1; notes get it. */
    @Test
    public void calculatorBreaksDownAndTotals() throws Exception {
        View calc = page(open("woodpickaxe"), "RESCALC", null);
        EditText amount = calc.findViewById(R.id.amounttextbox);
        Spinner spinner = calc.findViewById(R.id.resCount_itemSpinner);
        TextView sum = calc.findViewById(R.id.sumText);
        ListView list = calc.findViewById(R.id.resourceCountListView);

        amount.setText("10");
        amount.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle();
        assertEquals("0 oakplank 30, 1 oakwood 8, 0 stick 20, 1 oakplank 10, 2 oakwood 3", breakdown(list));
        assertEquals(Arrays.asList(alias("oakplank"), "x30"), AppHost.texts(list.getAdapter().getView(2, null, list)));
        Map<String, String> totals = new HashMap<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            spinner.setSelection(i);
            settle();
            totals.put(spinner.getSelectedItem().toString(), sum.getText().toString());
        }
        assertEquals(Map.of(alias("oakwood"), "11", alias("stick"), "20", alias("oakplank"), "40"), totals);
        AppHost.screenshot(activity, "iteminfo_calculator_woodpickaxe");

        calc.findViewById(R.id.resCount_notesIcon).performClick();
        String notes = PreferenceManager.getDefaultSharedPreferences(activity).getString("PREFS_ITEMINFO_woodpickaxe", "");
        assertTrue(notes, notes.contains("Resources for 10 " + alias("woodpickaxe")) && notes.contains(alias("stick") + " x20"));

        // the code counts text that is not a number as 1
        amount.setText("abc");
        amount.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle();
        assertEquals("0 oakplank 3, 1 oakwood 1, 0 stick 2, 1 oakplank 2, 2 oakwood 1", breakdown(list));
        Map<String, String> one = Map.of(alias("oakwood"), "2", alias("stick"), "2", alias("oakplank"), "5");
        assertEquals(one.get(spinner.getSelectedItem().toString()), sum.getText().toString());
    }

    private static String breakdown(ListView list) {
        List<ResourcecountModel.ResourceCountItem> items = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            items.add((ResourcecountModel.ResourceCountItem) list.getAdapter().getItem(i));
        }
        return text(items);
    }

    /** The svg icons draw in the header tinted white, and every icon class draws in the tint it is given. */
    @Test
    public void svgIconsDrawTinted() throws Exception {
        open("woodpickaxe");
        List<?> icons = (List<?>) field(activity.findViewById(R.id.itemHeader), "drawables");
        for (Object icon : icons.subList(1, icons.size())) assertDrawsIn(Color.WHITE, (Drawable) icon, icon.toString());
        int tint = Color.rgb(0, 200, 83);
        for (String n : new String[] {"Armour", "Banner", "Block", "Brewing", "Bucket", "Calculate", "Craftgrid",
                "Durability", "Enchanting", "Flame", "Heart", "Hunger", "List", "Mobkill", "Pickaxe", "Silktouch", "Trade"}) {
            Drawable d = (Drawable) Class.forName("net.steamcrafted.craftable2.app.svg.Svg" + n + "Icon")
                    .getMethod("getTintedDrawable", int.class, int.class).invoke(null, 96, tint);
            assertDrawsIn(tint, d, n);
        }
    }

    // ---- rules these rest on ----

    /**
     * ResourcecountModel beyond the calculator's woodpickaxe: the root's own output per craft rounds up
     * (10 torches at 4 a craft are 3 crafts), only the first of several recipes counts, an unknown
     * ingredient is a leaf, a missing output amount means 1, and an unknown root gives nothing.
     */
    @Test
    public void resourceModelBreakdownRules() {
        ResourcecountModel model = new ResourcecountModel(DataService.getInstance(activity));
        assertEquals("0 coal 3, 0 stick 3, 1 oakplank 2, 2 oakwood 1", text(model.getCountsFor("torch", 10)));
        assertEquals(0, model.getCountFor("torch", 10, "charcoal"));
        assertEquals("0 sugarcane 3", text(model.getCountsFor("sugar", 3)));
        assertEquals("", text(model.getCountsFor("nosuchitem", 3)));
        assertEquals(0, model.getUniqueItems("nosuchitem").length);
    }

    /** UsedInService, which decides the USEDIN tab: recipe, smelting and brewing inputs are indexed, end products not. */
    @Test
    public void usedInIndexCoversRecipesSmeltingAndBrewing() throws Exception {
        UsedInService index = UsedInService.getInstance(activity);
        assertTrue(AppHost.waitFor(() -> index.hasUsedIn("oakplank")));
        for (String used : new String[] {"oakwood", "stick", "coalore", "ironore", "waterbottle", "netherward", "sugar", "akwardpotion"}) {
            assertTrue(used, index.hasUsedIn(used));
        }
        for (String unused : new String[] {"woodpickaxe", "torch", "potionofhealing", "apple"}) {
            assertFalse(unused, index.hasUsedIn(unused));
        }
    }
}
