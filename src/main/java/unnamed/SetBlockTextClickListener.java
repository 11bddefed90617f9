/*
 * On click, puts the fragment's command built for "setblock" into the etxt text view inside the
 * stored view, replacing its text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.banner.BannerFragMain;

public class SetBlockTextClickListener implements View.OnClickListener {
    final BannerFragMain fragment;
    final View view;

    public SetBlockTextClickListener(BannerFragMain fragment, View view){
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final TextView et = (TextView)view.findViewById(R.id.etxt);
        et.setText(BannerFragMain.buildCommand(fragment, "setblock"));
    }
}
