/*
 * On a long press in the saves list, looks up the save name at that position and hands it, with
 * the stored view and dialog, to bindLoadAction. Returning true consumes the press.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.banner.BannerFragMain;

public class BannerLongClickListener implements AdapterView.OnItemLongClickListener{
    final BannerFragMain fragment;
    final View view;
    final MaterialDialog dialog;

    public BannerLongClickListener(BannerFragMain fragment, View view, MaterialDialog dialog){
        this.fragment = fragment;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("banner", "longclick");
        // this.view is the stored view, not the pressed row; the parameter of the same name
        // shadows the field.
        BannerFragMain.bindLoadAction(fragment, BannerFragMain.listSaveNames(fragment)[position], this.view, dialog);
        return true;
    }
}
