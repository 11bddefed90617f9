package net.steamcrafted.craftable2.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.ResourcecountModel;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;

/**
 * The rows of the resource breakdown: each entry's picture, name and count, indented by its depth
 * in the recipe tree, with a bar in the depth's colour (the colours the notes export uses). Every
 * row is R.dimen.resource_cell_height tall, which the page relies on to size the panel behind it.
 */
public class ResourceCountAdapter extends BaseAdapter {

    private static final int[] DEPTH_COLORS = {R.color.def_orange, R.color.def_green, R.color.def_red, R.color.def_cyan};

    private final List<ResourcecountModel.ResourceCountItem> items;
    private final DataService dataService;

    public ResourceCountAdapter(List<ResourcecountModel.ResourceCountItem> items, DataService dataService) {
        this.items = items;
        this.dataService = dataService;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResourcecountModel.ResourceCountItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        View row = convertView;
        if (row == null)
            row = LayoutInflater.from(context).inflate(R.layout.item_resourcecount, parent, false);
        ResourcecountModel.ResourceCountItem item = items.get(position);

        // One step of indent per level below the item itself.
        View indent = row.findViewById(R.id.resCount_indent);
        indent.getLayoutParams().width = Utils.dpToPixels(context, 16) * item.position;
        indent.requestLayout();
        row.findViewById(R.id.resCount_depthBar)
                .setBackgroundColor(context.getResources().getColor(DEPTH_COLORS[item.position % DEPTH_COLORS.length]));

        ImageView image = (ImageView) row.findViewById(R.id.resCount_image);
        image.setImageDrawable(null);
        BlockHolder holder = dataService.getItem(item.itemname);
        if (holder != null)
            holder.setAsImage(image);

        ((TextView) row.findViewById(R.id.resCount_name)).setText(TranslationService.getInstance(context).getAlias(item.itemname));
        ((TextView) row.findViewById(R.id.resCount_amount)).setText("x" + (int) item.amount);
        return row;
    }
}
