/*
 * Moves the header and overlay to minus the current page's stored scroll offset, packaged as a
 * Runnable so the caller can run it later.
 */
package unnamed;

import com.nineoldandroids.view.ViewHelper;

import net.steamcrafted.craftable2.app.frags.MainInfoFragment;

public class MainInfoTranslateRunnable implements Runnable {

    final MainInfoFragment fragment;

    public MainInfoTranslateRunnable(MainInfoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        // Translate header and overlay to the current page's offset
        int translate = -MainInfoFragment.getScrollOffsets(fragment)[MainInfoFragment.getCurrentIndex(fragment)];
        // Example: a stored offset of 150 moves both views up by 150 pixels.
        ViewHelper.setTranslationY(MainInfoFragment.getHeader(fragment), translate);
        ViewHelper.setTranslationY(MainInfoFragment.getOverlayView(fragment), translate);
    }
}
