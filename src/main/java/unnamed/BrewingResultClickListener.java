/*
 * Opens the item page of a brewing block when it is tapped, by passing the holder's item name to
 * the fragment's controller.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.frags.BrewingInfoFragment;

public class BrewingResultClickListener implements View.OnClickListener {
    final BrewingInfoFragment fragment;
    final BlockHolder holder;

    public BrewingResultClickListener(BrewingInfoFragment fragment, BlockHolder holder){
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The item name is passed on as is, with no null check.
        fragment.getController().showBlock(holder.itemname);
    }
}
