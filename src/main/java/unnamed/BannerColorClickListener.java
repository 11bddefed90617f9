/*
 * Handles a tap in the banner color grid. The tapped color becomes the pattern adapter's color and
 * the grid's background. Its index becomes the fragment's selectedIndex, which
 * BannerGridClickListener later copies into each new layer's base.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.steamcrafted.craftable2.app.banner.BannerFragMain;

public class BannerColorClickListener implements AdapterView.OnItemClickListener{
    final BannerFragMain fragment;

    public BannerColorClickListener(BannerFragMain fragment){
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BannerFragMain.getPatternAdapter(fragment).setColor(fragment.getResources().getColor(BannerFragMain.getColorAdapter(fragment).getBackgroundId(position)));
        BannerFragMain.getColorGrid(fragment).setBackgroundColor(fragment.getResources().getColor(BannerFragMain.getColorAdapter(fragment).getBackgroundId(position)));
        // colorIndexOrder maps a grid position to a color index, so the stored value can differ
        // from position.
        fragment.selectedIndex = BannerFragMain.colorIndexOrder(fragment)[position];
    }
}
