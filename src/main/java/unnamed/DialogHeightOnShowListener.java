/*
 * When the dialog shows, sizes the list view to half the screen height left after the stored
 * view's measured height.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import net.steamcrafted.craftable2.app.banner.BannerFragMain;

public class DialogHeightOnShowListener implements DialogInterface.OnShowListener {
    final BannerFragMain fragment;
    final View view;
    final ListView listView;

    public DialogHeightOnShowListener(BannerFragMain fragment, View view, ListView listView){
        this.fragment = fragment;
        this.view = view;
        this.listView = listView;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        int y = view.getMeasuredHeight();
        // E.g. a 1920 px screen and a 400 px view give (1920 - 400) / 2 = 760 px.
        int height = (fragment.getResources().getDisplayMetrics().heightPixels - y) / 2;
        if (listView != null) {
            // The cast requires the list view to sit in a RelativeLayout; a null list view is
            // skipped.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            params.height = height;
            // Set again, so the shown list is laid out anew at that height rather than one row.
            listView.setLayoutParams(params);
        }
    }
}
