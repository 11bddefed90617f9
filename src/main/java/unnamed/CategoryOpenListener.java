/*
 * Click listener that opens the custom category with the stored name, then collapses the circle
 * badges.
 */
package unnamed;

import android.view.View;

import net.steamcrafted.craftable2.app.act.MainActivity;

public class CategoryOpenListener implements View.OnClickListener {

    final MainActivity activity;
    final CharSequence name;

    public CategoryOpenListener(MainActivity activity, CharSequence name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        // toString runs at click time, so the text current at that moment is used.
        activity.showCustomCategory(name.toString());
        MainActivity.collapseCircleBadges(activity);
    }
}
