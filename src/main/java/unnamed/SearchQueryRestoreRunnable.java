package unnamed;

import android.support.v7.widget.SearchView;

/**
 * Puts the last query back into the search field, without submitting it, once the field has
 * expanded.
 */
public class SearchQueryRestoreRunnable implements Runnable {
    final SearchView searchView;
    final String query;

    public SearchQueryRestoreRunnable(SearchView searchView, String query) {
        this.searchView = searchView;
        this.query = query;
    }

    @Override
    public void run() {
        searchView.setQuery(query, false);
    }
}
