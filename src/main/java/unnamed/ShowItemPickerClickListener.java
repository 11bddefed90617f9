/*
 * Click listener holding one ModActivity; handleImageClick gets both that activity and the clicked
 * view, so one instance can serve several views.
 */
package unnamed;

public class ShowItemPickerClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.ModActivity activity;

public ShowItemPickerClickListener(final net.steamcrafted.craftable2.app.act.ModActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View v) {
    // Forwards every click, with its view, to ModActivity.handleImageClick.
    net.steamcrafted.craftable2.app.act.ModActivity.handleImageClick(activity, v);
}
}
