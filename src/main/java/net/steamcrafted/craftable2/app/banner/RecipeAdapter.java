/*
 * Feeds a list of banner crafting steps. Row 0 shows the base banner built from the base color,
 * and each later row shows one BannerLayer as nine ingredient slots. getView looks up the layer's
 * pattern name in patternMap to get nine slot codes, then draws each slot from its code, using
 * getColorIcon and getColorName for dye slots. The color maps are filled lazily from the first
 * Context that getView passes in. patternMap is static and is rebuilt by every constructor call.
 */
package net.steamcrafted.craftable2.app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.RecipeNameLongClickListener;

public class RecipeAdapter extends BaseAdapter{

    /**
     * Index into backgroundIcons, so it must lie within 0 to 15 whenever row 0 is drawn.
     */
    private int baseColor;
    /**
     * Layer i is shown in row i + 1; the adapter reads the list but never changes it.
     */
    private ArrayList<BannerLayer> layers;
    /**
     * Maps a pattern name to nine slot codes. Because it is static, every adapter shares the table
     * last built by initPatterns.
     */
    private static Map<String, int[]> patternMap;


    /**
     * context is neither stored nor used; the color maps take their Context from getView's parent
     * instead.
     */
    public RecipeAdapter(Context context, ArrayList<BannerLayer> layers, int basecolor){
        initPatterns();
        this.layers = layers;
        this.baseColor = basecolor;
    }

    /**
     * Sixteen icons indexed by baseColor, drawn in the first six slots of row 0.
     */
    private static int[] backgroundIcons = {
            2130837661,
            2130838250,
            2130837948,
            2130837703,
            2130837672,
            2130838211,
            2130837812,
            2130838030,
            2130837941,
            2130838158,
            2130838038,
            2130838414,
            2130838024,
            2130838069,
            2130838144,
            2130838407,
    };

    /**
     * Maps a resolved color value to a dye icon resource; it is built on first use.
     */
    private Map<Integer, Integer> colorIcons = null;
    /**
     * Matches on the resolved ARGB int, so layer.color must hold a color value, not a resource id.
     * An unmatched color falls back to the same icon that the last entry maps to. If two color
     * resources resolve to the same value, the later put replaces the earlier one.
     */
    private int getColorIcon(Context context, int color){
        int iconres = 2130837676;
        if (colorIcons == null){
            colorIcons = new HashMap<Integer, Integer>();
            colorIcons.put(context.getResources().getColor(2131558413), 2130838252);
            colorIcons.put(context.getResources().getColor(2131558402), 2130837755);
            colorIcons.put(context.getResources().getColor(2131558410), 2130838139);
            colorIcons.put(context.getResources().getColor(2131558415), 2130838410);
            colorIcons.put(context.getResources().getColor(2131558408), 2130838034);
            colorIcons.put(context.getResources().getColor(2131558400), 2130837976);
            colorIcons.put(context.getResources().getColor(2131558401), 2130837666);
            colorIcons.put(context.getResources().getColor(2131558403), 2130837808);
            colorIcons.put(context.getResources().getColor(2131558405), 2130837710);
            colorIcons.put(context.getResources().getColor(2131558404), 2130837937);
            colorIcons.put(context.getResources().getColor(2131558406), 2130838020);
            colorIcons.put(context.getResources().getColor(2131558407), 2130838026);
            colorIcons.put(context.getResources().getColor(2131558409), 2130838065);
            colorIcons.put(context.getResources().getColor(2131558411), 2130838153);
            colorIcons.put(context.getResources().getColor(2131558412), 2130838207);
            colorIcons.put(context.getResources().getColor(2131558414), 2130837676);
        }
        if (colorIcons.containsKey(color)) {
            iconres = colorIcons.get(color);
        }
        return iconres;
    }

    /**
     * Uses the same keys as colorIcons and maps each to the display name of the ingredient.
     */
    private Map<Integer, String> colorNames = null;
    /**
     * Returns an empty string for a color with no entry, and that empty string becomes the slot's
     * long-click name.
     */
    private String getColorName(Context context, int color){
        String name = "";
        if (colorNames == null){
            colorNames = new HashMap<Integer, String>();
            colorNames.put(context.getResources().getColor(2131558413), "Rosered Dye");
            colorNames.put(context.getResources().getColor(2131558402), "Cocoa Beans");
            colorNames.put(context.getResources().getColor(2131558410), "Orange Dye");
            colorNames.put(context.getResources().getColor(2131558415), "Yellow Dye");
            colorNames.put(context.getResources().getColor(2131558408), "Lime Dye");
            colorNames.put(context.getResources().getColor(2131558400), "Inksac");
            colorNames.put(context.getResources().getColor(2131558401), "Blue Dye");
            colorNames.put(context.getResources().getColor(2131558403), "Cyan Dye");
            colorNames.put(context.getResources().getColor(2131558405), "Cactus Green");
            colorNames.put(context.getResources().getColor(2131558404), "Gray Dye");
            colorNames.put(context.getResources().getColor(2131558406), "Lightblue Dye");
            colorNames.put(context.getResources().getColor(2131558407), "Lightgray Dye");
            colorNames.put(context.getResources().getColor(2131558409), "Magenta Dye");
            colorNames.put(context.getResources().getColor(2131558411), "Pink Dye");
            colorNames.put(context.getResources().getColor(2131558412), "Purple Dye");
            colorNames.put(context.getResources().getColor(2131558414), "Bonemeal");
        }
        if (colorNames.containsKey(color))
             name = colorNames.get(color);
        return name;
    }

    /**
     * Views for the nine slots. slotViewIds[i] shows code i of a pattern array, so this order must
     * match the layout of the patternMap arrays.
     */
    private static final int[] slotViewIds = {
            2131625534,
            2131625535,
            2131625536,
            2131625537,
            2131625538,
            2131625539,
            2131625540,
            2131625541,
            2131625542
    };

    /**
     * Each array holds nine slot codes: 0 is empty, 1 is the layer's dye, 2 is the banner, and 3
     * to 8 are the special items in getView's switch. For example, "ts" puts dye in slots 0 to 2
     * and the banner in slot 7, and leaves the rest empty.
     */
    private void initPatterns(){
       patternMap = new HashMap<String, int[]>();
        patternMap.put("cbo", new int[] { 0, 0, 0, 3, 1, 0, 0, 2, 0}); //vines
        patternMap.put("bo", new int[] { 1, 1, 1, 1, 2, 1, 1, 1, 1});
        patternMap.put("sc", new int[] { 0,1,0,1,1,1,2,1, 0 });
        patternMap.put("moj", new int[] { 0, 0, 0, 4, 1, 0, 0, 2, 0}); //gold apple
        patternMap.put("bts", new int[] { 0, 0, 0, 1, 2, 1, 0, 1, 0 });
        patternMap.put("tts", new int[] { 0,1,0,1,0,1, 0,2, 0 });
        patternMap.put("tt", new int[] { 1,0,1, 0,1,0, 0, 2,0 });
        patternMap.put("bt", new int[] { 0, 0, 0, 0,1,0, 1, 2, 1 });
        patternMap.put("rs", new int[] { 0, 0,1,0,0,1, 0, 2, 1 });
        patternMap.put("ts", new int[] { 1, 1, 1, 0, 0, 0, 0, 2, 0 });
        patternMap.put("ls", new int[] { 1, 0,0,1, 0, 0, 1, 2,0 });
        patternMap.put("ms", new int[] { 0, 0, 0, 1,1,1, 0, 2,0 });
        patternMap.put("cs", new int[] { 0,1,0,0,1,2, 0,1, 0 });
        patternMap.put("dls", new int[] { 0, 0,1, 0,1,0,1, 2,0 });
        patternMap.put("drs", new int[] { 1, 0, 0, 0,1,0, 0, 2, 1 });
        patternMap.put("bs", new int[] { 0,2, 0,0,0,0,1,1,1 });
        patternMap.put("tr", new int[] { 0, 0,1, 0, 0, 0, 0, 2,  0 });
        patternMap.put("br", new int[] { 0, 0, 0, 0, 0, 0, 0, 2,1 });
        patternMap.put("tl", new int[] { 1, 0, 0, 0, 0, 0, 0, 2,0 });
        patternMap.put("bl", new int[] { 0, 0, 0, 0, 0, 0, 1, 2,  0 });
        patternMap.put("ss", new int[] { 1, 0,1,1, 0,1, 0,2,  0 });
        patternMap.put("mr", new int[] { 0,1,0,1,2,1, 0,1, 0 });
        patternMap.put("sku", new int[] { 0, 0, 0, 5,1,0, 0, 2, 0}); //skull
        patternMap.put("vh", new int[] { 1,1,0,1,1,2,1,1,  0 });
        patternMap.put("hh", new int[] { 1,1,1, 1,1,1, 0, 2,  0 });
        patternMap.put("flo", new int[] { 0, 0, 0, 6,1,0, 0, 2, 0}); //flower
        patternMap.put("cr", new int[] { 1, 0,1,0,1,0,1, 2,1 });
        patternMap.put("rd", new int[] { 0,2, 0,0, 0,1, 0,1,1 });
        patternMap.put("ld", new int[] { 1,1,0,1, 0, 0, 0,2, 0});
        patternMap.put("cre", new int[] { 0, 0, 0, 7,1,0, 0, 2, 0}); //creeper
        patternMap.put("mc", new int[] { 0, 0, 0, 0,1,0, 0, 2, 0});
        patternMap.put("bri", new int[] { 0, 0, 0, 8,1,0, 0, 2, 0});
        patternMap.put("gra", new int[] { 1,2,1, 0,1,0, 0,1,  0 });
        patternMap.put("gru", new int[] { 0,1,0,0,1,0,1,2, 1 });
        patternMap.put("hhb", new int[] { 0,2, 0,1,1,1,1,1,1 });
        patternMap.put("rud", new int[] { 0,1,1, 0,0,1, 0,2,  0 });
        patternMap.put("lud", new int[] { 0,2, 0,1, 0, 0,1,1, 0});
        patternMap.put("vhr", new int[] { 0,1,1,2,1,1, 0,1,  1 });
    }

    @Override
    public int getCount() {
        // Adds one row for the base banner ahead of the layers.
        return layers.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Rows are not backed by item objects, so every position reports a null item and id 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int stepPosition, View v, ViewGroup parent) {
        if (v == null){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated without a parent. Recycled views come back with the previous row's slot
            // contents, which is why both branches below reset all nine slots.
            v = inflater.inflate(2130903082, null);
        }
        TextView textView = (TextView) v.findViewById(2131625581);
        // The label is 1-based, so position 0 shows STEP 1.
        textView.setText("STEP " + String.valueOf(stepPosition + 1));

        if (stepPosition == 0){
            /*Layer 0 contains the base color
             */
            for (int i = 0; i < 9; i++){
                ImageView iv = (ImageView) v.findViewById(slotViewIds[i]); //load the base icons
                // Slots 0 to 5 show the base color icon, slot 7 shows a fixed icon, and slots 6
                // and 8 are cleared.
                if (i < 6){
                    iv.setImageResource(backgroundIcons[baseColor]);
                }else if (i == 7){
                    iv.setImageResource(2130838336);
                }else {
                    iv.setImageBitmap(null);
                }
                // A recycled layer row leaves its slots' names behind, and row 0 names none.
                iv.setOnLongClickListener(null);
            }
        }else{
            // Out-of-range positions return the view with only its label updated, so any images
            // from a recycled row stay in place.
            if (layers == null || layers.size() <= stepPosition - 1) return v;
            BannerLayer layer = layers.get(stepPosition - 1);
            // Looked up once per row, and every dye slot in the row shares this icon.
            int iconres = getColorIcon(parent.getContext(), layer.color);

            // slotCount walks the pattern array in step with slotViewIds.
            int slotCount = 0;
            for (int id : slotViewIds){
                ImageView iv = (ImageView) v.findViewById(id);
                String itemName = "";
                // A pattern name missing from patternMap gives null here, and indexing it throws.
                // Trace for "bt" {0,0,0,0,1,0,1,2,1}: slots 4, 6 and 8 get the dye, slot 7 gets
                // the banner, and the rest are cleared with empty names.
                switch (patternMap.get(layer.paternname)[slotCount]){
                    case 0: //nothin
                        iv.setImageBitmap(null);
                        itemName = "";
                        break;
                    case 1: //dye
                        iv.setImageResource(iconres);
                        itemName = getColorName(parent.getContext(), layer.color);
                        break;
                    case 2: //banner
                        iv.setImageResource(2130837637);
                        itemName = "Banner";
                        break;
                    case 3: //vines
                        iv.setImageResource(2130838391);
                        itemName = "Vines";
                        break;
                    case 4: //gold apple
                        iv.setImageResource(2130837915);
                        itemName = "Golden Apple";
                        break;
                    case 5:
                        iv.setImageResource(2130838400);
                        itemName = "Wither Skull";
                        break;
                    case 6:
                        iv.setImageResource(2130838145);
                        itemName = "Oxye Daisy";
                        break;
                    case 7:
                        iv.setImageResource(2130837805);
                        itemName = "Creeper Head";
                        break;
                    case 8:
                        iv.setImageResource(2130837694);
                        itemName = "Bricks";
                        break;
                    // Codes above 8 are treated like empty slots.
                    default:
                        iv.setImageBitmap(null);
                        itemName = "";
                        break;
                }
                // Every slot gets a fresh listener carrying its name, empty slots included, which
                // replaces any listener left from a recycled row.
                iv.setOnLongClickListener(new RecipeNameLongClickListener(this, itemName, parent));
                slotCount++;
            }
        }

        return v;
    }
}
