/*
 * Plain mutable holder with public fields for a row's views, position and item id; selected starts
 * false and itemId starts null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a single list item.
 */
public class ItemViewHolder {
    public View rootView;
    public int position;
    public ImageView iconView;
    public TextView nameView;
    public ImageView badgeView;
    public FrameLayout container;
    boolean selected = false;
    public String itemId = null;
}
