/*
 * A ViewPager that refuses large scroll jumps unless they come from setCurrentItem.
 * onScrollChanged records the latest scroll position; scrollBy and scrollTo only pass moves below
 * half the page width while scrollAllowed is false. setCurrentItem turns scrollAllowed on before
 * switching pages and posts a PagerScrollResetRunnable 500 ms later, and the static
 * setScrollAllowed lets that runnable or any caller set the flag.
 */
package net.steamcrafted.craftable2.app.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import unnamed.PagerScrollResetRunnable;

public class CustomScrollViewPager extends ViewPager {

    private int scrollX = 0;
    private int scrollY = 0;
    private boolean scrollAllowed = false;

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Keeps the latest scroll position for the distance check in scrollTo.
        this.scrollX = l;
        this.scrollY = t;
    }

    @Override
    public void scrollBy(int x, int y) {
        if (scrollAllowed || x < getWidth() / 2) super.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Compares the target with the last recorded position: on a 1080 px page, a jump from 0 to
        // 1080 is refused, while a move to 500 passes.
        if (scrollAllowed || Math.abs(x - scrollX) < getWidth() / 2) super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        // Every page change without an explicit flag is non-smooth.
        setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        scrollAllowed = true;
        super.setCurrentItem(item, smoothScroll);
        // The flag stays on for 500 ms so the page switch's own scrolling is not refused.
        postDelayed(new PagerScrollResetRunnable(this), 500);
    }

    public static boolean setScrollAllowed(CustomScrollViewPager pager, boolean bool) {
        pager.scrollAllowed = bool;
        return bool;
    }
}
