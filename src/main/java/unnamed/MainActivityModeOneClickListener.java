package unnamed;

/**
 * A click on any view switches the activity to view state 1.
 */
public class MainActivityModeOneClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public MainActivityModeOneClickListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View v) {
    net.steamcrafted.craftable2.app.act.MainActivity.applyViewState(activity, 1);
}
}
