/*
 * Handles the search action view: on expand it clears any category filter, resets the title to the
 * default, reapplies fragment view state if the fragment is shown, and puts back the last
 * non-empty query; on collapse it only logs.
 */
package unnamed;

public class SearchActionExpandListener implements android.support.v4.view.MenuItemCompat.OnActionExpandListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public SearchActionExpandListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public boolean onMenuItemActionExpand(final android.view.MenuItem item) {
    // Without an item adapter none of these steps run, but the expand is still allowed.
    if(net.steamcrafted.craftable2.app.act.MainActivity.getItemAdapter(activity) != null) {
        net.steamcrafted.craftable2.app.act.MainActivity.getItemAdapter(activity).categoryFilter(null);
        // Both the static title field and the displayed title are set, so the stored title matches
        // what is shown.
        net.steamcrafted.craftable2.app.act.MainActivity.mTitle = activity.getDefaultTitle();
        net.steamcrafted.craftable2.app.act.MainActivity.setTitleHtml(activity, activity.getDefaultTitle().toString());
        if(net.steamcrafted.craftable2.app.act.MainActivity.mFragmentVisible) {
            net.steamcrafted.craftable2.app.act.MainActivity.applyViewState(activity, net.steamcrafted.craftable2.app.act.MainActivity.VIEWSTATE_FRAGMENT);
        }

        if(net.steamcrafted.craftable2.app.act.MainActivity.getLastSearchQuery(activity).length() > 0) {
            android.view.View view = android.support.v4.view.MenuItemCompat.getActionView(item);
            if(view != null) {
                // Posted, since expanding empties the field after this listener returns.
                view.post(new SearchQueryRestoreRunnable((android.support.v7.widget.SearchView)view, net.steamcrafted.craftable2.app.act.MainActivity.getLastSearchQuery(activity)));
            }
        }
    }
    // Returning true lets the action view expand; false would keep it collapsed.
    return true;
}

@Override
public boolean onMenuItemActionCollapse(final android.view.MenuItem item) {
    android.util.Log.d("MAIN", "collapse " + net.steamcrafted.craftable2.app.act.MainActivity.getLastSearchQuery(activity));
    return true;
}
}
