package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.steamcrafted.craftable2.app.banner.BannerFragMain;

/**
 * Gson type token capturing ArrayList<BannerHolder> for deserializing holder lists.
 */
public class BannerHolderListToken extends TypeToken<ArrayList<BannerFragMain.BannerHolder>> {

    final BannerFragMain fragment;

    public BannerHolderListToken(BannerFragMain fragment){
        this.fragment = fragment;
    }
}
