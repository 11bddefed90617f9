/*
 * Shows every crafting recipe of the current block as a grid inside a scroll view wired by the
 * base class. init looks the block up by name and adds one grid per recipe. addRecipe lays the
 * recipe's nine input names into a 3x3 area, followed by an arrow and the result slot showing the
 * crafted amount. Inputs whose names resolve to a block get a click listener for that block; the
 * rest become empty slots.
 */
package net.steamcrafted.craftable2.app.frags;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;


import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.views.BaseResourceGridView;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import unnamed.CraftingBlockClickListener;

/**
 * The CraftingInfoFragment
 * <p/>
 * Shows the crafting recipes of a block.
 */
public class CraftingInfoFragment extends BaseInfoFragment
{

    /**
     * The block shown by this page, replaced on each init call; addRecipe reads its recipes and
     * relies on it being non-null.
     */
    private BlockHolder block;

    /**
     * Creates a new instance of this fragment
     * @return a new instance of this fragment
     */
    public static  CraftingInfoFragment newInstance(int itemId, String blockName) {
        CraftingInfoFragment fragment = new CraftingInfoFragment();
        fragment.setArguments(createArgs(itemId, blockName) );

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_crafting_info, container, false);
        init(view, getBlockname());
        setScrollView((ObservableScrollView) view.findViewById(R.id.scrollview));
        return view;
    }


    /**
     * Adds grids to the view's recipe container without clearing it first, so a second call on the
     * same view appends another set.
     */
    public void init(View view,String blockname){
        Log.d("CRAFTABLE", "NEW CRAFTING OBJECT CREATED");
        block = getJson().getItem(blockname);

        if (block != null && block.getRecipeAmount() > 0){
            for (int i = 0; i < block.getRecipeAmount(); i++)
                addRecipe(view, i);
        }
    }

    private void addRecipe(View view,int requestNumber){
        BaseResourceGridView gridContainer = (BaseResourceGridView) LayoutInflater.from(getContext()).inflate(R.layout.view_grid3x3, null);
        // Five columns by three rows, indexed img[column][row]. Columns 0 to 2 hold the inputs,
        // column 3 the arrow and column 4 the result.
        // Cells not set below stay null: columns 3 and 4 in rows 0 and 2.
        BaseResourceGridView.BaseResourceGridViewItem[][] img = new BaseResourceGridView.BaseResourceGridViewItem[5][3];
        img[3][1] = new BaseResourceGridView.ImageResourceGridViewItem(getContext(),MaterialDrawableBuilder.with(getContext()).setIcon(MaterialDrawableBuilder.IconValue.ARROW_RIGHT).setColor(Color.WHITE).setSizeDp(1).build());
        // The result slot shows the block itself, with the amount this recipe crafts.
        img[4][1] = new BaseResourceGridView.ItemSlotResourceGridViewItem(getContext()).setItem(block).showAmount(true).setAmount(block.getCraftingAmount(requestNumber));
        BlockHolder tempblock;
        // The recipe must have at least nine entries, read in row order.
        String[] recipe = block.getRecipe(requestNumber);
        for (int i=0;i<9;i++){
            String blockname = recipe[i];

            tempblock = getJson().getItem(blockname);
            if (tempblock!=null){
                // Entry i goes to column i%3 and row i/3, so the recipe is read row by row; for
                // example, entry 5 lands in column 2, row 1.
                img[i%3][i/3] = new BaseResourceGridView.ItemSlotResourceGridViewItem(getContext()).setItem(tempblock)
                        .setOnClickListener(new CraftingBlockClickListener(this, tempblock));
            }else{
                img[i%3][i/3] = new BaseResourceGridView.ItemSlotResourceGridViewItem(getContext());
            }
        }
        gridContainer.setGridItems(img);
        LinearLayout base = ( LinearLayout) view.findViewById(R.id.recipecontainer);
        base.addView(gridContainer);
        base.invalidate();
    }
}
