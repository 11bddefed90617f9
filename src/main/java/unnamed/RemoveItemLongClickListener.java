/*
 * Long-click listener that clears an image slot: a tagged view loses its tag, gets a fixed image
 * and shows an "Item removed" toast.
 */
package unnamed;

public class RemoveItemLongClickListener implements android.view.View.OnLongClickListener {
final net.steamcrafted.craftable2.app.act.ModActivity activity;

public RemoveItemLongClickListener(final net.steamcrafted.craftable2.app.act.ModActivity activity) {
    this.activity = activity;
}

@Override
public boolean onLongClick(final android.view.View v) {
    boolean consumed = false;
    if(v.getTag() != null) {
        v.setTag(null);
        ((android.widget.ImageView)v).setImageResource(2130837507);
        android.widget.Toast.makeText(activity.getBaseContext(), "Item removed", android.widget.Toast.LENGTH_SHORT).show();
        consumed = true;
    }
    // Untagged views return false, so the long press is not consumed and other handling can still
    // run.
    return consumed;
}
}
