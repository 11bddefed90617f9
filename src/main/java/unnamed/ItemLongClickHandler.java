/*
 * Long-click handler for a list of category names that slides an action panel into view. It wires
 * the panel's delete, rename and close buttons to listeners bound to the pressed name. Those
 * listeners read this object's activity and actionPanel, and the delete and close listeners slide
 * the panel back up by its height.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * Handles long clicks on category items.
 */
public class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {

    final MainActivity activity;
    final CharSequence[] names;
    /**
     * One panel is shared by every long press; each press replaces its buttons' listeners.
     */
    final View actionPanel;

    public ItemLongClickHandler(MainActivity activity, CharSequence[] names, View actionPanel) {
        this.activity = activity;
        this.names = names;
        this.actionPanel = actionPanel;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id){
        // The name comes from names rather than the adapter, so the array must follow the row
        // order.
        String name = names[position].toString();

        parent.setSelection(position);
        actionPanel.setVisibility(View.VISIBLE);
        ImageButton removeBtn = (ImageButton) actionPanel.findViewById(R.id.category_delete_btn);
        ImageButton renameBtn = (ImageButton) actionPanel.findViewById(R.id.category_rename_btn);
        ImageButton closeBtn = (ImageButton) actionPanel.findViewById(R.id.category_close_btn);
        // All three icons are rebuilt in white at action-bar size on every long press.
        removeBtn.setImageDrawable(MaterialDrawableBuilder.with(activity.getApplicationContext())
                .setIcon(MaterialDrawableBuilder.IconValue.DELETE)
                .setColor(Color.WHITE)
                .setToActionbarSize().build());
        closeBtn.setImageDrawable(MaterialDrawableBuilder.with(activity.getApplicationContext())
                .setIcon(MaterialDrawableBuilder.IconValue.CLOSE)
                .setColor(Color.WHITE)
                .setToActionbarSize().build());
        renameBtn.setImageDrawable(MaterialDrawableBuilder.with(activity.getApplicationContext())
                .setIcon(MaterialDrawableBuilder.IconValue.PENCIL)
                .setColor(Color.WHITE)
                .setToActionbarSize().build());

        // The panel is placed its own height down and then animated to translationY 0 over 500 ms,
        // so it slides into place. If it has not been laid out, getHeight is 0 and it simply
        // appears.
        ViewHelper.setTranslationY(actionPanel, actionPanel.getHeight());
        ViewPropertyAnimator.animate(actionPanel).translationY(0).setInterpolator(Utils.getLinearOutSlowInInterpolator()).setDuration(500).start();
        // These listeners replace any from an earlier press, so each button acts on the most
        // recently pressed name.
        removeBtn.setOnClickListener(new DeleteCategoryListener(this, name));
        renameBtn.setOnClickListener(new RenameCategoryListener(this, name));
        closeBtn.setOnClickListener(new HideActionPanelListener(this));

        // true consumes the long press.
        return true;
    }

}
