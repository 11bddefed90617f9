/*
 * Click listener that hands the clicked view itself to the mod activity's changeItemIcon, so the
 * activity knows which view was tapped.
 */
package unnamed;

public class ChangeIconClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.ModActivity activity;

public ChangeIconClickListener(final net.steamcrafted.craftable2.app.act.ModActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View view) {
    activity.changeItemIcon(view);
}
}
