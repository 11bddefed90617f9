/*
 * On the keyboard's Go action, re-applies the stored block name to the view and starts a new count
 * task; every other action is ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import net.steamcrafted.craftable2.app.frags.ResourceCountInfoFragment;

public class TextEditorActionListener implements TextView.OnEditorActionListener {

    final String text;
    final View view;

    final ResourceCountInfoFragment fragment;

    public TextEditorActionListener(ResourceCountInfoFragment fragment, View view, String blockname) {
        this.fragment = fragment;
        this.view = view;
        this.text = blockname;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            fragment.setText(view, text);
            ResourceCountInfoFragment.startCountTaskOf(fragment, view, text);
        }
        // Returns false even after handling Go, so the event is not marked consumed and the
        // default action handling still runs.
        return false;
    }
}
