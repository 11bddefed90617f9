/*
 * Supplies a two-page pager with fragments taken from the holder: position 1 gets the rec fragment
 * and any other position gets the main fragment.
 */
package unnamed;

public class BannerPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
final net.steamcrafted.craftable2.app.banner.BannerFragHolder holder;

public BannerPagerAdapter(final net.steamcrafted.craftable2.app.banner.BannerFragHolder holder, final android.support.v4.app.FragmentManager fm) {
    super(fm);
    this.holder = holder;
}

@Override
public android.support.v4.app.Fragment getItem(final int position) {
    android.support.v4.app.Fragment result;
    if(position == 1) {
        result = holder.getRecFrag();
    }
    else {
        result = holder.getMainFrag();
    }
    return result;
}

@Override
public int getCount() {
    // Fixed at two, so the pager only asks for positions 0 and 1.
    return 2;
}
}
