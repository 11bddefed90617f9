/*
 * Groups the title text, value text and progress loader of one result row in public fields that
 * the constructor sets.
 */
package unnamed;

import android.widget.TextView;

import net.steamcrafted.craftable2.app.views.CircleLoader;

public class ResultViewHolder {
    public TextView titleView;
    public TextView valueView;
    public CircleLoader progressLoader;
    public ResultViewHolder(TextView titleView, TextView valueView, CircleLoader progressLoader){
        this.titleView = titleView;
        this.valueView = valueView;
        this.progressLoader = progressLoader;
    }
}
