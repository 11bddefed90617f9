package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.frags.BrewingInfoFragment;

/**
 * Same behaviour as BrewingResultClickListener: opens the block's item page, with no null check.
 */
public class BrewingIngredientClickListener implements View.OnClickListener {
    final BrewingInfoFragment fragment;
    final BlockHolder holder;

    public BrewingIngredientClickListener(BrewingInfoFragment fragment, BlockHolder holder)
    {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        fragment.getController().showBlock(holder.itemname);
    }
}
