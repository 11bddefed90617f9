/*
 * Lists every brewing recipe of the current block as one inflated row per recipe, inside a scroll
 * view wired up by the base class. For each row, setupBrewingRow fills the ingredient slot and the
 * three result slots with images, long-click names and click listeners. addBrewingChain then adds
 * a strip showing the ingredients that lead up to that recipe. Both helpers look blocks up by name
 * through getJson, and a name that resolves to nothing leaves its slot without an image.
 */
package net.steamcrafted.craftable2.app.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import java.util.ArrayList;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;

import unnamed.BrewingResultClickListener;
import unnamed.BrewingIngredientClickListener;

/**
 * The BrewingInfoFragment
 * <p/>
 * Shows the brewing recipes of a block.
 */
public class BrewingInfoFragment extends BaseInfoFragment
{

    /**
     * The block being shown, looked up again each time the view is created; both row helpers read
     * its brewing lists.
     */
    private BlockHolder block;



    /**
     * Creates a new instance of this fragment
     * @return a new instance of this fragment
     */
    public static BrewingInfoFragment newInstance(int itemid, String blockName) {
        BrewingInfoFragment fragment = new BrewingInfoFragment();
        fragment.setArguments(createArgs(itemid, blockName) );

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_brewing_info, container, false);
        addBrewingViews(view);
        setScrollView((ObservableScrollView) view.findViewById(R.id.scrollview));
        return view;
    }

    private void addBrewingViews(View view){
        block = getJson().getItem(getBlockname());
        // With no block or no brewing recipes, the container is left empty.
        if (block != null && block.getBrewingAmount() > 0){
            LinearLayout base = (LinearLayout) view.findViewById(R.id.brewingbasecontainer);
            View temp;
            for (int i = 0; i<block.getBrewingAmount();i++){
                // Each row is inflated with no parent and is added to the base container only
                // after both helpers have filled it.
                temp = LayoutInflater.from(getContext()).inflate(R.layout.content_brewing, null, false);
                setupBrewingRow(i, temp);
                addBrewingChain(i, temp);
                base.addView(temp);
            }
        }
    }


    /**
     * Builds the ingredient chain for one recipe. It starts with the recipe's top ingredient, then
     * keeps following the bottom block's first brewing recipe, taking its top each time, until a
     * bottom block is missing or has no brewing recipes. Images are collected in that order and
     * added in reverse, so the earliest step appears first. Example: the recipe has top T0 and
     * bottom B0, B0's first recipe has top T1 and bottom B1, and B1 has none; the list is [T0, T1]
     * and the strip shows T1 then T0.
     */
    private void addBrewingChain(int requestNumber, View enclosure){
        String bottomname = block.getBrewingBottom(requestNumber);
        String topName = block.getBrewingTop(requestNumber);
        LinearLayout insensitiveContainer = (LinearLayout) enclosure.findViewById(R.id.potion_insensitive_container);
        View toTemp = LayoutInflater.from(getContext()).inflate(R.layout.item_imageonly, null, false);
        ImageView view = (ImageView) toTemp.findViewById(R.id.imageview);
        BlockHolder bottomBlock = getJson().getItem(bottomname);
        BlockHolder topBlock = getJson().getItem(topName);
        if (topBlock!=null)
            topBlock.setAsImage(view);
        // Clears whatever the layout placed in the strip before the chain is added.
        insensitiveContainer.removeAllViews();
        ArrayList<View> container = new ArrayList<>();
        ((FrameLayout)toTemp).removeViewAt(1); // Remove the second child of the first item
        container.add(toTemp);
        while (bottomBlock != null && bottomBlock.getBrewingAmount()>0){
            View temp;
            bottomname = bottomBlock.getBrewingBottom(0);
            topName = bottomBlock.getBrewingTop(0);
            temp = LayoutInflater.from(getContext()).inflate(R.layout.item_imageonly, null, false);
            view = (ImageView) temp.findViewById(R.id.imageview);

            bottomBlock = getJson().getItem(bottomname);
            topBlock = getJson().getItem(topName);
            // A top name that resolves to nothing still adds its slot, just without an image.
            if (topBlock!=null)
                topBlock.setAsImage(view);
            container.add(temp);
        }
        for (int i=container.size()-1;i>=0;i--){
            insensitiveContainer.addView(container.get(i));
        }
        insensitiveContainer.setVisibility(View.VISIBLE);//We only want 1 container
    }

    private void setupBrewingRow(int requestNumber,View enclosure){
        BlockHolder topBlock = getJson().getItem(block.getBrewingTop(requestNumber));
        BlockHolder bottomBlock =  getJson().getItem(block.getBrewingBottom(requestNumber));
        // If either block of the recipe cannot be found, the row stays as inflated, with no images
        // or listeners.
        if (topBlock == null || bottomBlock == null)
            return;

        //setButtons
        ImageView ingredient = (ImageView) enclosure.findViewById(R.id.itemrecipe2);
        ImageView result1 = (ImageView) enclosure.findViewById(R.id.itemresult1);
        ImageView result2 = (ImageView) enclosure.findViewById(R.id.itemresult2);
        ImageView result3 = (ImageView) enclosure.findViewById(R.id.itemresult3);
        // Names pair with views by position: the three result slots get the bottom block's name
        // and the ingredient slot gets the top block's name.
        Utils.setLongClickListeners(new View[]{result1, result2, result3, ingredient} ,new String[] {bottomBlock.itemname,bottomBlock.itemname,bottomBlock.itemname,topBlock.itemname}, getContext());
        //setImages
        topBlock.setAsImage(ingredient);
        bottomBlock.setAsImage(result1);
        bottomBlock.setAsImage(result2);
        bottomBlock.setAsImage(result3);
        // One listener is shared by the three result slots, since they all show the same bottom
        // block.
        View.OnClickListener clicklistener = new BrewingResultClickListener(this,bottomBlock);
        ingredient.setOnClickListener(new BrewingIngredientClickListener(this,topBlock));
        result1.setOnClickListener(clicklistener);
        result2.setOnClickListener(clicklistener);
        result3.setOnClickListener(clicklistener);
    }

}
