/*
 * Positive-button handler of the banner save dialog: reads the name_input field from the stored
 * view and saves the current banner under that text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.banner.BannerFragMain;

public class NameInputCallback extends MaterialDialog.ButtonCallback {
    final BannerFragMain fragment;
    final View view;

    public NameInputCallback(BannerFragMain fragment, View view){
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        EditText text = (EditText) view.findViewById(R.id.name_input);

        // Only a non-empty name reaches saveBanner; an empty field shows a toast instead.
        // super.onPositive runs in both cases.
        if(text.getText() != null && text.getText().toString().length() > 0){
            // Any non-empty text is accepted, so a name of only spaces is saved as typed.
            BannerFragMain.saveBanner(fragment, text.getText().toString());
        }else{
            Toast.makeText(fragment.getContext(), "Your name is invalid", Toast.LENGTH_SHORT).show();
        }

        super.onPositive(dialog);
    }
}
