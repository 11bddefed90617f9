package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.dataStructs.EnchantingPojo;
import net.steamcrafted.craftable2.app.enchanting.EnchantingFragMain;

/**
 * Keeps the table level typed into the Get form within 1..30, the levels an enchanting table
 * offers: a level past either end is set to that end and the level warning is shown. An empty
 * field is left alone.
 */
public class LevelTextWatcher implements TextWatcher {

    final EnchantingFragMain main;

    public LevelTextWatcher(EnchantingFragMain main) {
        this.main = main;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int level;
        try {
            level = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Empty, or too long for an int: only the latter is out of range.
            level = s.length() > 0 ? Integer.MAX_VALUE : 1;
        }
        if (level < 1 || level > EnchantingPojo.MAX_TABLE_LEVEL) {
            // Replacing the text calls this again, with a level that is then in range.
            s.replace(0, s.length(), level < 1 ? "1" : String.valueOf(EnchantingPojo.MAX_TABLE_LEVEL));
            if (main.getActivity() != null) {
                Toast.makeText(main.getActivity(), R.string.enchanting_level_warning, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
