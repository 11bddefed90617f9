/*
 * Robolectric tests that drive the banner editor as a user would. Each test resets process state,
 * launches the main activity with a billing stub bound, and opens the editor from the drawer. A
 * layer is added by tapping a colour cell and then a pattern cell, and menu items are clicked
 * through the activity's shadow. Results are read from preview pixels, the generate dialog's /give
 * command, dialog lists, toasts and recipe rows, with the main looper idled after each action.
 */
package net.steamcrafted.craftable2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.IInAppBillingService;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.banner.BannerActivity;
import net.steamcrafted.craftable2.app.banner.BannerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import servers.StandInServers;

/**
 * The banner editor, opened from the main screen's drawer (identifier 1). Grid positions
 * used: colour 0 black (dye 0), colour 15 red (dye 1); pattern 1 "bo" (bordure), pattern 9 "ts"
 * (top stripe). A new banner has a white base (dye 15).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port")
public class BannerTest {

    @Before
    public void newProcess() {
        // Statics survive between tests in one run, so without this reset a singleton or saved
        // title from an earlier test would leak into this one.
        AppHost.newProcess();
    }

    /**
     * These are positions in the colour and pattern grids, not dye or pattern numbers;
     * BOTTOM_STRIPE is the pattern cell the recipe test taps for its third layer.
     */
    private static final int BLACK = 0, RED = 15, BORDURE = 1, TOP_STRIPE = 9, BOTTOM_STRIPE = 15;
    /**
     * Expected tag for a red bordure, then a black top stripe, on the white base: red gives
     * Color:1, black gives Color:0, and the layers keep tap order.
     */
    private static final String TWO_LAYERS = "{Base:15,Patterns:[{Pattern:bo,Color:1},{Pattern:ts,Color:0}]}";

    /** Each tapped pattern becomes a layer drawn on the preview in the chosen colour. */
    @Test
    public void tappedPatternsAreDrawnInTheirColours() throws Exception {
        BannerActivity a = open();
        View preview = a.findViewById(R.id.bannerView);
        int red = colour(a, RED), black = colour(a, BLACK);
        // Before any layer the preview shows only the white base, so no pixel may match red yet.
        assertEquals(0, pixels(preview, red));
        layer(a, RED, BORDURE);
        int redAlone = pixels(preview, red);
        assertTrue(redAlone > 0);
        layer(a, BLACK, TOP_STRIPE);
        assertTrue(pixels(preview, black) > 0);
        assertTrue("the stripe covers part of the border", pixels(preview, red) < redAlone);
        AppHost.screenshot(a, "banner_main");

        // in a view of another shape the banner keeps its width and is centred
        int width = preview.getWidth();
        // Lays the view out twice as wide. With width 400, the 400-wide banner is centred over
        // columns 200 to 599, so the red border's outer columns land at width/2 and width*3/2-1,
        // give or take one.
        preview.layout(0, 0, 2 * width, preview.getHeight());
        int[] reds = columns(preview, red);
        assertEquals(width / 2, reds[0], 1);
        assertEquals(width * 3 / 2 - 1, reds[1], 1);
    }

    /** Undo, fill and clear, each kept when the screen is opened again. */
    @Test
    public void undoFillAndClearAreKeptOnReopen() throws Exception {
        BannerActivity a = open();
        layer(a, BLACK, BORDURE);
        layer(a, BLACK, TOP_STRIPE);
        // Undo removes the last layer, the top stripe. The bucket then fills the base with black,
        // so the kept code has Base:0 and only the bordure.
        menu(a, R.id.action_banner_undo);
        menu(a, R.id.action_banner_bucket);
        assertEquals(colour(a, BLACK), ((ColorDrawable) a.findViewById(R.id.bannerView).getBackground()).getColor());
        String kept = "{BlockEntityTag:{Base:0,Patterns:[{Pattern:bo,Color:0}]}}";
        assertTrue(code(a), code(a).endsWith(kept));
        // Finishing and then opening a new editor shows that the state comes back from storage,
        // not from this activity instance.
        a.finish();

        BannerActivity b = open();
        assertTrue(code(b), code(b).endsWith(kept));
        menu(b, R.id.action_banner_trash);
        b.finish();
        // Trash drops every layer but keeps the black base that was filled earlier.
        assertTrue(code(open()).endsWith("{BlockEntityTag:{Base:0,Patterns:[]}}"));
    }

    /** Save as (an empty name refused), load from the list, delete by long-press. */
    @Test
    public void saveLoadAndDeleteSaves() throws Exception {
        BannerActivity a = open();
        layer(a, RED, BORDURE);
        saveAs(a, "first");
        // Undo takes back the bordure, so the second save holds only a black top stripe.
        menu(a, R.id.action_banner_undo);
        layer(a, BLACK, TOP_STRIPE);
        saveAs(a, "second");
        // An empty name is refused with a toast, so the list below still holds only two saves.
        saveAs(a, "");
        assertEquals("Your name is invalid", ShadowToast.getTextOfLatestToast());

        ListView saves = loadList(a);
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "banner_load");
        assertEquals(List.of("first", "second"), AppHost.texts(saves));
        // Picking the first save loads it: the white base with the red bordure.
        saves.performItemClick(saves.getChildAt(0), 0, 0);
        AppHost.idle();
        assertTrue(code(a).endsWith("{Base:15,Patterns:[{Pattern:bo,Color:1}]}}"));

        saves = loadList(a);
        // Long-pressing the second row opens a dialog whose delete button must be visible.
        saves.getOnItemLongClickListener().onItemLongClick(saves, saves.getChildAt(1), 1, 1);
        View delete = ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_save);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AppHost.idle();
        // The open list drops the deleted row at once, and reopening the list below shows that the
        // deletion was stored.
        assertEquals(List.of("first"), AppHost.texts(saves));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(List.of("first"), AppHost.texts(loadList(a)));
    }

    /** The generate dialog shows /give; its buttons switch between setblock and give, both built from the layers. */
    @Test
    public void generateShowsGiveAndSetblockCommands() throws Exception {
        BannerActivity a = open();
        layer(a, RED, BORDURE);
        layer(a, BLACK, TOP_STRIPE);
        menu(a, R.id.action_banner_generate);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextView command = (TextView) dialog.findViewById(R.id.etxt);
        String give = "/give @p minecraft:banner 1 0 {BlockEntityTag:" + TWO_LAYERS + "}";
        assertEquals(give, command.getText().toString());
        shot(dialog.getWindow().getDecorView(), "banner_code");
        dialog.findViewById(R.id.btn_setblock).performClick();
        // setblock carries the layer tag directly, without the BlockEntityTag wrapper that /give
        // uses.
        assertEquals("/setblock ~ ~1 ~ minecraft:standing_banner 0 replace " + TWO_LAYERS, command.getText().toString());
        dialog.findViewById(R.id.btn_give).performClick();
        assertEquals(give, command.getText().toString());
    }

    /** Opening the code dialog uploads both commands; the dialog shows the link, and the server serves the banner back there. */
    @Test
    public void uploadShowsLinkServingTheBanner() throws Exception {
        // stop runs in finally, so a failed assertion still stops what start began.
        StandInServers.start();
        try {
            BannerActivity a = open();
            layer(a, RED, BORDURE);
            layer(a, BLACK, TOP_STRIPE);
            menu(a, R.id.action_banner_generate);
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            TextView result = (TextView) dialog.findViewById(R.id.banner_upload_result);
            // The result line appears after work that posts back to the main looper, so the looper
            // is idled until then, for at most 20 seconds.
            assertTrue(AppHost.waitFor(() -> result.getVisibility() == View.VISIBLE));
            String shown = result.getText().toString();
            assertTrue(shown, shown.startsWith("Uploaded to: http://uploads.example/"));
            assertEquals(1, StandInServers.banners().size());
            String stored = StandInServers.banners().get(0);
            // The server stores one text: the /give command, a newline, then the /setblock
            // command.
            assertEquals("/give @p minecraft:banner 1 0 {BlockEntityTag:" + TWO_LAYERS + "}\n"
                    + "/setblock ~ ~1 ~ minecraft:standing_banner 0 replace " + TWO_LAYERS, stored);
            // Fetching the shown link returns the same stored text.
            try (InputStream in = new URL(shown.substring("Uploaded to: ".length())).openStream()) {
                assertEquals(stored, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            StandInServers.stop();
        }
    }

    /** The recipe page lists the base banner, then one 3x3 step per layer with its dye. */
    @Test
    public void recipeListsBaseThenOneStepPerLayer() throws Exception {
        BannerActivity a = open();
        layer(a, RED, BORDURE);
        layer(a, BLACK, TOP_STRIPE);
        layer(a, BLACK, BOTTOM_STRIPE);
        menu(a, R.id.action_banner_getrecipe);
        EnchantingTest.settle(500);
        ListView steps = a.findViewById(R.id.recipeList);
        // Four rows: one for the plain banner, then one for each of the three tapped layers.
        assertEquals(4, steps.getChildCount());
        assertEquals(List.of("STEP 1", "STEP 2", "STEP 3", "STEP 4"), titles(steps));
        List<String> base = new ArrayList<>();
        for (ImageView slot : slots(steps.getChildAt(0))) {
            base.add(empty(slot) ? "-" : "x");
        }
        // Read row by row, only the bottom-left and bottom-right slots are empty.
        assertEquals(List.of("x", "x", "x", "x", "x", "x", "-", "x", "-"), base);
        // In the bordure step the banner sits in the centre slot, ringed by eight red dyes; each
        // slot's long-press toast names its item.
        assertEquals(List.of("Rosered Dye", "Rosered Dye", "Rosered Dye", "Rosered Dye", "Banner", "Rosered Dye",
                "Rosered Dye", "Rosered Dye", "Rosered Dye"), names(steps.getChildAt(1)));
        // Top stripe: three black dyes across the top row and the banner at the bottom centre. The
        // bottom stripe below is the same layout upside down.
        assertEquals(List.of("Inksac", "Inksac", "Inksac", "-", "-", "-", "-", "Banner", "-"), names(steps.getChildAt(2)));
        assertEquals(List.of("-", "Banner", "-", "-", "-", "-", "Inksac", "Inksac", "Inksac"), names(steps.getChildAt(3)));
        AppHost.screenshot(a, "banner_recipe");
    }

    // ---- helpers ----

    static BannerActivity open() {
        // Bound before launch, because MainActivity binds the billing service while starting.
        AppHost.bindBilling(new IInAppBillingService.Stub());
        MainActivity main = AppHost.launch(MainActivity.class).get();
        return EnchantingTest.fromDrawer(main, R.string.action_banners, BannerActivity.class);
    }

    /** Taps a colour, then a pattern. */
    static void layer(BannerActivity a, int colour, int pattern) {
        tap(a.findViewById(R.id.colorGrid), colour);
        tap(a.findViewById(R.id.patternGrid), pattern);
    }

    static void tap(GridView grid, int position) {
        // getChildAt takes an index among the visible children: with the first visible position at
        // 4, position 15 is child 11. The position is passed as the item id too.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        AppHost.idle();
    }

    static int colour(BannerActivity a, int cell) {
        GridView colours = a.findViewById(R.id.colorGrid);
        // The expected colour comes from the same resource the adapter gives the cell's
        // background, so pixel checks compare against the colour that cell shows.
        return a.getResources().getColor(((BannerAdapter) colours.getAdapter()).getBackgroundId(cell));
    }

    static void menu(BannerActivity a, int id) {
        // Menu clicks go through the activity's shadow; idling runs the work they post before the
        // caller checks the result.
        Shadows.shadowOf(a).clickMenuItem(id);
        AppHost.idle();
    }

    /** The /give command the generate dialog shows; the dialog is closed again. */
    static String code(BannerActivity a) {
        menu(a, R.id.action_banner_generate);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.etxt)).getText().toString();
        // Closed so the editor is back in front for the next step.
        dialog.dismiss();
        return text;
    }

    static void saveAs(BannerActivity a, String name) {
        menu(a, R.id.action_banner_save);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_input)).setText(name);
        // The positive button saves under the typed name, or shows the refusal toast when the name
        // is empty.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.idle();
    }

    static ListView loadList(BannerActivity a) {
        menu(a, R.id.action_banner_load);
        ListView saves = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.savesList);
        EnchantingTest.settle(100);
        return saves;
    }

    static int pixels(View view, int colour) {
        // Counts only exact ARGB matches, so blended edge pixels are left out. The tests compare
        // counts and never check fixed totals.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The first and the last column that show the colour. */
    static int[] columns(View view, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Both stay -1 if no pixel has the colour.
        int[] columns = {-1, -1};
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) {
                    // The outer loop runs over x, so the first match fixes the leftmost column and
                    // each later match moves the rightmost one.
                    columns[0] = columns[0] < 0 ? x : columns[0];
                    columns[1] = x;
                }
            }
        }
        return columns;
    }

    static List<String> titles(ListView steps) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < steps.getChildCount(); i++) {
            titles.add(((TextView) steps.getChildAt(i).findViewById(R.id.recipe_step_title)).getText().toString());
        }
        return titles;
    }

    static List<ImageView> slots(View step) {
        // Nine slot ids in grid order, which is the order of the nine-entry lists that the recipe
        // test compares.
        int[] ids = {R.id.recipe_slot_1, R.id.recipe_slot_2, R.id.recipe_slot_3, R.id.recipe_slot_4, R.id.recipe_slot_5,
                R.id.recipe_slot_6, R.id.recipe_slot_7, R.id.recipe_slot_8, R.id.recipe_slot_9};
        List<ImageView> slots = new ArrayList<>();
        for (int id : ids) {
            slots.add(step.findViewById(id));
        }
        return slots;
    }

    /** The item of each slot as its long-press names it, "-" for an empty slot. */
    static List<String> names(View step) {
        List<String> names = new ArrayList<>();
        for (ImageView slot : slots(step)) {
            if (empty(slot)) {
                names.add("-");
            } else {
                // Cleared first so the toast read below comes from this long-press; a filled slot
                // that shows no toast fails the assertNotNull.
                ShadowToast.reset();
                slot.performLongClick();
                assertNotNull(ShadowToast.getTextOfLatestToast());
                names.add(ShadowToast.getTextOfLatestToast());
            }
        }
        return names;
    }

    /** No picture: the code clears a slot with setImageBitmap(null). */
    static boolean empty(ImageView slot) {
        return slot.getDrawable() == null
                || slot.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) slot.getDrawable()).getBitmap() == null;
    }

    static void shot(View root, String name) throws Exception {
        // Draws any view, such as a dialog's decor view, at its laid-out size into a PNG under
        // target.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
