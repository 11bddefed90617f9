package net.steamcrafted.craftable2.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;

import unnamed.CategoryChooserCallback;
import unnamed.FilterTextWatcher;

/**
 * Bulk add to a category: the typed text lists every item whose name contains it (FilterTextWatcher),
 * and the positive button lets the user pick a category for all of them (CategoryChooserCallback).
 */
public class FilterDialog {

    /**
     * Receives the chosen category and the item names that matched.
     */
    public interface OnFilterListener {
        void onItemsSelected(String category, List<String> items);
    }

    private final Context context;
    private final DataService dataService;
    private final TranslationService translationService;
    private final OnFilterListener listener;

    /**
     * The text last filtered by, lower case without spaces; "" while the field is empty.
     */
    private String filter = "";

    public static void setFilter(FilterDialog dialog, String filter) { dialog.filter = filter; }
    public static String getFilter(FilterDialog dialog) { return dialog.filter; }
    public static TranslationService getTranslationService(FilterDialog dialog) { return dialog.translationService; }

    private FilterDialog(Context context, DataService dataService, TranslationService translationService, OnFilterListener listener) {
        this.context = context;
        this.dataService = dataService;
        this.translationService = translationService;
        this.listener = listener;
    }

    /**
     * The context must be an Activity (the watcher sizes the list from its window).
     */
    public static FilterDialog getInstance(Context context, DataService dataService, TranslationService translationService, OnFilterListener listener) {
        return new FilterDialog(context, dataService, translationService, listener);
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filter, null);
        EditText input = (EditText) view.findViewById(R.id.filter_input);
        ListView listView = (ListView) view.findViewById(R.id.filter_list);
        List<String> results = new ArrayList<>();

        // Built-in items match by their translated name, mod items by their own name; getItemArray
        // lists the mod items last.
        String[] all = dataService.getItemArray();
        String[] modItems = dataService.getModItemArray();
        String[] items = Arrays.copyOf(all, Math.max(0, all.length - modItems.length));
        input.addTextChangedListener(new FilterTextWatcher(this, input, results, items, modItems, context, listView));

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.add_popup_filter);
        builder.customView(view, false);
        builder.positiveText(R.string.add_to_category);
        builder.negativeText("Cancel");
        builder.callback(new CategoryChooserCallback(this, results, context, listener));
        builder.show();
    }
}
