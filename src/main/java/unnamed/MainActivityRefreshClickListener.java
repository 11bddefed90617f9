package unnamed;

public class MainActivityRefreshClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public MainActivityRefreshClickListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View v) {
    // A click toggles the circle badges; nothing else is refreshed here.
    net.steamcrafted.craftable2.app.act.MainActivity.toggleCircleBadges(activity);
}
}
