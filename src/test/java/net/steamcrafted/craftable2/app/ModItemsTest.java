package net.steamcrafted.craftable2.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.IInAppBillingService;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.act.ModActivity;
import net.steamcrafted.craftable2.app.frags.MainInfoFragment;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.UsedInService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Mod items made, edited, cleared, cancelled and deleted from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ModItemsTest {

    /** Two stored mod items: an ingot smelted from iron ore made of coal, and a block made of two ingots. */
    static final String TWO_ITEMS = "[{\"itemname\":\"Copper Ingot\",\"recipe\":[\"coal\",null,null,null,null,null,null,null,null],"
            + "\"recipeAmounts\":[4],\"smeltingitem\":\"ironore\"},"
            + "{\"itemname\":\"Copper Block\",\"recipe\":[\"Copper Ingot\",\"Copper Ingot\",null,null,null,null,null,null,null],\"recipeAmounts\":[1]}]";

    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    @After
    public void newProcess() {
        AppHost.newProcess();
    }

    // ---- helpers: the main screen ----

    /** Starts the app (with the given mod items stored, or none) and waits for its list. */
    MainActivity start(String modJson) throws Exception {
        if (modJson != null) {
            Files.write(modJsonFile().toPath(), modJson.getBytes(StandardCharsets.UTF_8));
        }
        AppHost.bindBilling(new IInAppBillingService.Stub());
        mainController = AppHost.launch(MainActivity.class);
        main = mainController.get();
        assertTrue(AppHost.waitFor(() -> listed(main).size() > 20));
        return main;
    }

    /** The item ids the main list shows. */
    static List<String> listed(MainActivity main) {
        return rows(main.findViewById(R.id.itemlist));
    }

    /** Taps a row of the main list, which opens the item's info pages. */
    void openItem(String id) {
        ListView list = main.findViewById(R.id.itemlist);
        int row = listed(main).indexOf(id);
        assertTrue(id + " not listed", row >= 0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppHost.idle();
    }

    /** Chooses a row of the category popup (1: the mod items). */
    void chooseCategory(int row) {
        ListView categories = MainActivity.getPopupWindow(main).getContentView().findViewById(R.id.popuplist);
        categories.performItemClick(null, row, row);
        AppHost.idle();
    }

    /** Chooses an entry of a toolbar's menu, as a tap on it does. */
    static void menu(Activity activity, int toolbarId, int itemId) {
        Toolbar bar = activity.findViewById(toolbarId);
        assertTrue(bar.getMenu().performIdentifierAction(itemId, 0));
        AppHost.idle();
    }

    /** The editor the main screen has just started, with the main screen paused under it. */
    ModActivity editorStarted() {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ModActivity.class.getName(), next.getComponent().getClassName());
        mainController.pause();
        ModActivity editor = Robolectric.buildActivity(ModActivity.class, next).setup().get();
        AppHost.idle();
        return editor;
    }

    /** Back from the editor: the main screen resumes. */
    void backToMain(ModActivity editor) {
        assertTrue(editor.isFinishing());
        mainController.resume();
        AppHost.idle();
    }

    /** The item dialog of an open item (its "add to" menu entry). */
    MaterialDialog itemDialog(String id) {
        openItem(id);
        menu(main, R.id.toolbar_search, R.id.action_addwiki);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    // ---- helpers: the editor ----

    /** Fills a slot through the item picker: tap the slot, search, tap the row. */
    static void pick(ModActivity editor, int slotId, String query, String id) {
        editor.findViewById(slotId).performClick();
        AppHost.idle();
        ListView list = editor.findViewById(R.id.itemPickerList);
        type(editor, R.id.searchEditText, query);
        assertTrue(AppHost.waitFor(() -> rows(list).contains(id)));
        int row = rows(list).indexOf(id);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppHost.idle();
    }

    /** The item ids a list of items (the main list, the picker) shows. */
    static List<String> rows(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(((ItemListAdapter) list.getAdapter()).getItem(i).id);
        }
        return ids;
    }

    static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    static String text(Activity activity, int fieldId) {
        return ((EditText) activity.findViewById(fieldId)).getText().toString();
    }

    static Object tag(Activity activity, int viewId) {
        return activity.findViewById(viewId).getTag();
    }

    static void save(ModActivity editor) {
        shadowOf(editor).clickMenuItem(R.id.action_save);
        AppHost.idle();
    }

    static File modJsonFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "modjson.txt");
    }

    static String modJson() throws Exception {
        File file = modJsonFile();
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    // ---- what a user does ----

    /** A new item from the menu is written to modjson.txt, listed in all items and in the mods category, and opens its pages. */
    @Test
    public void newItemIsSavedAndListed() throws Exception {
        start(null);
        menu(main, R.id.toolbar, R.id.action_openmods);
        ModActivity editor = editorStarted();
        type(editor, R.id.add_new_item_name, "Copper Ingot");
        type(editor, R.id.craft_amount_text, "4");
        pick(editor, R.id.craft1, "Coal", "coal");
        pick(editor, R.id.craft5, "iron in", "ironingot");
        pick(editor, R.id.smelt_box, "ironore", "ironore");
        save(editor);

        assertEquals("[{\"itemname\":\"Copper Ingot\",\"recipe\":[\"coal\",null,null,null,\"ironingot\",null,null,null,null],"
                + "\"recipeAmounts\":[4],\"smeltingitem\":\"ironore\",\"potionDuration\":0.0}]", modJson());
        backToMain(editor);
        assertTrue(listed(main).contains("Copper Ingot"));
        chooseCategory(1);
        assertEquals(List.of("Copper Ingot"), listed(main));
        openItem("Copper Ingot");
        assertEquals("Copper Ingot", ((Toolbar) main.findViewById(R.id.toolbar_search)).getTitle().toString());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainInfoFragment));
    }

    /** An empty name, a reserved name and a default item's name are refused with the code's toasts. */
    @Test
    public void emptyAndReservedNamesAreRefused() throws Exception {
        start(null);
        menu(main, R.id.toolbar, R.id.action_openmods);
        ModActivity editor = editorStarted();
        save(editor);
        assertEquals("Please enter a valid item name", ShadowToast.getTextOfLatestToast());
        for (String name : new String[]{"recipe", "coal", "air"}) {
            type(editor, R.id.add_new_item_name, name);
            save(editor);
            assertEquals(name, "This item name is already used for a default item", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(editor.isFinishing());
        assertFalse(modJsonFile().exists());
    }

    /** The icon, after the rationale and the permission, is picked from the gallery and copied under files/Icons. */
    @Test
    public void iconIsPickedAndCopied() throws Exception {
        start(null);
        menu(main, R.id.toolbar, R.id.action_openmods);
        ModActivity editor = editorStarted();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.add_item_image).performClick();
        AppHost.idle();

        MaterialDialog rationale = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.message_permission_rationale), rationale.getContentView().getText().toString());
        rationale.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(77, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.onRequestPermissionsResult(77, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(1, picker.requestCode);
        Gallery.picture = galleryPicture("copper.png");
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        File copy = new File(editor.getFilesDir(), "Icons/copper.png");
        assertEquals(copy.getAbsolutePath(), tag(editor, R.id.add_item_image));
        assertArrayEquals(Files.readAllBytes(Gallery.picture.toPath()), Files.readAllBytes(copy.toPath()));
        type(editor, R.id.add_new_item_name, "Copper Ingot");
        save(editor);
        assertEquals(copy.getAbsolutePath(), DataService.getInstance(app()).getItem("Copper Ingot").imagename);
        assertTrue(modJson().contains("\"imagename\":\"" + copy.getAbsolutePath() + "\""));

        // a picture of the same name from another folder is copied beside it, not over it
        backToMain(editor);
        menu(main, R.id.toolbar, R.id.action_openmods);
        editor = editorStarted();
        File other = new File(app().getCacheDir(), "Other/copper.png");
        other.getParentFile().mkdirs();
        Files.write(other.toPath(), "other picture".getBytes(StandardCharsets.UTF_8));
        editor.findViewById(R.id.add_item_image).performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(other)));
        type(editor, R.id.add_new_item_name, "Copper Block");
        save(editor);
        String second = DataService.getInstance(app()).getItem("Copper Block").imagename;
        assertNotEquals(copy.getAbsolutePath(), second);
        assertEquals("other picture", new String(Files.readAllBytes(new File(second).toPath()), StandardCharsets.UTF_8));
        assertArrayEquals(Files.readAllBytes(Gallery.picture.toPath()), Files.readAllBytes(copy.toPath()));
    }

    /** A mod item's stats page shows a badge for each of its recipe types. */
    @Test
    public void modItemStatsShowRecipeBadges() throws Exception {
        start(TWO_ITEMS);
        openItem("Copper Ingot");
        assertTrue(AppHost.waitFor(() -> {
            RecyclerView badges = main.findViewById(R.id.stats_badge_list);
            return badges != null && badges.getChildCount() == 2;
        }));
    }

    /** The gallery's media store, as the picker's result names it: the _data column of an image is its file. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A picture in the gallery (outside the app's files). */
    static File galleryPicture(String name) throws Exception {
        File dir = new File(app().getCacheDir(), "DCIM");
        dir.mkdirs();
        File picture = new File(dir, name);
        Files.write(picture.toPath(), ("picture " + name).getBytes(StandardCharsets.UTF_8));
        return picture;
    }

    /** Edit from the item dialog comes back filled; a rename keeps the categories and renames recipes. */
    @Test
    public void editRenamesInCategoriesAndRecipes() throws Exception {
        start(TWO_ITEMS);
        Categories.addCategory("metals", main);
        Categories.addToCategory("Copper Ingot", "metals", false, main);
        itemDialog("Copper Ingot").findViewById(R.id.item_dialog_edit).performClick();
        ModActivity editor = editorStarted();
        assertEquals("Copper Ingot", text(editor, R.id.add_new_item_name));
        assertEquals("coal", tag(editor, R.id.craft1));
        assertNull(tag(editor, R.id.craft2));
        assertEquals("ironore", tag(editor, R.id.smelt_box));
        assertEquals("4", text(editor, R.id.craft_amount_text));

        type(editor, R.id.add_new_item_name, "Bronze Ingot");
        save(editor);
        assertArrayEquals(new String[]{"Bronze Ingot", "Bronze Ingot", null, null, null, null, null, null, null},
                DataService.getInstance(app()).getItem("Copper Block").recipe);
        backToMain(editor);
        assertEquals("[{\"itemname\":\"Copper Block\",\"recipe\":[\"Bronze Ingot\",\"Bronze Ingot\",null,null,null,null,null,null,null],"
                + "\"recipeAmounts\":[1],\"potionDuration\":0.0},{\"itemname\":\"Bronze Ingot\",\"recipe\":[\"coal\",null,null,null,null,null,null,null,null],"
                + "\"recipeAmounts\":[4],\"smeltingitem\":\"ironore\",\"potionDuration\":0.0}]", modJson());
        assertEquals(List.of("Bronze Ingot"), Arrays.asList(Categories.getItemsInCategory("metals", app())));
        assertTrue(listed(main).contains("Bronze Ingot"));
        assertFalse(listed(main).contains("Copper Ingot"));
        assertTrue(AppHost.waitFor(() -> UsedInService.getInstance(app()).hasUsedIn("Bronze Ingot")));
    }

    /** A long-press clears a filled slot (and leaves an empty one alone); the save drops it. */
    @Test
    public void longPressClearsSlot() throws Exception {
        start(TWO_ITEMS);
        openItem("Copper Block");
        menu(main, R.id.toolbar_search, R.id.action_refresh);
        ModActivity editor = editorStarted();
        assertFalse(editor.findViewById(R.id.craft3).performLongClick());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(editor.findViewById(R.id.craft2).performLongClick());
        assertEquals("Item removed", ShadowToast.getTextOfLatestToast());
        assertNull(tag(editor, R.id.craft2));
        save(editor);
        assertArrayEquals(new String[]{"Copper Ingot", null, null, null, null, null, null, null, null},
                DataService.getInstance(app()).getItem("Copper Block").recipe);
    }

    /** Cancel after changes leaves the stored item, its file and its icon as they were. */
    @Test
    public void cancelLeavesStoredItem() throws Exception {
        File icon = new File(app().getFilesDir(), "Icons/ingot.png");
        icon.getParentFile().mkdirs();
        Files.write(icon.toPath(), "stored icon".getBytes(StandardCharsets.UTF_8));
        String stored = TWO_ITEMS.replace("\"smeltingitem\"", "\"imagename\":\"" + icon.getAbsolutePath() + "\",\"smeltingitem\"");
        start(stored);
        itemDialog("Copper Ingot").findViewById(R.id.item_dialog_edit).performClick();
        ModActivity editor = editorStarted();
        type(editor, R.id.add_new_item_name, "Tin Ingot");
        editor.findViewById(R.id.craft1).performLongClick();
        pick(editor, R.id.smelt_box, "apple", "apple");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.add_item_image).performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(galleryPicture("tin.png"))));

        shadowOf(editor).clickMenuItem(R.id.action_delete);
        assertTrue(editor.isFinishing());
        assertEquals(stored, modJson());
        assertEquals("stored icon", new String(Files.readAllBytes(icon.toPath()), StandardCharsets.UTF_8));
    }

    /** Delete from the item dialog, after its warning, takes the item from the list, the file and the categories. */
    @Test
    public void deleteFromItemDialog() throws Exception {
        start(TWO_ITEMS);
        Categories.addCategory("metals", main);
        Categories.addToCategory("Copper Ingot", "metals", false, main);
        itemDialog("Copper Ingot").findViewById(R.id.item_dialog_delete).performClick();
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete mod item Copper Ingot", warning.getTitleView().getText().toString());
        warning.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.idle();

        assertFalse(modJson().contains("\"itemname\":\"Copper Ingot\""));
        assertTrue(modJson().contains("\"itemname\":\"Copper Block\""));
        assertEquals(0, Categories.getItemsInCategory("metals", app()).length);
        assertTrue(AppHost.waitFor(() -> !listed(main).contains("Copper Ingot")));
        assertTrue(listed(main).contains("Copper Block"));
    }

    /**
     * After a save the main screen lists the new item and the used-in index names it; the
     * refresh is done once: a later resume keeps the category the user chose.
     */
    @Test
    public void saveRefreshesListAndUsedInOnce() throws Exception {
        start(null);
        UsedInService usedIn = UsedInService.getInstance(app());
        assertFalse(usedIn.hasUsedIn("feather"));
        menu(main, R.id.toolbar, R.id.action_openmods);
        ModActivity editor = editorStarted();
        type(editor, R.id.add_new_item_name, "Quill");
        pick(editor, R.id.craft1, "feather", "feather");
        save(editor);
        backToMain(editor);
        assertTrue(listed(main).contains("Quill"));
        assertTrue(AppHost.waitFor(() -> usedIn.hasUsedIn("feather")));

        chooseCategory(1);
        mainController.pause().resume();
        AppHost.idle();
        assertEquals("Custom items", MainActivity.mTitle.toString());
        assertEquals(List.of("Quill"), listed(main));
    }
    // ---- rules these rest on ----

    /** The picker: its search ignores case and spaces, its clear button shows every item again, and picks
     * leave nothing on the back stack, so one Back closes the editor. */
    @Test
    public void pickerClearsSearchAndLeavesNoBackStack() throws Exception {
        start(null);
        menu(main, R.id.toolbar, R.id.action_openmods);
        ModActivity editor = editorStarted();
        editor.findViewById(R.id.craft1).performClick();
        AppHost.idle();
        ListView list = editor.findViewById(R.id.itemPickerList);
        type(editor, R.id.searchEditText, "COAL ORE");
        assertTrue(AppHost.waitFor(() -> rows(list).equals(List.of("coalore"))));
        editor.findViewById(R.id.btn_clear_search).performClick();
        assertEquals("", text(editor, R.id.searchEditText));
        assertEquals(DataService.getInstance(app()).getItemArray().length, rows(list).size());
        list.performItemClick(null, 0, 0);
        AppHost.idle();
        pick(editor, R.id.craft2, "stick", "stick");

        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
