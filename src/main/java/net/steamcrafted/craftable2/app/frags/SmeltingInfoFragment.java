/*
 * Shows the smelting tab. It looks up the item and, when the item names a smeltingitem that also
 * has an entry, fills a one-row grid with that source item, an arrow image and a coal slot, then
 * registers the scroll view with the base class. Clicking the source slot goes through a
 * SmeltingBlockClickListener bound to this fragment and the source item.
 */
package net.steamcrafted.craftable2.app.frags;

import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.views.BaseResourceGridView;

import unnamed.SmeltingBlockClickListener;

public class SmeltingInfoFragment extends BaseInfoFragment {
  private BlockHolder smeltingBlock;

  //region LifeCycle
  public static SmeltingInfoFragment newInstance(int index, String grid) {
    SmeltingInfoFragment fragment = new SmeltingInfoFragment();
    fragment.setArguments(createArgs(index, grid));
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_smelting, container, false);
    populateSmeltingGrid(root, getBlockname());
    setScrollView((ObservableScrollView) root.findViewById(R.id.SmeltingScrollView));
    return root;
  }

  private void populateSmeltingGrid(View view, String blockName) {
    smeltingBlock = getJson().getItem(blockName);
    // If the item or its source entry is missing, the grid is left without items.
    if(smeltingBlock != null && smeltingBlock.smeltingitem != null) {
      BlockHolder fromItem = getJson().getItem(smeltingBlock.smeltingitem);
      if (fromItem != null) {
        BaseResourceGridView mainGrid = (BaseResourceGridView) view.findViewById(R.id.smeltingGrid);

        // One row of three cells: source item, arrow, fuel.
        BaseResourceGridView.BaseResourceGridViewItem[][] items = new BaseResourceGridView.BaseResourceGridViewItem[1][3];

        items[0][0] = new BaseResourceGridView.ItemSlotResourceGridViewItem(getContext())
                .setItem(fromItem)
                .setOnClickListener(new SmeltingBlockClickListener(this, fromItem));
        items[0][1] = new BaseResourceGridView.ImageResourceGridViewItem(getContext(),
                ResourcesCompat.getDrawable(getResources(), R.drawable.smeltingrecipe_arrow, null), 8);
        // The fuel slot always shows the "coal" entry, whatever the item, and has no click
        // listener.
        items[0][2] = new BaseResourceGridView.ItemSlotResourceGridViewItem(getContext())
                .setItem(getJson().getItem("coal"));

        mainGrid.setGridItems(items);

      }
    }
  }
  //endregion
}
