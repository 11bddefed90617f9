package unnamed;

/**
 * A click on any view switches the activity to fragment mode.
 */
public class FragmentModeClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public FragmentModeClickListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View v) {
    net.steamcrafted.craftable2.app.act.MainActivity.applyViewState(activity, net.steamcrafted.craftable2.app.act.MainActivity.VIEWSTATE_FRAGMENT);
}
}
