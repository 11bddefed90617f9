/*
 * Click listener that closes the settings activity by calling finish, whichever view it is
 * attached to.
 */
package unnamed;

public class FinishClickListener implements android.view.View.OnClickListener {
final net.steamcrafted.craftable2.app.act.UserSettingActivity activity;

public FinishClickListener(final net.steamcrafted.craftable2.app.act.UserSettingActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(final android.view.View v) {
    activity.finish();
}
}
