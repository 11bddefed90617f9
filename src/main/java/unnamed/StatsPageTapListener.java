/*
 * Switches the item stats pager to a fixed page on a tap, by passing the page index given at
 * construction to the fragment's controller.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.frags.ItemStatsInfoFragment;

public class StatsPageTapListener implements View.OnClickListener {

    final ItemStatsInfoFragment fragment;
    final int page;

    public StatsPageTapListener(ItemStatsInfoFragment fragment, int page)
    {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        fragment.getController().onPagerChanged(page);
    }
}
