package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import net.steamcrafted.craftable2.app.banner.RecipeAdapter;

/**
 * On a long press, shows the stored text as a short toast when non-empty; returning true consumes
 * the press either way, so an empty text just swallows it.
 */
public class RecipeNameLongClickListener implements View.OnLongClickListener {
    final RecipeAdapter adapter;
    final String text;
    final ViewGroup container;

    public RecipeNameLongClickListener(RecipeAdapter adapter, String text, ViewGroup container){
        this.adapter = adapter;
        this.text = text;
        this.container = container;
    }

    @Override
    public boolean onLongClick(View v) {
        if(text.length() > 0) {
            Toast.makeText(container.getContext(), text, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
