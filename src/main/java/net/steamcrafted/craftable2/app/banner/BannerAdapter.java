package net.steamcrafted.craftable2.app.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import net.steamcrafted.craftable2.app.R;

/**
 * The two grids of the banner editor. In colour mode it shows the 16 dye colours in BannerView's
 * colour order; otherwise the 38 patterns in BannerView's pattern order, tinted with the chosen
 * colour.
 */
public class BannerAdapter extends BaseAdapter {

    private final boolean colorMode;
    /** Resolved colour the patterns are tinted with. */
    private int color = Color.WHITE;

    public BannerAdapter(boolean colorMode) {
        this.colorMode = colorMode;
    }

    @Override
    public int getCount() {
        return colorMode ? BannerView.colorCount() : BannerView.patternCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The colour resource of a colour cell.
     */
    public int getBackgroundId(int pos) {
        return BannerView.getColorId(pos);
    }

    /**
     * Tints the patterns with this resolved colour.
     */
    public void setColor(int color) {
        this.color = color;
        notifyDataSetChanged();
    }

    public int getColor() {
        return color;
    }

    /**
     * The game's code of a pattern (e.g. "cbo"), which is its drawable's name.
     */
    public String getPatternName(Context context, int pos) {
        return context.getResources().getResourceEntryName(BannerView.getPatternId(pos));
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_cell, parent, false);
        }
        ImageView cell = (ImageView) v.findViewById(R.id.bannerCell);
        if (colorMode) {
            cell.setImageDrawable(null);
            cell.setBackgroundColor(parent.getResources().getColor(getBackgroundId(position)));
        } else {
            cell.setBackgroundResource(android.R.color.darker_gray);
            cell.setImageResource(BannerView.getPatternId(position));
            cell.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return v;
    }
}
