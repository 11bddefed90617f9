/*
 * When run, calls the stored listener's onClick with the stored view, so a click can be performed
 * later from wherever the runnable is posted.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.enchanting.EnchantingCardAdapter;

public class DeferredClickRunnable implements Runnable {
    final EnchantingCardAdapter adapter;
    final View.OnClickListener listener;
    final View view;

    public DeferredClickRunnable(EnchantingCardAdapter adapter, View.OnClickListener listener, View view){
        this.adapter = adapter;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.onClick(view);
    }
}
