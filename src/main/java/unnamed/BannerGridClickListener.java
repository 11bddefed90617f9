/*
 * Turns a tap in the banner pattern grid into a new BannerLayer appended to the fragment. The
 * layer takes the pattern adapter's current color, the tapped position and its pattern name, and
 * the fragment's selectedIndex as its base.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.banner.BannerFragMain;
import net.steamcrafted.craftable2.app.banner.BannerLayer;

public class BannerGridClickListener implements AdapterView.OnItemClickListener{
    final BannerFragMain fragment;

    public BannerGridClickListener(BannerFragMain fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Utils.log("banner item grid clicked "+position);

        BannerLayer layer = new BannerLayer();
        layer.color = BannerFragMain.getPatternAdapter(fragment).getColor();
        layer.pos = position;
        // selectedIndex holds whatever the last color tap stored, so the base follows the most
        // recent color choice.
        layer.base = fragment.selectedIndex;
        layer.paternname = BannerFragMain.getPatternAdapter(fragment).getPatternName(fragment.getContext(), position);
        BannerFragMain.appendLayer(fragment, layer);
    }
}
