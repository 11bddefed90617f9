/*
 * Shows a badge's popup text as a toast when the badge is long-pressed, passing the adapter, the
 * pressed view's context and the badge's text to a static adapter helper.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.frags.CircleBadgeAdapter;
import net.steamcrafted.craftable2.app.frags.CircleBadgePojo;

public class BadgeLongClickListener implements View.OnLongClickListener {

    final CircleBadgeAdapter adapter;
    final CircleBadgePojo pojo;

    public BadgeLongClickListener(CircleBadgeAdapter adapter, CircleBadgePojo pojo)
    {
        this.adapter = adapter;
        this.pojo = pojo;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no ordinary click follows it.
        CircleBadgeAdapter.showToast(adapter, v.getContext(), pojo.popupText);
        return true;
    }
}
