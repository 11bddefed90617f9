/*
 * Shows the used-in map for the fragment's current block name in the view stored on its listener.
 */
package unnamed;

import net.steamcrafted.craftable2.app.frags.UsedinInfoFragment;

class UsedinMapRunnable implements Runnable {

    final UsedinMapListener listener;

    UsedinMapRunnable(UsedinMapListener usedinMapListener) {
        this.listener = usedinMapListener;
    }

    @Override
    public void run() {
        UsedinInfoFragment.showUsedInMap(listener.fragment, listener.view, listener.fragment.getBlockname());
    }
}
