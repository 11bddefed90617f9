/*
 * On a tap in the saves list, loads the save whose name sits at the tapped position, then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.banner.BannerFragMain;

public class BannerSelectDismissListener implements AdapterView.OnItemClickListener{
    final BannerFragMain fragment;
    final MaterialDialog dialog;

    public BannerSelectDismissListener(BannerFragMain fragment, MaterialDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The names are reread on each tap, and position must index them in the order the list
        // shows.
        BannerFragMain.loadSave(fragment, BannerFragMain.listSaveNames(fragment)[position]);
        dialog.dismiss();
    }
}
