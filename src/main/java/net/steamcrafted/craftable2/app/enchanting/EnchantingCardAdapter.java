package net.steamcrafted.craftable2.app.enchanting;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.dataStructs.EnchantingHolder;
import net.steamcrafted.craftable2.app.views.CircleLoader;

import unnamed.DeferredClickRunnable;
import unnamed.ExpandCollapseClickListener;
import unnamed.ResultViewHolder;

/**
 * One card per enchantment of a Get result: its name, its chance as text and as a ring. Tapping a
 * card opens or closes the enchantment's description.
 */
public class EnchantingCardAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Hidden TextView as wide as a card's description. An opening card shows its text here first,
     * so the height to open to is known.
     */
    public TextView headerView;
    private final ArrayList<EnchantingHolder> holders;

    public EnchantingCardAdapter(ArrayList<EnchantingHolder> holders, TextView headerView) {
        this.holders = holders;
        this.headerView = headerView;
    }

    @Override
    public int getCount() {
        return holders.size();
    }

    @Override
    public EnchantingHolder getItem(int position) {
        return holders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enchant_card, parent, false);
            v.setTag(new ResultViewHolder((TextView) v.findViewById(R.id.enchCardTitle),
                    (TextView) v.findViewById(R.id.enchCardValue), (CircleLoader) v.findViewById(R.id.enchCardRing)));
            v.setOnClickListener(this);
        }
        ResultViewHolder holder = (ResultViewHolder) v.getTag();
        EnchantingHolder enchant = holders.get(position);
        holder.titleView.setText(enchant.enchant);
        holder.valueView.setText(String.format(Locale.US, "%.1f%%", enchant.percent * 100));
        holder.progressLoader.progress = 0;
        holder.progressLoader.trailProgress = 1;
        holder.progressLoader.setValueAnimated(enchant.percent, 600);

        // A recycled card starts closed, with the description of its new enchantment.
        TextView description = (TextView) v.findViewById(R.id.enchCardDesc);
        description.setVisibility(View.GONE);
        Spannable text = new SpannableString(describe(parent.getContext(), enchant.enchant));
        description.setText(text);
        v.setTag(R.id.enchCardDesc, new ExpandCollapseClickListener(this, description, text));
        return v;
    }

    /**
     * The card's own listener runs a moment later, so the touch feedback shows before the card
     * opens or closes.
     */
    @Override
    public void onClick(View card) {
        View.OnClickListener listener = (View.OnClickListener) card.getTag(R.id.enchCardDesc);
        card.postDelayed(new DeferredClickRunnable(this, listener, card), 100);
    }

    /**
     * The enchanting_desc_ string of an enchantment name, e.g. "Bane of Arthropods" gives
     * enchanting_desc_bane_of_arthropods; empty when there is none.
     */
    static String describe(Context context, String enchant) {
        String key = enchant.toLowerCase(Locale.US).replace(' ', '_');
        if (key.equals("aqua_affinity")) {
            key = "aqua_infinity";
        }
        int id = context.getResources().getIdentifier("enchanting_desc_" + key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : "";
    }
}
