/*
 * Click listener that forwards each click to MainActivity.showOverflowMenu, passing the activity
 * given at construction and the clicked view.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.act.MainActivity;

public class ActivityViewClickListener implements View.OnClickListener{
    final MainActivity activity;

    public ActivityViewClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showOverflowMenu(activity, v);
    }
}
