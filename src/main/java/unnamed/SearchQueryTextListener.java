/*
 * Filters the main list live as search text changes and on submit, remembering the last text it
 * filtered on and, where allowed, storing the query on the activity for later restore.
 */
package unnamed;

public class SearchQueryTextListener implements android.support.v7.widget.SearchView.OnQueryTextListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final android.view.MenuItem item;
private String lastQuery;
/**
 * Starts true; the first change event clears it, and nothing sets it again.
 */
private boolean skipChange;

public SearchQueryTextListener(final net.steamcrafted.craftable2.app.act.MainActivity activity, final android.view.MenuItem item) {
    this.activity = activity;
    this.item = item;
    lastQuery = "";
    skipChange = true;
}

@Override
public boolean onQueryTextSubmit(final String query) {
    // Collapses the action view first, then filters with the submitted text and stores it as the
    // last query.
    android.support.v4.view.MenuItemCompat.collapseActionView(item);
    net.steamcrafted.craftable2.app.act.MainActivity.filterBySearch(activity, query);
    net.steamcrafted.craftable2.app.act.MainActivity.setLastSearchQuery(activity, query);
    return true;
}

@Override
public boolean onQueryTextChange(String s) {
    boolean isActive = false;
    // Runs on every change, including the ignored first one and repeats of the last query.
    if(net.steamcrafted.craftable2.app.act.MainActivity.mFragmentVisible) {
        net.steamcrafted.craftable2.app.act.MainActivity.applyViewState(activity, net.steamcrafted.craftable2.app.act.MainActivity.VIEWSTATE_FRAGMENT);
    }
    net.steamcrafted.craftable2.app.Utils.log(s);
    // the first change event is ignored
    if(!skipChange && s.length() >= 0 && !s.equals(lastQuery)) {
        // Repeating the same text returns false without filtering: after "a" is filtered, a second
        // "a" is skipped, and an empty text is skipped until some other query has been seen.
        lastQuery = s;
        net.steamcrafted.craftable2.app.act.MainActivity.filterBySearch(activity, s);
        // A non-empty query is stored only while the fragment is hidden (collapsing empties the field).
        if(!net.steamcrafted.craftable2.app.act.MainActivity.mFragmentVisible && s.length() > 0) {
            net.steamcrafted.craftable2.app.act.MainActivity.setLastSearchQuery(activity, s);
        }

        net.steamcrafted.craftable2.app.Utils.log("querst " + net.steamcrafted.craftable2.app.act.MainActivity.getLastSearchQuery(activity));
        isActive = true;
    } else if(skipChange) {
        skipChange = false;
    }
    return isActive;
}
}
