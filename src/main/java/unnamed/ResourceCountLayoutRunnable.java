/*
 * When run, stores the given view's height as the fragment's extra height, resets the breakdown
 * height, then installs list scroll callbacks that repeat these steps on every scroll.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.frags.ResourceCountInfoFragment;

public class ResourceCountLayoutRunnable implements Runnable {

    final ResourceCountInfoFragment fragment;
    final View view;

    public ResourceCountLayoutRunnable(ResourceCountInfoFragment fragment, View view){
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        ResourceCountInfoFragment.setExtraHeight(fragment, view.getHeight());
        ResourceCountInfoFragment.resetBreakdownHeightOf(fragment);
        // The callbacks keep this runnable so they can reach the same fragment and measured view.
        ResourceCountInfoFragment.getListView(fragment).setScrollViewCallbacks(new ResourceCountScrollCallbacks(this));
    }
}
