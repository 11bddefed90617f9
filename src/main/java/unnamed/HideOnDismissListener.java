/*
 * Popup dismiss listener that sets one view to GONE when the popup closes, so the view stops
 * taking up layout space.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import net.steamcrafted.craftable2.app.act.MainActivity;

public class HideOnDismissListener implements PopupWindow.OnDismissListener {
    final MainActivity activity;
    final View view;

    public HideOnDismissListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.setVisibility(View.GONE);
    }
}
