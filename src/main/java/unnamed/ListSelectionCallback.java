/*
 * Maps the first three rows of a list dialog to three menu actions of the main activity, calling
 * handleMenuItem with a fixed menu id per row.
 */
package unnamed;

public class ListSelectionCallback implements com.afollestad.materialdialogs.MaterialDialog.ListCallback {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public ListSelectionCallback(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onSelection(final com.afollestad.materialdialogs.MaterialDialog dialog, final android.view.View itemView, final int which, final CharSequence text) {
    // Rows past index 2 match no check and do nothing; each index matches at most one.
    if(which == 0) {
        net.steamcrafted.craftable2.app.act.MainActivity.handleMenuItem(activity, 2131625761);
    }
    if(which == 1) {
        net.steamcrafted.craftable2.app.act.MainActivity.handleMenuItem(activity, 2131625762);
    }
    if(which == 2) {
        net.steamcrafted.craftable2.app.act.MainActivity.handleMenuItem(activity, 2131625763);
    }
}
}
