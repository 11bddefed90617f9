/*
 * Click listener holding one MainActivity. It ignores the clicked view, so one instance can sit on
 * any number of views.
 */
package unnamed;

public class ToggleCircleBadgesClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public ToggleCircleBadgesClickListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View v) {
    // A click toggles the circle badges.
    net.steamcrafted.craftable2.app.act.MainActivity.toggleCircleBadges(activity);
}
}
