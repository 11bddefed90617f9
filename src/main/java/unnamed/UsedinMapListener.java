/*
 * When the used-in map is ready, posts a UsedinMapRunnable to the view, so the map is shown on
 * that view's UI thread whichever thread built it.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.frags.UsedinInfoFragment;

public class UsedinMapListener implements UsedinInfoFragment.OnUsedinMapGenerated {

    final View view;
    final UsedinInfoFragment fragment;

    public UsedinMapListener(UsedinInfoFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGenerated() {

        view.post(new UsedinMapRunnable(this));
    }
}
