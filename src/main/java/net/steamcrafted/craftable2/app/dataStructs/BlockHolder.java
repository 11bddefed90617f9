/*
 * Holds one item's data and answers questions about it. Crafting recipes live in one flat recipe
 * array split by "div" entries. getRecipeAmount counts the parts, getRecipe pulls one part out
 * padded to nine slots, and setCraftingAmount and getCraftingAmount keep a parallel per-recipe
 * output count. Brewing entries are read with a stride of three per recipe, and obtain sources are
 * picked by type string. Images come either from a drawable resource named by itemname or from a
 * file path, and getTypes combines these checks into the list of sections that apply to the item.
 */
package net.steamcrafted.craftable2.app.dataStructs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.service.UsedInService;

public class BlockHolder {
    /**
     * Type keys for getObtained, which matches them ignoring case.
     */
    public static final String STR_BREAK = "BREAK";
    public static final String STR_DIMENSION = "DIMENSION";
    public static final String STR_LOOT = "LOOT";
    public static final String STR_MOB = "MOB";
    public static final String STR_TRADE = "TRADE";
    public static final String STR_USE = "USE";
	public String id;
    public String strId;
	public String itemname;
	public String imagename;
	public String[] recipe;
    public int[] recipeAmounts;
	public String smeltingitem;
	public String[] brewing;
    public String[] generatedDimension;
    public String[] obtainedBreak;
    public String[] obtainedLoot;
    public String[] obtainedMob;
    public String[] obtainedTrading;
    public String[] obtainedUsing;
    public float potionDuration;

    /**
     * Returns null for an unknown type and for a known type whose array is unset; a null type
     * throws.
     */
    public String[] getObtained(String type){
        if (type.equalsIgnoreCase(STR_BREAK) && obtainedBreak != null){
            return obtainedBreak;
        }else if (type.equalsIgnoreCase(STR_DIMENSION) && generatedDimension != null){
            return generatedDimension;
        }else if (type.equalsIgnoreCase(STR_MOB) && obtainedMob != null){
            return obtainedMob;
        }else if (type.equalsIgnoreCase(STR_TRADE) && obtainedTrading != null){
            return obtainedTrading;
        }else if(type.equalsIgnoreCase(STR_USE) && obtainedUsing != null){
            return obtainedUsing;
        }else if (type.equalsIgnoreCase(STR_LOOT) && obtainedLoot != null){
            return obtainedLoot;
        }else{
            return null;
        }
    }

    public boolean hasObtained(String type){
        return getObtained(type) != null;
    }

    /**
     * Rebuilds recipeAmounts with one entry per recipe, copying existing amounts that still fit
     * and leaving new ones at 0. With one div in recipe and no amounts yet, setCraftingAmount(4,
     * 1) gives [0, 4]. An index outside the recipe count is ignored, but the array is still
     * resized.
     */
    public void setCraftingAmount(int amount, int itemindex){
        int[] amountInts = new int[getRecipeAmount()];
        if (recipeAmounts != null){
            for (int i = 0; i < recipeAmounts.length; i++){
                if (i >= amountInts.length) break;
                amountInts[i] = recipeAmounts[i];
            }
        }

        if (amountInts.length > itemindex)
            amountInts[itemindex] = amount;
        recipeAmounts = amountInts;
    }

    public boolean hasStringId(){
        return strId != null && strId.length() > 0;
    }

    public String getStringId(){
        // Concatenation turns a null strId into the text "null", so check hasStringId first.
        return "" + strId;
    }

    public void setAsImage(ImageView view){
        if (view == null || imagename == null) return;
        // Any imagename containing "drawable" resolves the resource by itemname, in the package of
        // the view's own id, so the view needs an id.
        if (imagename.contains("drawable")){
            int id = view.getResources().getIdentifier(itemname, "drawable", view.getResources().getResourcePackageName(view.getId()));
            view.setImageDrawable(view.getResources().getDrawable(id));
        }else{
            ImageLoader.getInstance().displayImage("file://" + imagename, view);
        }
    }

    public String getImagePath(Context context){
        // Resource paths pass through unchanged and anything else is treated as a file path;
        // context is not used.
        if (imagename == null) return null;
        if (imagename.startsWith("drawable://"))
            return imagename;
        else
            return "file://" + imagename;
    }

    /**
     * ITEMINFO always comes first, and RESCALC is added last and only when a crafting recipe
     * exists.
     */
    public ArrayList<String> getTypes(Context context){
        ArrayList<String> types = new ArrayList<String>();
        types.add("ITEMINFO");
        boolean hasRecipe = false;
        if (getRecipeAmount() > 0) {
            hasRecipe = true;
            types.add("CRAFTING");
        }
        if (smeltingitem != null){
            types.add("SMELTING");
        }
        if (getBrewingAmount() > 0){
            types.add("BREWING");
        }
        if (UsedInService.getInstance(context).hasUsedIn(itemname)){
            types.add("USEDIN");
        }

        if (hasRecipe){
            types.add("RESCALC");
        }
        return types;
    }

    public Drawable getImageDrawable(Context context){
        Drawable d;
        if (imagename != null){
            if (imagename.contains("drawable")){
                //drawables use resource ids
                int id = context.getResources().getIdentifier(itemname, "drawable", context.getPackageName());
                d = context.getResources().getDrawable(id);
            }else{
                //bitmap
                Bitmap b = BitmapFactory.decodeFile(imagename);
                d = new BitmapDrawable(context.getResources(), b);
            }
        }else{
            //Unknown drawable, fallback
            d = context.getResources().getDrawable(2130837507);
        }
        return d;
    }

    /**
     * Out-of-range indexes give an empty array. Otherwise it skips past craftingindex div entries,
     * copies that part with null entries turned into "non", and pads to nine. For recipe [a, b,
     * div, c] and index 1, the result is c followed by eight "non". Each part must hold at most
     * nine entries, or the copy runs past the array.
     */
    public String[] getRecipe(int craftingindex){
        if (craftingindex >= getRecipeAmount() || craftingindex < 0)
             return new String[]{};
        String[] newString = new String[9];
        int totalsize = 0;
        int curRecipe = 0;
        for(int i = 0; i < recipe.length; i++){
            if (recipe[i] != null && recipe[i].equalsIgnoreCase("div")){
                curRecipe++;
            }else{
                if (curRecipe == craftingindex){
                    if (recipe[i] != null){
                        newString[totalsize] = recipe[i];
                    }else{
                        newString[totalsize] = "non";
                    }
                    totalsize++;
                }else if (curRecipe > craftingindex) break;
            }

        }
        while (totalsize < 9){
            newString[totalsize] = "non";
            totalsize++;
        }
        return newString;
    }



    public int getId(){
        int id = 0;
        try {
            // An id such as 35:14 gives 35. A parse failure or a null id is logged and yields 0.
            id = Integer.parseInt(this.id.split(":")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public int getData(){
        int data = 0;
        try{
            // Takes the part after the colon, so 35:14 gives 14. An id without a colon throws
            // inside the try and yields 0.
            data = Integer.parseInt(id.split(":")[1]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Counts one recipe plus one per div entry. A null or empty array gives 0, and null entries
     * are skipped.
     */
    public int getRecipeAmount(){
        int amount = 0;
        if (this.recipe != null && recipe.length > 0) {
            amount = 1;
            for (int i = 0; i < recipe.length; i++) {
                if (recipe[i] != null && recipe[i].equalsIgnoreCase("div")) {
                    amount++;
                }
            }
        }
        return amount;
    }

    /**
     * Falls back to 1 and logs when the index is out of range or no amount was stored for it.
     */
    public int getCraftingAmount(int craftingIndex){
        int amount = 1;
        if (craftingIndex < getRecipeAmount() && craftingIndex >= 0
                && recipeAmounts != null && recipeAmounts.length > craftingIndex)
            amount = recipeAmounts[craftingIndex];
        else
            Utils.log("didn't get crafting amount");
        return amount;
    }

    /**
     * Counted like getRecipeAmount, except every entry must be non-null or the loop throws.
     */
    public int getBrewingAmount(){
        int amount = 0;
        if (this.brewing != null && brewing.length > 0){
            amount = 1;
            for (String string : brewing){
                if (string.equalsIgnoreCase("div")){
                    amount++;
                }
            }
        }
        return amount;
    }

    /**
     * Reads entry index * 3, so index 1 reads entry 3. Out-of-range indexes give the string
     * "error".
     */
    public String getBrewingTop(int index){
        if (index >= getBrewingAmount() || index < 0)
            return "error";
        else
            return brewing[(index * 3) + 0];
    }

    /**
     * Reads the entry right after getBrewingTop's, at index * 3 + 1.
     */
    public String getBrewingBottom(int index){
        if (index >= getBrewingAmount() || index < 0)
            return "error";
        else
            return brewing[(index * 3) + 1];
    }

}
