/*
 * Click listener that closes the popup window it was built with, whichever view it is attached to.
 */
package unnamed;

public class DismissPopupClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final android.widget.PopupWindow popup;

public DismissPopupClickListener(final net.steamcrafted.craftable2.app.act.MainActivity activity, final android.widget.PopupWindow popup) {
    this.activity = activity;
    this.popup = popup;
}

@Override
public void onClick(final android.view.View view) {
    popup.dismiss();
}
}
