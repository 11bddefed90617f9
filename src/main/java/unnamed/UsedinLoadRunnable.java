/*
 * Fills the shared used-in item names from the fragment's JSON item array, but only when they are
 * null or empty, so an existing list is kept as is.
 */
package unnamed;

import net.steamcrafted.craftable2.app.frags.UsedinInfoFragment;

public class UsedinLoadRunnable implements Runnable {

    final UsedinInfoFragment fragment;

    public UsedinLoadRunnable(UsedinInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (UsedinInfoFragment.getItemNames() == null || UsedinInfoFragment.getItemNames().length == 0) {
            UsedinInfoFragment.setItemNames(fragment.getJson().getItemArray());
        }
    }
}
