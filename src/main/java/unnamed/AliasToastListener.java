/*
 * Long-click listener that shows a short toast with the alias TranslationService returns for
 * names[index], where both the array and the index are fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import net.steamcrafted.craftable2.app.service.TranslationService;

public final class AliasToastListener implements View.OnLongClickListener{

    final Context context;
    final String[] names;
    final int index;

    public AliasToastListener(Context context, String[] names, int index){
        this.context = context;
        this.names = names;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View v) {
        // index must lie within names, or this throws when the user long-presses.
        Toast.makeText(context, TranslationService.getInstance(context).getAlias(names[index]), Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press.
        return true;
    }
}
