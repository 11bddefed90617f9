/*
 * Gson type token for ArrayList<BannerLayer>; subclassing keeps the generic element type at
 * runtime for deserializing layer lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.steamcrafted.craftable2.app.banner.BannerFragMain;
import net.steamcrafted.craftable2.app.banner.BannerLayer;

public class BannerLayerListToken extends TypeToken<ArrayList<BannerLayer>> {
    final BannerFragMain fragment;
    public BannerLayerListToken(BannerFragMain fragment){
        this.fragment = fragment;
    }
}
