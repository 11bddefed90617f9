package net.steamcrafted.craftable2.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import unnamed.ItemListHolder;
import unnamed.TranslationComparator;
import unnamed.ItemViewHolder;

/**
 * Adapter for a list of items that can be filtered by category or search and marked as selected.
 * Positions handed to it are indexes into visibleIndices, not into items.
 */
public class ItemListAdapter extends BaseAdapter implements TranslationService.TranslationApi {
    private boolean compactLayout = false;
    private boolean checkableLayout = false;

    private DataService dataService;
    public static DataService getDataService(ItemListAdapter a) { return a.dataService; }
    private TranslationService translationService;
    public static TranslationService getTranslationService(ItemListAdapter a) { return a.translationService; }
    private List<ItemListPojo> items;
    public static void setItemList(ItemListAdapter a, List<ItemListPojo> l) { a.items = l; }
    private List<Integer> visibleIndices; // to filter using categories,search etc. and map back to current original index
    private Drawable checkDrawable;
    private Context context;
    public static Context getContext(ItemListAdapter a) { return a.context; }

    /**
     * Both lists are replaced with empty ones before the thread starts, so getCount returns 0
     * until they are filled. ItemListHolder runs on a new thread and is given a Handler bound to
     * the main looper.
     */
    public void setItems(String[] itemIds){
        visibleIndices = new ArrayList<Integer>();
        items = new ArrayList<ItemListPojo>();

        Handler h = new Handler(Looper.getMainLooper());
        Thread t = new Thread(new ItemListHolder(this,itemIds,h));
        t.start();
    }

    public ItemListAdapter(Context context, String[] itemIds, DataService dataService, TranslationService translationService) {
        this(context,itemIds,dataService,translationService,false,false);
    }

    public ItemListAdapter(Context context, String[] itemIds, DataService dataService, TranslationService translationService, boolean checkableLayout, boolean compactLayout) {
        this.compactLayout = compactLayout;
        this.checkableLayout = checkableLayout;

        this.dataService = dataService;
        this.translationService = translationService;
        // The application context outlives any single screen, so holding it does not keep the
        // caller's context alive.
        this.context = context.getApplicationContext();

        setItems(itemIds);

        // Registers for onLanguageLoaded, which applies translations and re-sorts the items.
        if(this.translationService != null)
            this.translationService.addApi(this);
    }

    public static void refreshVisibleIndices(ItemListAdapter a) { a.rebuildVisibleIndices(); }

    /**
     * Update visibleIndices so they again map to items
     */
    private void rebuildVisibleIndices() {
        // Must run after any change to the visible flags, or positions map to the wrong items.
        visibleIndices.clear();
        for(int i = 0; i < items.size(); ++i) {
            if(items.get(i).visible) {
                visibleIndices.add(i);
            }
        }
    }

    public static void resetItemStates(ItemListAdapter a) { a.clearItemStates(); }

    /**
     * reset state of all items, that is, set all items to visible and unselected
     */
    private void clearItemStates() {
        for(int i = 0; i < items.size(); ++i) {
            ItemListPojo item = items.get(i);

            item.selected = false;
            item.visible = true;
        }
    }

    @Override
    public int getCount() {
        return visibleIndices.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the visible position, so it changes whenever a filter changes.
        return i;
    }

    /**
     * Hide all items that are not in the given categories
     * @param categories names of categories the corresponding item has to be in in order to be displayed
     */
    public void categoryFilter(String[] categories) {
        // null means no filter: every item becomes visible again and all selections are dropped.
        if(categories == null) {
            clearItemStates();
        } else {
            // Prepare categories for fast compare ops
            String candidates = "#";
            // Builds a delimited string so only whole names match. For example {"Wood","Stone"}
            // gives "#wood#stone#": id "wood" matches but "woo" does not. An empty array gives
            // "#", which hides every item.
            for (String name : categories) {
                candidates += name.toLowerCase() + "#";
            }

            // hide elements not in categories but let others visible
            // DO NOT clear complete state (i.e. including selects) here
            for (ItemListPojo listItem : items) {
                // Only visible changes here, so selections survive filtering.
                listItem.visible = candidates.contains("#" + listItem.id.toLowerCase() + "#");
            }
        }

        rebuildVisibleIndices();
        notifyDataSetChanged();
    }

    /**
     * Hide all items whose translation does not contain the given string (ignoring spaces and case)
     * @param s string to search for in the translations of items
     */
    public boolean searchFilter(String s) {
        // Spaces are removed and case is ignored on both sides, so "Iron Bar" matches "ironb". An
        // empty string matches every item. Every item needs a non-null translation here.
        s = s.toLowerCase().replace(" ", "");

        for(ItemListPojo listItem : items) {
            listItem.visible = listItem.translation.replace(" ","").toLowerCase().contains(s);
        }

        rebuildVisibleIndices();
        notifyDataSetChanged();
        // Always returns true.
        return true;
    }

    /**
     * Set selection state of given item and notify dataset change
     * @param itemIndex position of item to be modified
     * @param state new selection state
     */
    public void setSelected(int itemIndex, boolean state) {
        // itemIndex is a visible position and is mapped through visibleIndices to the item.
        items.get(toItemIndex(itemIndex)).selected = state;
        notifyDataSetChanged();
    }

    /**
     * Mark all shown items as selected and notify dataset change
     */
    public void selectAll() {
        // Only the rows shown: "select all" in a category or a search must not take hidden items.
        for(int i : visibleIndices)
            items.get(i).selected = true;
        notifyDataSetChanged();
    }

    /**
     * Mark all items as deselected and notify dataset change
     */
    public void resetSelection() {
        for(ItemListPojo item : items)
            item.selected = false;
        notifyDataSetChanged();
    }

    /**
     * Get all active selected item ids
     */
    public String[] getSelected() {
        // Hidden items are included. The order follows items.
        ArrayList<String> ids = new ArrayList<String>();
        for(ItemListPojo item : items) {
            if(item.selected) {
                ids.add(item.id);
            }
        }
        return ids.toArray(new String[ids.size()]);
    }

    /**
     * Map a visibleIndicesIndex to itemIndex
     */
    private int toItemIndex(int visibleIdx) {
        // Throws IndexOutOfBoundsException when visibleIdx is outside the visible range.
        return visibleIndices.get(visibleIdx);
    }

    /**
     * notify the adapter that the underlying translation information might have changed
     */
    private void applyTranslations() {
        // Without a translation service, translations stay as they were when the items were
        // created.
        if(translationService != null) {
            for(int i = 0; i < items.size(); ++i) {
                ItemListPojo listItem = items.get(i);
                listItem.translation = translationService.getAlias(listItem.id);
            }

            // Sorting after translating makes the order follow the new names, and the visible
            // positions are mapped again to the sorted items.
            sortByTranslation();
            rebuildVisibleIndices();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onLanguageLoaded() {
        applyTranslations();
    }

    /**
     * Sort items in-place by translation names
     */
    private void sortByTranslation() {
        Comparator<ItemListPojo> comp = new TranslationComparator(this);

        Collections.sort(this.items, comp);
    }

    @Override
    public ItemListPojo getItem(int i) {
        return items.get(toItemIndex(i));
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Built once, on the first getView, from the parent's context. It is reused for every
        // selected row.
        if (checkDrawable == null) {
            int color = AttrUtils.resolveColorAttribute(viewGroup.getContext(), R.attr.textColorInverse);
            checkDrawable = MaterialDrawableBuilder.with(viewGroup.getContext())
                    .setIcon(MaterialDrawableBuilder.IconValue.CHECK)
                    .setColor(color)
                    .setToActionbarSize()
                    .build();
        }
        ItemListPojo item = getItem(i);
        ItemViewHolder holder;

        View view;
        if (convertView == null) {
            // compactLayout takes precedence when both layout flags are set.
            if (compactLayout) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.resource_item_layout_compact, null);
            } else if(checkableLayout) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.resource_item_layout_checkable, null);
            } else
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.resource_item_layout, null);

            holder = new ItemViewHolder();
            holder.iconView = (ImageView) view.findViewById(R.id.imageView);
            holder.nameView = (TextView) view.findViewById(R.id.textView);
            // holder.position stores the index into items, not the visible position.
            holder.position = toItemIndex(i);

            if (checkableLayout) {
                holder.badgeView = (ImageView) view.findViewById(R.id.badge);
                holder.container = (FrameLayout) view.findViewById(R.id.popup_drawer);
                holder.rootView = view.findViewById(R.id.root_item_view);
            }

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ItemViewHolder) view.getTag();
        }

        holder.nameView.setText(item.translation);
        // Refreshed on recycled views as well, since the row may now show a different item.
        holder.position = toItemIndex(i);

        if(item.selected) {
            // anti flicker
            holder.iconView.setImageDrawable(checkDrawable);
            // Clearing itemId forces the image to load again once the item is deselected.
            holder.itemId = null;
        } else if(item.imagePath != null) {
            // itemId holds the path last requested for this view. When it is unchanged the load is
            // skipped, so the image is not cleared and reloaded on every rebind.
            if(holder.itemId == null || !holder.itemId.equals(item.imagePath)) {
                // anti flicker
                // clear current image
                holder.itemId = item.imagePath;
                holder.iconView.setImageDrawable(null);

                // load new Image
                ImageLoader.getInstance().displayImage(item.imagePath, holder.iconView);
            }
        } else {
            // Cleared so a recycled row does not keep the previous item's image.
            holder.iconView.setImageDrawable(null);
        }

        return view;
    }

    /**
     * One list row: id, display name, image path, and the filter and selection flags. It starts
     * visible and unselected.
     */
    public static class ItemListPojo {
        public String id;
        public ItemListPojo(ItemListAdapter _owner, String _id, String _translation, String _imagePath) {
            owner = _owner;
            id = _id;
            translation = _translation;
            imagePath = _imagePath;
            visible = true;
            selected = false;
        }
        public String translation;
        public String imagePath;
        public boolean selected;
        public boolean visible;
        final ItemListAdapter owner;
    }
}
