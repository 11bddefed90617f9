/*
 * Click listener that calls MainActivity.resetToHome for the main activity, ignoring which view
 * was clicked.
 */
package unnamed;

public class ResetToHomeClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public ResetToHomeClickListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View v) {
    net.steamcrafted.craftable2.app.act.MainActivity.resetToHome(activity);
}
}
