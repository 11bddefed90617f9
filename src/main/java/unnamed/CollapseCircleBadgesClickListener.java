/*
 * Forwards any click to MainActivity.collapseCircleBadges for the activity it was built with.
 */
package unnamed;

public class CollapseCircleBadgesClickListener implements android.view.View.OnClickListener {
/**
 * The activity whose badges are collapsed; the clicked view is ignored.
 */
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public CollapseCircleBadgesClickListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View v) {
    // Any click collapses the circle badges on the activity.
    net.steamcrafted.craftable2.app.act.MainActivity.collapseCircleBadges(activity);
}
}
