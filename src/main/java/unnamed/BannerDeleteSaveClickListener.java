package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.banner.BannerFragMain;

public class BannerDeleteSaveClickListener implements View.OnClickListener {
    final BannerFragMain fragment;
    final String name;
    final MaterialDialog dialog;

    public BannerDeleteSaveClickListener(BannerFragMain fragment, String name, MaterialDialog dialog){
        this.fragment = fragment;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Deletes the save of the given name first, so the list rebuilt below no longer has it;
        // the clicked view is then hidden.
        BannerFragMain.deleteSave(fragment, name);
        v.setVisibility(View.GONE);

        ListView list = (ListView) dialog.getCustomView().findViewById(R.id.savesList);
        // A fresh adapter replaces the old one, so savesList shows the names as read after the
        // delete.
        list.setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1, BannerFragMain.listSaveNames(fragment)));
        list.invalidateViews();
        list.invalidate();
    }
}
