/*
 * Keeps the shared header and overlay of the main info pager in step with page swipes, and clears
 * the stored offsets of distant pages when a page is chosen. The fragment holds one scroll offset
 * per page. During a swipe the header is moved between the offsets of the two visible pages and
 * the fragment's scroll lock is set; at rest or on selection the lock is cleared.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.nineoldandroids.view.ViewHelper;

import net.steamcrafted.craftable2.app.frags.MainInfoFragment;

public class MainInfoPageListener implements ViewPager.OnPageChangeListener {

    final MainInfoFragment fragment;

    public MainInfoPageListener(MainInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Positions past the end of the offsets array are ignored, so the array reads below stay
        // in range.
        if (position < MainInfoFragment.getScrollOffsets(fragment).length) {
            MainInfoFragment.getHeader(fragment).updatePos(positionOffsetPixels, position);
            // At rest (zero pixel offset) or on the last page there is no next offset to blend
            // toward, so the lock is cleared and the header stays where it is.
            if(positionOffsetPixels == 0 || position >= MainInfoFragment.getScrollOffsets(fragment).length - 1){
                MainInfoFragment.setScrollLocked(fragment, false);
                return;
            }
            MainInfoFragment.setScrollLocked(fragment, true);
            // interpolate between the offsets of the two visible pages
            int from = -MainInfoFragment.getScrollOffsets(fragment)[position];
            int to = -MainInfoFragment.getScrollOffsets(fragment)[position + 1];
            // Example: offsets 0 and 200 at 30% of the swipe give from 0, to -200, so y = 0 +
            // (int)(-200 * 0.3) = -60.
            int y = from + (int) ((to - from) * positionOffset);
            ViewHelper.setTranslationY(MainInfoFragment.getHeader(fragment), y);
            ViewHelper.setTranslationY(MainInfoFragment.getOverlayView(fragment), y);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position < MainInfoFragment.getScrollOffsets(fragment).length) {
            MainInfoFragment.setScrollLocked(fragment, false);
            MainInfoFragment.setCurrentIndex(fragment, position);
            MainInfoFragment.updateBackgroundOf(fragment, MainInfoFragment.getCurrentIndex(fragment));
            for (int i = 0; i < MainInfoFragment.getScrollOffsets(fragment).length; i++) {
                // Only the selected page and its direct neighbours keep their offsets; selecting
                // page 2 of 5 sets pages 0 and 4 to zero.
                if (Math.abs(position - i) > 1) {
                    // Reset scroll state
                    MainInfoFragment.getScrollOffsets(fragment)[i] = 0;
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

}
