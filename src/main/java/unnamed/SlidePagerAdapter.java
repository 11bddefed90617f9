/*
 * Pager adapter for the help slides that builds each page as a ScreenSlidePageFragment for its
 * position; getCount returns 1, so the pager only ever requests position 0 and shows a single
 * page.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import net.steamcrafted.craftable2.app.help.ScreenSlidePageFragment;
import net.steamcrafted.craftable2.app.help.ScreenSlidePagerActivity;

public class SlidePagerAdapter extends FragmentStatePagerAdapter {
    final ScreenSlidePagerActivity activity;

    public SlidePagerAdapter(ScreenSlidePagerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return ScreenSlidePageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
