/*
 * Wraps the resource count fragment's own scroll callbacks. On each scroll it measures the view's
 * height again, resets the breakdown height, moves the breakdown container to follow the list, and
 * only then forwards the event. Touch down and up events pass straight through.
 */
package unnamed;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.nineoldandroids.view.ViewHelper;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.frags.ResourceCountInfoFragment;

class ResourceCountScrollCallbacks implements ObservableScrollViewCallbacks {

    final ResourceCountLayoutRunnable outer;

    ResourceCountScrollCallbacks(ResourceCountLayoutRunnable outer){
        this.outer = outer;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        ResourceCountInfoFragment.setExtraHeight(outer.fragment, outer.view.getHeight());
        Utils.log("scroll callback " + ResourceCountInfoFragment.getExtraHeight(outer.fragment));
        ResourceCountInfoFragment.resetBreakdownHeightOf(outer.fragment);
        // The container sits at the list header height minus 3 dp and moves up one pixel for each
        // pixel scrolled; for example, a 56 px header, 3 dp as 6 px and a scrollY of 20 give 56 -
        // 6 - 20 = 30.
        ViewHelper.setTranslationY(ResourceCountInfoFragment.getBreakdownContainer(outer.fragment), -Utils.dpToPixels(outer.fragment.getContext(), 3) + outer.fragment.getResources().getDimensionPixelSize(R.dimen.list_header_height) - scrollY);
        // Forwarding comes last, so the fragment's own callbacks run after the container has been
        // moved.
        outer.fragment.getScrollViewCallbacks().onScrollChanged(scrollY, firstScroll, dragging);
    }

    @Override
    public void onDownMotionEvent() {
        outer.fragment.getScrollViewCallbacks().onDownMotionEvent();
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        outer.fragment.getScrollViewCallbacks().onUpOrCancelMotionEvent(scrollState);
    }
}
