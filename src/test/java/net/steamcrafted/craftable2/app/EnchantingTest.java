package net.steamcrafted.craftable2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.dataStructs.EnchantingHolder;
import net.steamcrafted.craftable2.app.dataStructs.EnchantingPojo;
import net.steamcrafted.craftable2.app.enchanting.EnchantingActivity;
import net.steamcrafted.craftable2.app.views.CircleLoader;

import org.eazegraph.lib.charts.ValueLineChart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The enchanting calculator, opened from the main screen's drawer (identifier 0), and the
 * rules of its simulation (EnchantingPojo).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port")
public class EnchantingTest {

    /**
     * Robolectric empties the main looper between tests, which drops the pending frame of an
     * animation that was running; nineoldandroids would then take its frame loop as running and
     * never move a ring again.
     */
    @Before
    public void newProcess() {
        AppHost.newProcess();
    }

    // ---- the screen, from the start ----

    /** A diamond sword at 30 gives one card per enchantment, sharpness among them, by chance; a tap opens and closes its description. */
    @Test
    public void getListsCardsByChanceAndCardTogglesDescription() throws Exception {
        EnchantingActivity a = open();
        AppHost.screenshot(a, "enchanting_form");
        ListView list = get(a, "Diamond", "Sword", "30");
        List<String> names = new ArrayList<>();
        float last = 100;
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            names.add(text(card, R.id.enchCardTitle));
            float percent = Float.parseFloat(text(card, R.id.enchCardValue).replace("%", ""));
            assertTrue(names + " not sorted by chance", percent <= last);
            last = percent;
            assertEquals(percent / 100, ((CircleLoader) card.findViewById(R.id.enchCardRing)).progress, 0.001);
        }
        assertEquals(list.getAdapter().getCount(), list.getChildCount());
        assertTrue(names.toString(), names.contains("Sharpness") && names.contains("Looting") && !names.contains("Power"));

        View sharpness = list.getChildAt(names.indexOf("Sharpness"));
        TextView desc = sharpness.findViewById(R.id.enchCardDesc);
        sharpness.performClick();
        settle(1000);
        assertEquals(View.VISIBLE, desc.getVisibility());
        assertEquals(a.getString(R.string.enchanting_desc_sharpness), desc.getText().toString());
        AppHost.screenshot(a, "enchanting_get");
        sharpness.performClick();
        settle(1000);
        assertEquals(View.GONE, desc.getVisibility());
    }

    /** Protection IV on iron armour has a best level, with the chart of 30 levels and the rows of the levels with a chance. */
    @Test
    public void bestShowsChartRowsAndBestLevel() throws Exception {
        EnchantingActivity a = open();
        TextView stat = best(a, "Chestplate", "Protection", "IV", "Iron");
        String sentence = stat.getText().toString();
        assertTrue(sentence, sentence.startsWith("The best level to get this enchantment is level "));
        int bestLevel = Integer.parseInt(sentence.replaceAll(".* is level (\\d+) with.*", "$1"));

        LinearLayout rows = a.findViewById(R.id.enchResultProbaList);
        assertTrue(rows.getChildCount() > 0);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertTrue(text(row, R.id.insight_title).matches("Level ([1-9]|[12][0-9]|30)"));
            if (row.findViewById(R.id.enchResultProbaLabel).getVisibility() == View.VISIBLE) {
                marked.add(text(row, R.id.insight_title));
            }
        }
        assertEquals(List.of("Level " + bestLevel), marked);
        assertTrue("protection IV needs a high table", bestLevel >= 20);
        ValueLineChart chart = a.findViewById(R.id.cubiclinechart);
        assertEquals(30, chart.getDataSeries().get(0).getSeries().size());
        assertEquals("30", chart.getDataSeries().get(0).getSeries().get(29).getLegendLabel());
        settle(2000);
        AppHost.screenshot(a, "enchanting_best");
    }

    /** Sharpness V can not come out of the table on a diamond sword, so the sentence names level IV instead. */
    @Test
    public void bestFallsBackToHighestReachableLevel() throws Exception {
        TextView stat = best(open(), "Sword", "Sharpness", "V", "Diamond");
        assertTrue(stat.getText().toString(), stat.getText().toString().startsWith(
                "This enchantment is impossible to get at the selected level, we calculated the highest possible level instead which is 4 ;)"));
    }

    /** History newest first, at most 10, no repeats; a tap runs an entry again. */
    @Test
    public void historyKeepsTenNewestWithoutRepeatsAndTapReruns() throws Exception {
        EnchantingActivity a = open();
        for (int level = 1; level <= 10; level++) {
            ask(a, "Diamond", "Sword", String.valueOf(level));
        }
        ask(a, "Iron", "Chestplate", "20");
        ask(a, "Diamond", "Sword", "5");
        a.onBackPressed();
        AppHost.idle();

        List<String> history = AppHost.texts(a.findViewById(R.id.enchHistoryList));
        assertEquals(10, history.size());
        assertEquals(10, new HashSet<>(history).size());
        assertEquals("Diamond Sword / Level 5", history.get(0));
        assertEquals("Iron Chestplate / Level 20", history.get(1));
        assertEquals("Diamond Sword / Level 10", history.get(2));
        assertFalse(history.contains("Diamond Sword / Level 1"));

        // the calculations run one after another: once a marker behind them has run, all have
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        assertTrue(AppHost.waitFor(done::get));
        AppHost.idle();
        ListView list = a.findViewById(R.id.enchResultList);
        list.setAdapter(null);
        ((LinearLayout) a.findViewById(R.id.enchHistoryList)).getChildAt(1).performClick();
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
        settle(700);
        assertTrue(AppHost.texts(list).contains("Thorns"));
    }

    /** An empty level does nothing; a level past 1..30 is set to the end and warned about; the spinners come back on reopening. */
    @Test
    public void levelInputIsCheckedAndSpinnersComeBack() throws Exception {
        EnchantingActivity a = open();
        EditText level = a.findViewById(R.id.get_lvl_input);
        select(a, R.id.get_spin_type, "Gold");
        select(a, R.id.get_spin_tool, "Pickaxe");
        level.setText("");
        a.findViewById(R.id.get_btn_calculate).performClick();
        AppHost.idle();
        assertFalse(a.findViewById(R.id.enchTitle2).getVisibility() == View.VISIBLE);
        assertEquals(0, ((LinearLayout) a.findViewById(R.id.enchHistoryList)).getChildCount());
        assertNull(((ListView) a.findViewById(R.id.enchResultList)).getAdapter());

        level.setText("45");
        assertEquals("30", level.getText().toString());
        assertEquals(a.getString(R.string.enchanting_level_warning), ShadowToast.getTextOfLatestToast());
        level.setText("0");
        assertEquals("1", level.getText().toString());

        select(a, R.id.best_spin_tool, "Boots");
        select(a, R.id.best_spin_enchant, "Feather Falling");
        select(a, R.id.best_spin_level, "III");
        select(a, R.id.best_spin_type, "Gold");
        a.findViewById(R.id.get_btn_calculate).performClick();
        AppHost.idle();
        a.finish();

        EnchantingActivity b = open();
        Map<Integer, String> expected = new HashMap<>();
        expected.put(R.id.get_spin_type, "Gold");
        expected.put(R.id.get_spin_tool, "Pickaxe");
        expected.put(R.id.best_spin_tool, "Boots");
        expected.put(R.id.best_spin_enchant, "Feather Falling");
        expected.put(R.id.best_spin_level, "III");
        expected.put(R.id.best_spin_type, "Gold");
        for (Map.Entry<Integer, String> e : expected.entrySet()) {
            assertEquals(e.getValue(), ((Spinner) b.findViewById(e.getKey())).getSelectedItem().toString());
        }
        assertEquals(List.of("Gold Pickaxe / Level 1"), AppHost.texts(b.findViewById(R.id.enchHistoryList)));
    }

    // ---- EnchantingPojo's rules ----

    /** An enchantment the tool can not take has chance 0 at every table level, and Get lists only what the tool takes. */
    @Test
    public void enchantmentTheToolCannotTakeHasNoChance() {
        float[] p = new EnchantingPojo(1, "sharpness", "bow", 500).getBestLevel("Wood", 1, true);
        for (int i = 0; i < 30; i++) {
            assertEquals(0f, p[i], 0f);
        }
        assertEquals(-1f, p[30], 0f);
        EnchantingHolder[] hoe = new EnchantingPojo(30, "Hoe", "diamond", 500).getStats();
        assertEquals(1, hoe.length);
        assertEquals("Unbreaking", hoe[0].enchant);
    }

    /** Every chance is within 0..1, and a book takes all 25 enchantments. */
    @Test
    public void chancesAreFractions() {
        EnchantingHolder[] book = new EnchantingPojo(30, "Book", "wood", 2000).getStats();
        assertEquals(25, book.length);
        float sum = 0;
        for (EnchantingHolder h : book) {
            assertTrue(h.enchant + " " + h.percent, h.percent >= 0 && h.percent <= 1);
            sum += h.percent;
        }
        assertTrue("at least one enchantment per go: " + sum, sum >= 0.999f);
    }

    /** A higher table level never lowers the best level of an enchantment that can come out. */
    @Test
    public void higherTableNeverLowersReachableLevel() {
        int previous = 0;
        for (int table : new int[]{1, 8, 15, 22, 30}) {
            int reached = 0;
            for (int enchLevel = 1; enchLevel <= 5; enchLevel++) {
                if (new EnchantingPojo(enchLevel, "Efficiency", "Pickaxe", 1500).getBestLevel("Iron", enchLevel, false)[table - 1] > 0) {
                    reached = enchLevel;
                }
            }
            assertTrue("table " + table + " reached " + reached + " below " + previous, reached >= previous);
            previous = reached;
        }
        assertTrue(previous >= 4);
    }

    /** Two runs with other sample counts land near each other. */
    @Test
    public void runsWithOtherSampleCountsAgree() {
        EnchantingHolder[] many = new EnchantingPojo(30, "Sword", "diamond", 20000).getStats();
        EnchantingHolder[] few = new EnchantingPojo(30, "Sword", "diamond", 5000).getStats();
        assertEquals(many.length, few.length);
        for (int i = 0; i < many.length; i++) {
            assertEquals(many[i].enchant, few[i].enchant);
            assertEquals(many[i].enchant, many[i].percent, few[i].percent, 0.03);
        }
    }

    /** getBestLevel's [30]: -1 when the level can come out; without fallback, -1 and no chance when it cannot (the fallback itself: the Best screen test). */
    @Test
    public void bestLevelFallbackIsReportedInLastSlot() {
        assertEquals(-1f, new EnchantingPojo(4, "sharpness", "sword", 300).getBestLevel("Diamond", 4, true)[30], 0f);
        float[] strict = new EnchantingPojo(5, "sharpness", "sword", 300).getBestLevel("Diamond", 5, false);
        assertEquals(-1f, strict[30], 0f);
        for (int i = 0; i < 30; i++) {
            assertEquals(0f, strict[i], 0f);
        }
        assertEquals(-1f, new EnchantingPojo(5, "sharpness", "sword", 300).getBestLevel("Gold", 5, true)[30], 0f);
    }

    // ---- helpers ----

    /** Starts the app and opens the calculator from the drawer, as a person would. */
    static EnchantingActivity open() {
        AppHost.bindBilling(new IInAppBillingService.Stub());
        MainActivity main = AppHost.launch(MainActivity.class).get();
        return fromDrawer(main, R.string.action_timemachine, EnchantingActivity.class);
    }

    /** Opens the drawer, taps the item with the given name and starts the activity it asked for. */
    static <T extends Activity> T fromDrawer(MainActivity main, int name, Class<T> cls) {
        DrawerLayout drawer = find(main.getWindow().getDecorView(), DrawerLayout.class);
        drawer.openDrawer(GravityCompat.START);
        AppHost.idle();
        View row = withText(drawer, main.getString(name));
        assertNotNull("no drawer item " + main.getString(name), row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppHost.idle();
        Intent intent;
        do {
            intent = Shadows.shadowOf(main).getNextStartedActivity();
            assertNotNull("nothing started for " + cls.getSimpleName(), intent);
        } while (!cls.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppHost.idle();
        return activity;
    }

    static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void select(Activity a, int spinner, String entry) {
        Spinner s = a.findViewById(spinner);
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (s.getAdapter().getItem(i).toString().equals(entry)) {
                s.setSelection(i);
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError("no " + entry);
    }

    /** Fills the Get form and taps calculate. */
    static void ask(EnchantingActivity a, String type, String tool, String level) {
        select(a, R.id.get_spin_type, type);
        select(a, R.id.get_spin_tool, tool);
        ((EditText) a.findViewById(R.id.get_lvl_input)).setText(level);
        a.findViewById(R.id.get_btn_calculate).performClick();
    }

    /** Fills the Get form, calculates and waits for the cards. */
    static ListView get(EnchantingActivity a, String type, String tool, String level) {
        ListView list = a.findViewById(R.id.enchResultList);
        list.setAdapter(null);
        ask(a, type, tool, level);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE));
        settle(700);
        return list;
    }

    /** Fills the Best form, calculates and waits for the sentence. */
    static TextView best(EnchantingActivity a, String tool, String enchant, String level, String type) {
        select(a, R.id.best_spin_tool, tool);
        select(a, R.id.best_spin_enchant, enchant);
        select(a, R.id.best_spin_level, level);
        select(a, R.id.best_spin_type, type);
        TextView stat = a.findViewById(R.id.enchResultStat);
        a.findViewById(R.id.best_btn_calculate).performClick();
        assertTrue(AppHost.waitFor(() -> stat.getText().length() > 0));
        return stat;
    }

    /** Lets posted work and animations of the given span run. */
    static void settle(int millis) {
        for (int t = 0; t < millis; t += 20) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
