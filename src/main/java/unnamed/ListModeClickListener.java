package unnamed;

/**
 * A click on any view switches the activity to list mode.
 */
public class ListModeClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public ListModeClickListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View v) {
    net.steamcrafted.craftable2.app.act.MainActivity.applyViewState(activity, net.steamcrafted.craftable2.app.act.MainActivity.VIEWSTATE_LISTMODE);
}
}
