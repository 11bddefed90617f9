/*
 * Keeps the used-in header sized to the list and moving with the scroll, then forwards every
 * scroll event to the fragment's own scroll callbacks. The header height is recomputed only when
 * the row count changes, and its translation follows scrollY on every change.
 */
package unnamed;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.nineoldandroids.view.ViewHelper;

import net.steamcrafted.craftable2.app.frags.UsedinInfoFragment;

public class UsedinScrollListener implements ObservableScrollViewCallbacks {

    final UsedinInfoFragment fragment;
    final int initialHeight;
    final int initialTranslation;
    /**
     * Both start at 0, so the header is first resized once the counted rows differ from zero.
     */
    int lastHeight;
    int lastCount;
    final int extraHeight;

    public UsedinScrollListener(UsedinInfoFragment fragment, int height, int translation, int extra) {
        this.fragment = fragment;
        this.initialHeight = height;
        this.initialTranslation = translation;
        this.extraHeight = extra;
        this.lastCount = 0;
        this.lastHeight = 0;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

        // resize the header whenever the number of list rows changes
        int count = UsedinInfoFragment.getListView(fragment).getAdapter().getCount() - 2;
        if (count != this.lastCount) {
            this.lastCount = count;
            // Rows exclude two adapter entries; height is rows times a dimension resource plus the
            // list's top and bottom padding, e.g. 5 rows at 48 px with 8 px paddings give 5*48+16
            // = 256.
            this.lastHeight = (((this.lastCount) *
                    fragment.getResources().getDimensionPixelSize(2131296347)));
            this.lastHeight += UsedinInfoFragment.getListView(fragment).getPaddingTop() + UsedinInfoFragment.getListView(fragment).getPaddingBottom();

            UsedinInfoFragment.getHeaderView(fragment).getLayoutParams().height = this.lastHeight + this.initialHeight - this.initialTranslation + this.extraHeight;
        }

        // The header starts at initialTranslation and rises one pixel per scrolled pixel, e.g. 200
        // - 50 = 150 at scrollY 50.
        ViewHelper.setTranslationY(UsedinInfoFragment.getHeaderView(fragment), this.initialTranslation - scrollY);

        fragment.getScrollViewCallbacks().onScrollChanged(scrollY, firstScroll, dragging);
    }

    @Override
    public void onDownMotionEvent() {
        fragment.getScrollViewCallbacks().onDownMotionEvent();
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        fragment.getScrollViewCallbacks().onUpOrCancelMotionEvent(scrollState);
    }
}
