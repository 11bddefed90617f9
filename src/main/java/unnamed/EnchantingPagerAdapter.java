/*
 * Supplies the two pages of the enchanting screen from a holder: the main fragment first, then the
 * calculation fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import net.steamcrafted.craftable2.app.enchanting.EnchantingFragHolder;

public class EnchantingPagerAdapter extends  FragmentStatePagerAdapter {
    final EnchantingFragHolder holder;
    public EnchantingPagerAdapter(EnchantingFragHolder holder, FragmentManager fm) {
        super(fm);
        this.holder = holder;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the main fragment and 1 the calculation fragment, and any other
        // position falls back to the main one; getCount of 2 limits the pager to 0 and 1.
        switch (position){
            case 0: return holder.getMainFrag();
            case 1: return holder.getCalcFrag();
            default: return holder.getMainFrag();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
