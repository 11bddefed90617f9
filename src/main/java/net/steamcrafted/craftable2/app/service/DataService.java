/*
 * Loads the game's item, block and mob data from bundled assets and user-made mod items from a
 * JSON file in app storage, then answers lookups by name, numeric id and type. The constructor
 * queues a task that fills the maps; a callback then marks the service loaded and notifies each
 * registered DataServiceApi listener through BaseService. Until loaded is set, every private
 * getter hands back an empty collection, so public lookups return null, empty arrays or zero
 * rather than partial data. Mod items are edited in the in-memory list and written back whole
 * through saveModJson after each change.
 */
package net.steamcrafted.craftable2.app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.TaskManager;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DataServiceApiCallback;
import unnamed.DataServiceInitCallback;
import unnamed.DataServiceInitTask;

public class DataService extends BaseService<DataService.DataServiceApi> {

    /**
     * Single shared instance created by getInstance; its Context is the one passed on the first
     * call.
     */
    private static DataService instance;
    private boolean loaded;
    public static final String mCategories[] = new String[] {"All", "Mod", "Block", "Plant", "Tool", "Wearable", "Food", "Potion", "Decoration","Item","Entity","Vehicles","Weapon","Armor"};
    private Context context;
    /**
     * Maps a base potion duration to its extended duration. getPotionDuration finds a value only
     * when the base duration equals a key exactly: a base of 3 gives 8, while a base of 3.1 gives
     * 0.
     */
    private static final Map<Float,Float> extendedDurations = new HashMap<>();
    /**
     * Cache for getTypes, filled on its first call and returned unchanged afterwards.
     */
    private String types[] = null;
    private Handler handler = new Handler(Looper.getMainLooper());
    static {
        extendedDurations.put(3F, 8F);
        extendedDurations.put(1.3F, 4F);
        extendedDurations.put(0.45F, 2F);
    }

    public interface DataServiceApi {

        void onDataServiceLoaded();

    }

    /**
     * Vanilla items keyed by lower-cased name; idToName maps an id string such as "5:0" to that
     * same lower-cased name.
     */
    private Map<String, BlockHolder> itemsByName;
    private Map<String, String> idToName;
    /**
     * Raw asset JSON objects keyed by their numeric "id" field; fillJsonMap leaves out entries
     * whose id is missing or not an integer.
     */
    private Map<Integer, JSONObject> itemJsons;
    private Map<Integer, JSONObject> blockJsons;
    private Map<Integer, JSONObject> mobJsons;
    /**
     * User-made items read from and written to modjson.txt. The field stays null until a mod file
     * has been parsed or putItem creates a list.
     */
    private ArrayList<BlockHolder> modItems;

    //a private constructor
    private DataService(Context context) {
        super();
        this.context = context;
        // Loading starts here. Until it completes, the private getters return empty collections.
        // Assets load before mod items, both inside one queued task; the loaded flag is only set
        // on the main thread after both loads.
        TaskManager.getInstance().queue(new DataServiceInitTask(this)).onCompletedSync(new DataServiceInitCallback(this));
    }

    //use this static method if you want to ensure only one instance of DataService exists
    public static DataService getInstance(Context context) {
        // Later calls ignore their context argument and return the first instance.
        if(instance == null) {
            instance = new DataService(context);
        }
        return instance;
    }

    // Pulls full item json
    private Map<Integer, JSONObject> getItemJsons() {
        return isLoaded() ? itemJsons : new HashMap<Integer, JSONObject>();
    }

    private Map<Integer, JSONObject> getBlockJsons() {
        return isLoaded() ? blockJsons : new HashMap<Integer, JSONObject>();
    }

    /**
     * Item data takes priority, so an id present in both asset maps returns the item entry.
     */
    public JSONObject getInfo(int id) {
        if (getItemJsons().containsKey(id)) {
            return getItemJsons().get(id);
        } else if (getBlockJsons().containsKey(id)) {
            return getBlockJsons().get(id);
        } else {
            return null;
        }
    }
    
    public String[] getTypes() {
        // Types are gathered as map keys, so each distinct value appears once. The array's order
        // follows HashMap iteration, and an exception on any entry skips just that entry.
        if (types == null) {
            Map<String, Integer> typeMap = new HashMap<>();
            for (int id : getItemJsons().keySet()) {
                try {
                    JSONObject obj = getItemJsons().get(id);
                    if (obj.has("Type")) {
                        typeMap.put(obj.getString("Type"), 0);
                    }
                } catch (Exception e) {
                }
            }
            for (int id : getBlockJsons().keySet()) {
                try {
                    JSONObject obj = getBlockJsons().get(id);
                    if (obj.has("Type")) {
                        typeMap.put(obj.getString("Type"), 0);
                    }
                } catch (Exception e) {
                }
            }
            types = typeMap.keySet().toArray(new String[typeMap.keySet().size()]);
        }
        return types;
    }

    public BlockHolder getItem(int id) {
        // With no vanilla data there is nothing to look up. Only the :0 variant of an id is used,
        // so id 5 is looked up as "5:0" and other variants of that id are never returned.
        if (!(getItemsByName().size() > 0))
            return null;
        if (getIdToName().containsKey(id + ":0")) {
            return getItemsByName().get(getIdToName().get(id + ":0"));
        }
        return null;

    }

    /**
     * Matches the type case-insensitively by substring, so "tool" selects a Type of "Tools". Names
     * are resolved through getItem(int), so an asset id with no "id:0" vanilla entry adds nothing.
     */
    public String[] getItemsWithType(String type) {
        ArrayList<String> items = new ArrayList<>();
        for (int id : getItemJsons().keySet()) {
            try {
                JSONObject obj = getItemJsons().get(id);
                if (obj.has("Type")) {
                    if (obj.getString("Type").toLowerCase().contains(type.toLowerCase())) {
                        Log.d("type", "found item with type");
                        BlockHolder holder = getItem(id);
                        if (holder != null) {
                            items.add(holder.itemname);
                        } 
                    }
                }
            } catch (Exception e) {
            }
        }
        for (int id : getBlockJsons().keySet()) {
            try {
                JSONObject obj = getBlockJsons().get(id);
                if (obj.has("Type")) {
                    if (obj.getString("Type").toLowerCase().contains(type.toLowerCase())) {
                        BlockHolder holder = getItem(id);
                        if (holder != null) {
                            items.add(holder.itemname);
                        } 
                    }
                }
            } catch (Exception e) {
            }
        }
        return items.toArray(new String[items.size()]);
    }

    public String[] getItemArray() {
        String[] items;
        if (isLoaded()) {
            // Vanilla names fill the front of the array in key-set order and mod names follow: 3
            // vanilla and 2 mod items fill indices 0–2 and then 3–4. Vanilla names come out
            // lower-cased because they are map keys.
            items = new String[getItemsByName().keySet().size() + getModItemCount()];
            getItemsByName().keySet().toArray(items);
            for (int i = 0; i < getModItemCount(); i++) {
                items[i + getItemsByName().keySet().size()] = getModItems().get(i).itemname;
            }
        } else {
            items = new String[0];
        }
        return items;
    }

    /**
     * Returns an empty array before loading, because getModItemCount is then 0.
     */
    public String[] getModItemArray() {
        String[] items = new String[getModItemCount()];
        for (int i = 0; i < getModItemCount(); i++) {
            items[i] = getModItems().get(i).itemname;
        }
        return items;
    }

    private List<BlockHolder> getModItems() {
        return isLoaded() ? modItems : new ArrayList<BlockHolder>();
    }

    private Map<String, BlockHolder> getItemsByName() {
        return isLoaded() ? itemsByName : new HashMap<String, BlockHolder>();
    }

    private Map<String, String> getIdToName() {
        return isLoaded() ? idToName : new HashMap<String, String>();
    }

    /**
     * Renames by text replacement in the saved file, so every quoted occurrence of originalName is
     * replaced, in any field. The in-memory modItems list stays as it was until refresh reloads
     * the file.
     */
    public void renameItem(String originalName, String newName) {
        String json = readFile(getModJsonFile());
        if (json != null) {
            json = json.replace("\"" + originalName + "\"", "\"" + newName + "\"");
        }
        writeFile(getModJsonFile(), json);
    }

    /**
     * Case-insensitive match against the mod list only; vanilla items never count.
     */
    public boolean isModItem(String name) {
        boolean isMod = false;
        for (int j = 0; j < getModItemCount(); j++) {
            if (getModItems().get(j).itemname.equalsIgnoreCase(name)) {
                isMod = true;
                break;
            }
        }
        return isMod;
    }

    public boolean exists(String name) {
        return getItem(name) != null;
    }

    /**
     * Vanilla keys were lower-cased on load, so lower-casing name makes this lookup
     * case-insensitive. Mod items are then scanned with equalsIgnoreCase, so a vanilla item wins
     * over a mod item with the same name.
     */
    public BlockHolder getItem(String name) {
        // Traverse item hash map
        if (isLoaded() && getItemsByName().containsKey(name.toLowerCase()))
            return getItemsByName().get(name.toLowerCase());


        // Traverse modjson items
        if (getModItemCount() > 0) {
            for (BlockHolder holder : getModItems()) {
                if (holder.itemname != null && holder.itemname.equalsIgnoreCase(name)) {
                    return holder;
                }
            }
        }
        return null;
    }

    /**
     * Calls back synchronously and only when the item exists; an unknown name gets no callback at
     * all.
     */
    public void getItem(final String id, final SimpleCallback<BlockHolder> callback) {
        BlockHolder holder = getItem(id);
        if (holder != null) {
            callback.onResult(holder);
        }

    }

    /**
     * Derives a variant's duration from its base potion by stripping "splash", "extended" and "II"
     * from the name and looking up the result. An extended name maps the base duration through
     * extendedDurations, and this is checked before "II". An "II" name halves the base (3 gives
     * 1.5), and a plain splash name keeps it. A name without "potionof", a missing base, or a base
     * duration of 0 gives 0.
     */
    public float getPotionDuration(BlockHolder holder) {
        if (!holder.itemname.contains("potionof")) {
            return 0;
        }
        String normalType = holder.itemname.replace("splash", "").replace("extended", "").replace("II", "");
        // Nothing was stripped, so this is already a base potion and keeps its own duration.
        if (normalType.equalsIgnoreCase(holder.itemname)) {
            return holder.potionDuration;
        } else {
            BlockHolder inner = getItem(normalType);
            if (inner != null && inner.potionDuration != 0) {
                if (holder.itemname.contains("extended")) {
                    return extendedDurations.containsKey(inner.potionDuration) ? extendedDurations.get(inner.potionDuration) : 0;
                } else if (holder.itemname.contains("II")) {
                    return inner.potionDuration / 2;
                } else {
                    return inner.potionDuration;
                }
            } else {
                return 0;
            }
        }
    }

    /**
     * Checks the field directly before calling the getter, which itself yields an empty list until
     * loading finishes.
     */
    private int getModItemCount() {
        return modItems == null ? 0 : getModItems().size();
    }

    /**
     * Finds the index of the first case-insensitive name match in modItems. When no mod item
     * matches, i ends equal to the list size and nothing is removed.
     */
    public void deleteItem(String name) {
        if (getModItemCount() > 0) {
            BlockHolder toDelete = getItem(name);
            if (toDelete != null) {
                int i = 0;
                for (BlockHolder holder : modItems) {
                    if (holder.itemname != null) {
                        if (holder.itemname.equalsIgnoreCase(name)) {
                            break;
                        }
                    }
                    i++;
                }
                // The name may belong to a vanilla item that is not in the mod list
                if (i < getModItems().size()) {
                    getModItems().remove(i);
                    saveModJson();
                    Utils.log("item removed from json");
                }
            }
        }
        // Runs even when no mod item was removed, so the name is cleared from categories in every
        // case.
        Categories.cleanCategories(name, context);
    }

    /**
     * Asks for confirmation before deleting; the callback gets true after a delete and false on
     * cancel. An unknown name shows a toast and never calls the callback.
     */
    public void deleteItemWarned(final Context context, final String name, final SimpleCallback<Boolean> callback) {
        final BlockHolder item = getItem(name);
        if (item != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.title("Delete mod item " + name);
            builder.content("Are you sure you want to delete this item? It will be lost forever!");
            builder.positiveText("Delete");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {

                @Override
                public void onClick(MaterialDialog dlg, DialogAction action) {
                    deleteItem(name);
                    callback.onResult(true);
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {

                @Override
                public void onClick(MaterialDialog dlg, DialogAction action) {
                    if (dlg != null && dlg.isShowing()) {
                        dlg.cancel();
                    }
                    callback.onResult(false);
                }
            });
            builder.negativeText("Cancel");
            builder.show();
        } else {
            Toast.makeText(context, "Item could not be found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the mod item whose name matches, ignoring case, or appends it, then saves the whole
     * list; a holder with a null name is ignored. When the count is 0, a fresh list holding only
     * this item replaces modItems.
     */
    public void putItem(BlockHolder newHolder) {
        if (getModItemCount() > 0) {
            if (newHolder.itemname != null) {
                for (int i = 0; i < getModItems().size(); i++) {
                    if (getModItems().get(i).itemname.equalsIgnoreCase(newHolder.itemname)) {
                        getModItems().set(i, newHolder);
                        saveModJson();
                        return;
                    }
                }
                getModItems().add(newHolder);
                saveModJson();
            }
        } else if (newHolder.itemname != null) {
            modItems = new ArrayList<BlockHolder>();
            getModItems().add(newHolder);
            saveModJson();
        }
    }

    private File getModJsonFile() {
        String fileDir = context.getApplicationContext().getFilesDir().getAbsolutePath();
        // The leading slash still resolves as a child of the files directory, because File joins
        // the child onto the parent path.
        return new File(fileDir, "/modjson.txt");

    }

    public void uploadJSON() {

    }

    /**
     * The vanilla list and the three asset JSON arrays load independently. A missing vanilla.txt
     * leaves the name maps unset, and the JSON maps are built only when all three asset files were
     * read.
     */
    private void loadAssets() {
        Gson gson = new Gson();
        String vanilla = Utils.readAssetFile(context, "vanilla.txt");
        String items = Utils.readAssetFile(context, "itemsclean.json");
        String blocks = Utils.readAssetFile(context, "blocksclean.json");
        String mobs = Utils.readAssetFile(context, "mobsclean.json");
        

        if (vanilla != null) {
            // The anonymous TypeToken subclass carries the generic list type, so Gson builds
            // BlockHolder elements rather than plain maps.
            List<BlockHolder> oldVanilla = gson.fromJson(vanilla, new TypeToken<List<BlockHolder>>() {
            }.getType());
            //put old vanilla into a hashmap
            itemsByName = new HashMap<>();
            idToName = new HashMap<>();
            // A later holder with the same lower-cased name or id overwrites the earlier one.
            for (BlockHolder holder : oldVanilla) {
                itemsByName.put(holder.itemname.toLowerCase(), holder);
                idToName.put(holder.id, holder.itemname.toLowerCase());
            }

            Utils.log("READ VANILLA JSON: " + itemsByName.size() + " -- " + idToName.size());
        }
        if (items != null && blocks != null && mobs != null) {
            try {
                itemJsons = new HashMap<>();
                blockJsons = new HashMap<>();
                mobJsons = new HashMap<>();
                fillJsonMap(itemJsons, new JSONArray(items));
                fillJsonMap(blockJsons, new JSONArray(blocks));
                fillJsonMap(mobJsons, new JSONArray(mobs));
            } catch (Exception e) {
                e.printStackTrace(); //TODO: error handling, I guess?
            }
        }
    }

    /**
     * Each bad element is skipped on its own, so one malformed entry doesn't stop the rest. The
     * "id" value is read as text and parsed, so "5" becomes key 5.
     */
    private void fillJsonMap(Map<Integer, JSONObject> map, JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject obj = array.getJSONObject(i);
                map.put(Integer.parseInt(obj.getString("id")), obj);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Replaces modItems with whatever the file parses to; readFile gives an empty string rather
     * than null when the file is absent.
     */
    private void loadModJson() {
        File modJson = getModJsonFile();
        if (modJson != null) {
            String actualModJson = readFile(modJson);
            if (actualModJson != null) {
                Gson gson = new Gson();
                // Read modjson
                modItems = gson.fromJson(actualModJson, new TypeToken<ArrayList<BlockHolder>>() {
                }.getType());
            }
        }
    }
    
    /**
     * Serializes the entire current list, so every edit rewrites the whole file.
     */
    private void saveModJson() {
        Gson gson = new Gson();
        String json = gson.toJson(modItems);
        writeFile(getModJsonFile(), json);
    }
    
    /**
     * The buffer is sized from the file length before the file is opened, and the bytes are
     * decoded with the platform default charset. A failure to open, read or close returns the
     * empty string instead of partial text.
     */
    private String readFile(File file) {
        byte[] rawFile = new byte[(int) file.length()];
        String output = "";
        FileInputStream input;
        try {
            // Data exists
            input = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return output;
        }

        try {
            input.read(rawFile);
        } catch (IOException e) {
            return output;
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                return output;
            }
        }
        output = new String(rawFile);
        return output;
    }

    /**
     * Opening truncates the file. The result is true only when the bytes were written and the
     * stream closed without error.
     */
    private boolean writeFile(File file, String data) {
        FileOutputStream output;
        try {
            output = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        boolean written = false;
        try {
            output.write(data.getBytes());
            written = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return written;
    }
    
    /**
     * Reloads only the mod file; asset data and the loaded flag are left as they are.
     */
    public void refresh() {
        loadModJson();
    }
    
    /**
     * Sets the flag before notifying, so a listener that queries the service from
     * onDataServiceLoaded already sees the loaded data.
     */
    private synchronized void markLoadedAndNotify() {
        loaded = true;
        enumerateApis(new DataServiceApiCallback(this));
    }
    
    public boolean isLoaded() {
        return loaded;
    }   

    /** Runs the asset load of the given service; used by its init task. */
    public static void loadAssets(DataService service) { service.loadAssets(); }

    /** Runs the mod JSON load of the given service; used by its init task. */
    public static void loadModJson(DataService service) { service.loadModJson(); }

    /** Marks the given service loaded and tells its listeners; used by its init callback. */
    public static void markLoaded(DataService service) { service.markLoadedAndNotify(); }
}
