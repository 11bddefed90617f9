/*
 * Handles a row click in a popup list: passes the row's index and label to the main activity as
 * the selected category, then closes the popup.
 */
package unnamed;

public class PopupItemClickListener implements android.widget.AdapterView.OnItemClickListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final String[] items;
final android.widget.PopupWindow popup;

public PopupItemClickListener(final net.steamcrafted.craftable2.app.act.MainActivity activity, final String[] items, final android.widget.PopupWindow popup) {
    this.activity = activity;
    this.items = items;
    this.popup = popup;
}

@Override
public void onItemClick(final android.widget.AdapterView<?> parent, final android.view.View view, final int position, final long id) {
    // The items array needs an entry for every row position, or this lookup throws.
    net.steamcrafted.craftable2.app.act.MainActivity.onCategorySelected(activity, position, items[position]);
    popup.dismiss();
}
}
