/*
 * Opens the item page for a block in a crafting grid when it is tapped, by passing the holder's
 * item name to the fragment's controller.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.frags.CraftingInfoFragment;

public class CraftingBlockClickListener implements View.OnClickListener {

    final CraftingInfoFragment fragment;
    final BlockHolder holder;

    public CraftingBlockClickListener(CraftingInfoFragment fragment, BlockHolder holder)
    {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Slots with no item name do nothing when tapped.
        if(holder.itemname != null)
            fragment.getController().showBlock(holder.itemname);
    }
}
