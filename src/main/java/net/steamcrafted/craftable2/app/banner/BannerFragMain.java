/*
 * Drives the banner editor screen. It keeps the current banner as a list of layers plus a
 * background color index, mirrors every change into a BannerView, and writes that working banner
 * to default shared preferences so it can be restored later. Named saves live in a separate JSON
 * list of BannerHolder records, which can be written, loaded and deleted through dialogs. Helper
 * listener classes reach the private state through the static forwarding methods. The banner can
 * also be turned into a give or setblock command, shown in a dialog, and uploaded in both forms
 * over HTTP.
 */
package net.steamcrafted.craftable2.app.banner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.frags.ContextFragment;

import unnamed.BannerGridClickListener;
import unnamed.BannerDeleteSaveClickListener;
import unnamed.NameInputCallback;
import unnamed.GiveTextClickListener;
import unnamed.SetBlockTextClickListener;
import unnamed.BannerUploadResponseHandler;
import unnamed.BannerColorClickListener;
import unnamed.BannerLongClickListener;
import unnamed.BannerSelectDismissListener;
import unnamed.DialogHeightOnShowListener;

public class BannerFragMain extends ContextFragment {

    private BannerView bannerView;

    private GridView colorGrid;
    private BannerAdapter colorAdapter;

    private GridView patternGrid;
    private BannerAdapter patternAdapter;

    /**
     * Working banner, bottom layer first. The same list object is handed to BannerHolder when
     * saving. It is replaced wholesale when a save or the persisted state is loaded.
     */
    private ArrayList<BannerLayer> layers = new ArrayList<>();

    /**
     * Index of the background color. It is used both as the Base value in generated commands and
     * as an index into backgroundColorIds, so it must stay within 0 to 15.
     */
    int backgroundColor = 15;


    /**
     * Color index picked through the color grid; setBackground copies it into backgroundColor.
     * onCreateView sets it to colorIndexOrder[3], which is 15.
     */
    public int selectedIndex = 15;

    // Color resources indexed by the background color value
    private static int[] backgroundColorIds = {
            2131558400,
            2131558413,
            2131558405,
            2131558402,
            2131558401,
            2131558412,
            2131558403,
            2131558407,
            2131558404,
            2131558411,
            2131558408,
            2131558415,
            2131558406,
            2131558409,
            2131558410,
            2131558414
    };

    /**
     * Maps a position in the color grid to a color index; for example, grid position 3 yields 15.
     */
    private int[] colorIndexOrder = {
            0,
            8,
            7,
            15,
            9,
            13,
            5,
            4,
            6,
            12,
            2,
            10,
            11,
            14,
            3,
            1
    };

    // Accessors used by the listener classes
    public static BannerAdapter getPatternAdapter(BannerFragMain main) {
        return main.patternAdapter;
    }

    public static void loadSave(BannerFragMain main, String name) {
        main.loadSave(name);
    }

    public static void bindLoadAction(BannerFragMain main, String name, View dialog_view, MaterialDialog dialog) {
        main.bindLoadAction(name, dialog_view, dialog);
    }

    public static void appendLayer(BannerFragMain main, BannerLayer layer) {
        main.appendLayer(layer);
    }

    public static BannerAdapter getColorAdapter(BannerFragMain main) {
        return main.colorAdapter;
    }

    public static void deleteSave(BannerFragMain main, String safename) {
        main.deleteSave(safename);
    }

    public static GridView getColorGrid(BannerFragMain main) {
        return main.colorGrid;
    }

    public static void saveBanner(BannerFragMain main, String safename) {
        main.saveBanner(safename);
    }

    public static String buildCommand(BannerFragMain main, String command) {
        return main.buildCommand(command);
    }

    /**
     * Returns the field itself, so a caller writing into the array changes this instance's
     * mapping.
     */
    public static int[] colorIndexOrder(BannerFragMain main) {
        return main.colorIndexOrder;
    }

    public static String[] listSaveNames(BannerFragMain main) {
        return main.listSaveNames();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                2130903080, container, false);
        // Retaining the instance keeps layers and the color fields across configuration changes,
        // while the views below are inflated and reassigned again.
        setRetainInstance(true);

        colorGrid = (GridView) rootView.findViewById(2131625579);
        colorAdapter = new BannerAdapter(true);

        colorGrid.setAdapter(colorAdapter);

        patternGrid = (GridView) rootView.findViewById(2131625578);
        patternAdapter = new BannerAdapter(false);
        patternGrid.setAdapter(patternAdapter);

        patternGrid.setOnItemClickListener(null);
        patternGrid.setOnItemClickListener(new BannerGridClickListener(this));
        colorGrid.setOnItemClickListener(new BannerColorClickListener(this));

        // With selection at 3, the pattern adapter is tinted with grid entry 3's color and the
        // grid scrolls to it. selectedIndex then becomes colorIndexOrder[3], which is 15.
        int selection = 3;

        if(selection < 16) {
            patternAdapter.setColor(getResources().getColor(colorAdapter.getBackgroundId(selection)));
            colorGrid.setSelection(selection);
        }
        selectedIndex = colorIndexOrder[selection];

        bannerView = (BannerView) rootView.findViewById(2131625577);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so bannerView and patternAdapter already exist when the stored
        // banner is redrawn.
        restoreState();
    }

    /**
     * Stores the working banner as Gson JSON under bannerSave and its background index under
     * bannerSaveBack; restoreState reads the same two keys. apply writes asynchronously.
     */
    private void persistState() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor edit = prefs.edit();
        String lay = new Gson().toJson(layers);
        edit.putString("bannerSave", lay);
        edit.putInt("bannerSaveBack", getBackgroundColor());
        edit.apply();
    }

    private void saveBanner(String safename) {
        BannerHolder holder = new BannerHolder();
        holder.backcolor = backgroundColor;
        holder.items = layers;
        holder.name = safename;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor edit = prefs.edit();
        // An absent key means there are no saves yet; the else branch then starts a one-element
        // list.
        String pullReplace = prefs.getString("bannerSaves", null);
        if (pullReplace != null) {
            ArrayList<BannerHolder> replace = new Gson().fromJson(pullReplace, new TypeToken<ArrayList<BannerHolder>>() {}.getType());
            int location = -1;
            // Names are matched case-insensitively, so saving "Flag" after "flag" replaces the
            // older entry.
            for(int i = 0; i<replace.size(); i++) {
                if(replace.get(i).name.equalsIgnoreCase(safename)){
                    location = i;
                    break;
                }
            }
            // A name that is not found maps to replace.size(), which the removal check skips. An
            // existing entry is removed and the new holder appended, so a re-saved banner moves to
            // the end of the list.
            location = (location!=-1)?location:replace.size();

            if (location < replace.size())
                replace.remove(location);

            replace.add(holder);
            edit.putString("bannerSaves", new Gson().toJson(replace));
        }
        else {
            ArrayList<BannerHolder> replace = new ArrayList<>();
            replace.add(holder);
            edit.putString("bannerSaves", new Gson().toJson(replace));

        }
        edit.apply();

    }

    /**
     * Removes the first save whose name matches case-insensitively and writes the list back,
     * unchanged when nothing matches. When no list is stored, nothing is written.
     */
    private void deleteSave(String safename) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor edit = prefs.edit();

        String pullReplace = prefs.getString("bannerSaves", null);
        if (pullReplace != null) {
            ArrayList<BannerHolder> replace = new Gson().fromJson(pullReplace, new TypeToken<ArrayList<BannerHolder>>(){}.getType());
            int location = -1;
            for (int i = 0; i < replace.size(); i++) {
                if (replace.get(i).name.equalsIgnoreCase(safename)) {
                    location = i;
                    break;
                }
            }
            if(location != -1)
                replace.remove(location);

            edit.putString("bannerSaves", new Gson().toJson(replace));
        }
        edit.apply();
    }

    /**
     * Every case-insensitive name match is applied in turn, so if several exist the last one wins.
     * Each match redraws the banner and overwrites the working-banner keys through persistState.
     */
    private void loadSave(String name) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String pull = prefs.getString("bannerSaves", null);
        if (pull != null) {
            ArrayList<BannerHolder> json = new Gson().fromJson(pull, new TypeToken<ArrayList<BannerHolder>>() {
            }.getType());
            for (BannerHolder holder : json) {
                if (holder.name.equalsIgnoreCase(name)) {
                    backgroundColor = holder.backcolor;
                    // From here on, layers refers to the list Gson built for this save.
                    layers = holder.items;

                    refreshBanner();

                    persistState();
                }
            }
        }
    }

    /**
     * Returns names in stored order, or an empty array when no saves exist.
     */
    private String[] listSaveNames() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String pull = prefs.getString("bannerSaves", null);
        String[] ret = new String[]{};
        if (pull != null) {
            ArrayList<BannerHolder> json = new Gson().fromJson(pull, new TypeToken<ArrayList<BannerHolder>>() {
            }.getType());
            ret = new String[json.size()];
            int count = 0;
            for(BannerHolder holder : json) {
                ret[count++] = holder.name;
            }
        }
        return ret;
    }

    /**
     * The dialog is built before the list is wired, so the long-click and item-click listeners can
     * be handed the dialog.
     */
    public void showLoadUi() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        View layout = getActivity().getLayoutInflater().inflate(2130903078, null);
        builder.customView(layout, true);

        ArrayAdapter<String> load_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, listSaveNames());
        MaterialDialog dialog = builder.build();

        ListView gridLoad = (ListView) layout.findViewById(2131625573);
        if (gridLoad != null) {
            gridLoad.setAdapter(load_adapter);
            Log.d("banner", "load listview passed");
            gridLoad.setOnItemLongClickListener(new BannerLongClickListener(this,layout,dialog));
            gridLoad.setOnItemClickListener(new BannerSelectDismissListener(this,dialog));

        } else {
            Log.d("banner", "load listview is null");
        }

        // gridLoad may be null here if the layout has no such list; the listener receives it
        // either way.
        dialog.setOnShowListener(new DialogHeightOnShowListener(this,layout,gridLoad));

        dialog.show();

    }

    /**
     * Makes a view in the load dialog visible and binds it to a BannerDeleteSaveClickListener for
     * the given save name, which also receives the dialog.
     */
    private void bindLoadAction(String name, View dialog_view, MaterialDialog dialog) {
        View select = dialog_view.findViewById(2131625574);
        select.setOnClickListener(new BannerDeleteSaveClickListener(this,name, dialog));
        select.setVisibility(View.VISIBLE);
    }

    public void showSaveUi() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Save banner as...");
        View layout = getActivity().getLayoutInflater().inflate(2130903157, null);
        ((EditText) layout.findViewById(2131625564)).setHint("Name");
        builder.customView(layout, true);
        builder.positiveText("Save");
        // NameInputCallback receives the layout that holds the name field.
        builder.callback(new NameInputCallback(this,layout));

        builder.show();
    }

    /**
     * Reloads the working banner written by persistState. When no background is stored (-1), it
     * falls back to setBackground(null), which takes selectedIndex and the pattern adapter's color
     * and persists them at once.
     */
    private void restoreState() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        String pull = prefs.getString("bannerSave", null);
        int backShort = prefs.getInt("bannerSaveBack", -1);

        if (pull != null) {
            layers = new Gson().fromJson(pull, new TypeToken<ArrayList<BannerLayer>>() {
            }.getType());
            refreshBanner();
        }
        if(backShort != -1) {
            backgroundColor = backShort;
            refreshBanner();
        }
        else {
            setBackground(null);
        }


    }

    private String buildCommand(String command) {
        String ret = "/give @p minecraft:banner 1 0 {BlockEntityTag:{Base:"+backgroundColor+",Patterns:[";
        if(!command.equalsIgnoreCase("give")) {
            ret = "/setblock ~ ~1 ~ minecraft:standing_banner 0 replace {Base:"+backgroundColor+",Patterns:[";
        }
        if (layers.size() > 0) {
            for (BannerLayer layer : layers) {
                ret += "{Pattern:" + layer.paternname + ",Color:" + layer.base + "},";
            }
            // Drops the comma after the last pattern. With no layers the list stays as
            // Patterns:[].
            ret = ret.substring(0, ret.length() - 1);
        }
        ret += "]}";
        if(command.equalsIgnoreCase("give")) {ret += "}";}
        return ret;
    }

    /**
     * Returns the live working list, not a copy.
     */
    public ArrayList<BannerLayer> getArray() {
        return layers;
    }

    public void showCode() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Generated code");
        builder.neutralText("Close");

        View codeView = getActivity().getLayoutInflater().inflate(2130903077, null);

        // The upload starts before the dialog is built; its response handler is given codeView.
        uploadCode(codeView);


        ((TextView) codeView.findViewById(2131625571)).setText(buildCommand("give"));
        // The text view starts out holding the give command, and both buttons get listeners that
        // hold this fragment and codeView.
        codeView.findViewById(2131625568).setOnClickListener(new GiveTextClickListener(this,codeView));
        codeView.findViewById(2131625569).setOnClickListener(new SetBlockTextClickListener(this,codeView));

        builder.customView(codeView, true);
        builder.show();

    }

    /**
     * Sends both command forms as the get and setblock query parameters of an asynchronous HTTP
     * GET, with BannerUploadResponseHandler handling the reply.
     */
    private void uploadCode(View codeView) {
        AsyncHttpClient httpGet = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("get", buildCommand("give"));
        params.put("setblock", buildCommand("setblock"));

        httpGet.get("http://uploads.example/craftable/uploadbanner.php", params, new BannerUploadResponseHandler(this,codeView));

    }

    /**
     * Persists first, then adds only the new layer to the view instead of redrawing everything.
     * The view keeps its own list, so both lists must be updated.
     */
    private void appendLayer(BannerLayer layer) {
        layers.add(layer);
        Utils.log("adding banner layer: " + layers.size());
        persistState();
        bannerView.addLayer(layer);
    }

    /**
     * Removing the last layer triggers a redraw; if that empties the list, refreshBanner calls
     * deleteBanner. State is persisted even when there was nothing to undo.
     */
    public void undo() {
        if (layers.size() > 0) {
            layers.remove(layers.size() - 1);
            refreshBanner();
        }
        persistState();
    }

    /**
     * Redraws every layer, or clears the view when none remain. It then applies the background
     * from backgroundColorIds, which throws if backgroundColor lies outside 0 to 15.
     */
    private void refreshBanner() {
        if (layers.size() > 0)
            bannerView.displayBanner(layers);
        else {
            deleteBanner();
        }
        bannerView.setBackgroundColor(getResources().getColor(backgroundColorIds[backgroundColor]));
    }

    /**
     * bg is not read. The stored index comes from selectedIndex, while the drawn color comes from
     * the pattern adapter.
     */
    public void setBackground(View bg) {

        backgroundColor = selectedIndex;

        bannerView.setBackgroundColor(patternAdapter.getColor());
        persistState();

    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Clears the view's copy and the working list, then persists the empty banner.
     */
    public void deleteBanner() {
        bannerView.clearLayers();
        layers.clear();
        persistState();
    }


    /**
     * One named save as stored in the bannerSaves JSON list. Save, load and delete all match its
     * name case-insensitively.
     */
    public class BannerHolder {
        public int backcolor;
        public ArrayList<BannerLayer> items;
        public String name;
    }
}
