/*
 * Click listener that opens the block stored in its holder through the fragment's controller; when
 * the holder's item name is null the click does nothing.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.frags.SmeltingInfoFragment;

public class SmeltingBlockClickListener implements View.OnClickListener {

    final SmeltingInfoFragment fragment;
    final BlockHolder holder;

    public SmeltingBlockClickListener(SmeltingInfoFragment fragment, BlockHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.itemname != null) {
            fragment.getController().showBlock(holder.itemname);
        }
    }
}
