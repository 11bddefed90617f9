/*
 * Binds a list of CircleBadgePojo entries to CircleBadgeView rows in a RecyclerView. Each bind
 * copies one entry's colours, icons, texts, visibilities and listeners onto a recycled view.
 * updateItems swaps in a new list and redraws all rows. A single Toast is kept for all entries, so
 * repeated messages replace each other.
 */
package net.steamcrafted.craftable2.app.frags;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import unnamed.BadgeLongClickListener;

public class CircleBadgeAdapter extends RecyclerView.Adapter<CircleBadgeAdapter.CircleBadgeHolder> {
    private List<CircleBadgePojo> pojos;
    private Toast toast;

    /**
     * Gives code outside the class access to the private showToast of a given adapter.
     */
    public static void showToast(CircleBadgeAdapter adapter, Context context, String text){
        adapter.showToast(context, text);
    }

    public CircleBadgeAdapter(List<CircleBadgePojo> pojos){
        super();
        this.pojos = pojos;
    }

    /**
     * Update the items and refresh the list
     * @param pojos
     */
    public void updateItems(List<CircleBadgePojo> pojos){
        this.pojos = pojos;
        notifyDataSetChanged();
    }

    @Override
    public CircleBadgeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CircleBadgeHolder(this, new CircleBadgeView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(CircleBadgeHolder holder, int position) {
        CircleBadgeView temp = (CircleBadgeView)holder.itemView;
        CircleBadgePojo item = pojos.get(position);
        // Both badges have their visibility set on every bind, since a recycled view may still
        // show an earlier entry's badges; their content is filled in only when they are shown.
        temp.setIconBadgeVisibility(item.showBadge ? View.VISIBLE : View.GONE);
        temp.setTextbadgeVisibility(item.showTextBadge ? View.VISIBLE : View.GONE);

        temp.setBigBackgroundColorId(item.mainColorId);
        if (item.showBadge){
            temp.setIconBadgeBackgroundColorId(item.secondaryColorId);
            temp.setBadgeIcon(item.secondaryIcon);
        }
        // TYPE_ICON hides the big text and sets the icon; TYPE_TEXT shows the text and clears the
        // icon so an earlier entry's icon does not remain.
        if (item.iconType == CircleBadgePojo.TYPE_ICON){
            temp.setBigtextVisibility(View.GONE);
            temp.setBigIcon(item.mainIcon);
        }
        else if (item.iconType == CircleBadgePojo.TYPE_TEXT){
            temp.setBigtextVisibility(View.VISIBLE);
            temp.setTextInside(item.iconText);
            temp.setBigIcon(null);
        }
        if (item.showTextBadge){
            temp.setTextBadge(item.badgeText);
            temp.setTextbadgeColorId(item.textbadgeColorId);
        }
        // An entry's own long-click listener takes precedence; otherwise a BadgeLongClickListener
        // is built from this adapter and the entry.
        if (item.longclicklistener == null) {
            temp.setOnLongClickListener(new BadgeLongClickListener(this, item));
        }else{
            temp.setOnLongClickListener(item.longclicklistener);
        }
        temp.setOnClickListener(item.clicklistener);
    }

    private void showToast(Context context,String text){
        // The Toast is created once, with the first context given, and reused; later calls only
        // change its text and show it again.
        if (toast == null)
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemCount() {
        return pojos.size();
    }

    public static class CircleBadgeHolder extends RecyclerView.ViewHolder {
        final CircleBadgeAdapter adapter;
        public CircleBadgeHolder(CircleBadgeAdapter adapter, final View itemView) {
            super(itemView);
            this.adapter = adapter;

        }
    }
}
