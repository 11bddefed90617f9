/*
 * Click listener bound to a used-in fragment; its onClick body is empty, so clicks are received
 * and nothing happens.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.frags.UsedinInfoFragment;

public class UsedinClickListener implements View.OnClickListener {

    final UsedinInfoFragment fragment;

    public UsedinClickListener(UsedinInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
