package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.Iterator;

import net.steamcrafted.craftable2.app.ResourcecountModel;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.frags.ItemStatsInfoFragment;
import net.steamcrafted.craftable2.app.frags.ResourceCountInfoFragment;

/**
 * Appends the resource breakdown for the entered amount to the item's notes as indented HTML.
 */
public class ResourceNotesClickListener implements View.OnClickListener {
    final ResourceCountInfoFragment fragment;
    final View view;
    final BlockHolder holder;

    public ResourceNotesClickListener(ResourceCountInfoFragment fragment, View view, BlockHolder holder){
        this.fragment = fragment;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // show toast msg
        Toast.makeText(fragment.getContext(),"Added to the notes of this item!",Toast.LENGTH_SHORT).show();

        // get the count the user entered
        int n = ResourceCountInfoFragment.readAmountOf(fragment, view);
        // start the concat string with a bold header line
        CharSequence html = "<b>Resources for " + n + " " + ResourceCountInfoFragment.getTranslationService(fragment).getAlias(holder.itemname) + "</b><br>";
        // get the tree
        Iterator<ResourcecountModel.ResourceCountItem> map = ResourceCountInfoFragment.getCountModel(fragment).getCountsFor(holder.itemname,n).iterator();
        // track the current indentation level
        int oldpos = -1;
        while(map.hasNext()){
            ResourcecountModel.ResourceCountItem r = map.next();
            // Fractional amounts are cut toward zero.
            int node = (int) r.amount;
            // get the level to know how many spaces we need to put in front
            int level = r.position;
            // After these two loops, oldpos equals level.
            while(level > oldpos){
                oldpos ++;
            }
            // level has been reached before
            while(level < oldpos){
                oldpos--;
            }
            // space for an indent
            String iHtml = "<font>";
            // Each tree level adds one non-breaking space. For example, level 2 gives
            // "<font>&nbsp;&nbsp;".
            for(int i = 0; i < level; i++){
                iHtml = iHtml + "&nbsp;";
            }
            // final assembly
            iHtml += "<b><font color='"+ResourceCountInfoFragment.getTintColorHexOf(fragment, level)+"'>|</font></b> " + ResourceCountInfoFragment.getTranslationService(fragment).getAlias(r.itemname) + " x" + String.valueOf(node) + "</font><br>";
            // An empty breakdown leaves only the bold header line.
            html = TextUtils.concat(html,iHtml);
        }

        // on the end add two lines for a nice spacing
        html = TextUtils.concat(html,"<br><br>");
        // append to the notes of the item
        ItemStatsInfoFragment.appendToNotes(fragment.getContext(), holder.itemname, html);
    }
}
