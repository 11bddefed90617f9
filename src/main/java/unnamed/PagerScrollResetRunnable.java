package unnamed;

import net.steamcrafted.craftable2.app.views.CustomScrollViewPager;

/**
 * Ends the short window after setCurrentItem in which the pager may scroll a whole page at once.
 */
public class PagerScrollResetRunnable implements Runnable {

    final CustomScrollViewPager pager;

    public PagerScrollResetRunnable(CustomScrollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        CustomScrollViewPager.setScrollAllowed(pager, false);
    }
}
