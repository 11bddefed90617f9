package net.steamcrafted.craftable2.app.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.steamcrafted.craftable2.app.ItemListAdapter;
import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;

import unnamed.UsedinClickListener;
import unnamed.UsedinItemClickListener;
import unnamed.UsedinLoadRunnable;
import unnamed.UsedinMapBuilder;
import unnamed.UsedinMapListener;
import unnamed.UsedinScrollListener;

/**
 * The used-in page: lists every item whose recipe, smelting input or brewing names this one, and
 * opens the item tapped. The reverse index is built off the UI thread (UsedinMapBuilder) and kept
 * in statics, once per process and again after a mod item is saved (MainActivity.onResume); a panel
 * behind the list grows with its rows and moves with the scroll (UsedinScrollListener).
 */
public class UsedinInfoFragment extends BaseInfoFragment {

    /**
     * Called once the reverse index is ready, on the thread that built it.
     */
    public interface OnUsedinMapGenerated {
        void onGenerated();
    }

    /** Every item name, loaded once by UsedinLoadRunnable. */
    private static String[] itemNames;
    /** Ingredient name to the names of the items that use it. */
    private static Map<String, List<String>> usedInMap;

    private ObservableListView listView;
    private View headerView;

    public static String[] getItemNames() {
        return itemNames;
    }

    public static void setItemNames(String[] names) {
        itemNames = names;
    }

    public static Map<String, List<String>> getUsedInMap() {
        return usedInMap;
    }

    public static void setUsedInMap(Map<String, List<String>> map) {
        usedInMap = map;
    }

    public static void showUsedInMap(UsedinInfoFragment fragment, View rootView, String blockName) {
        fragment.showUsedIn(rootView, blockName);
    }

    public static ObservableListView getListView(UsedinInfoFragment fragment) {
        return fragment.listView;
    }

    public static View getHeaderView(UsedinInfoFragment fragment) {
        return fragment.headerView;
    }

    public static UsedinInfoFragment newInstance(int index, String blockName) {
        UsedinInfoFragment fragment = new UsedinInfoFragment();
        fragment.setArguments(createArgs(index, blockName));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_usedin, container, false);
        listView = (ObservableListView) root.findViewById(R.id.usedinListView);
        headerView = root.findViewById(R.id.usedinBackground);
        headerView.setOnClickListener(new UsedinClickListener(this));

        // Header: room for the pager header plus the page title. Footer: room to scroll the last
        // rows up. Neither is clickable, so list positions 1..n are the adapter's rows 0..n-1.
        View listHeader = inflater.inflate(R.layout.view_usedin_header, listView, false);
        listView.addHeaderView(listHeader, null, false);
        View footer = new View(inflater.getContext());
        footer.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.block_header_height)));
        listView.addFooterView(footer, null, false);

        // The panel starts under the pager header and spans the title and the rows.
        int top = getResources().getDimensionPixelSize(R.dimen.block_header_height);
        listHeader.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int extra = Utils.dpToPixels(inflater.getContext(), 8);
        headerView.getLayoutParams().height = listHeader.getMeasuredHeight() - top + extra;
        ViewHelper.setTranslationY(headerView, top);

        setScrollView(listView);
        listView.setScrollViewCallbacks(new UsedinScrollListener(this, listHeader.getMeasuredHeight(), top, extra));

        new UsedinLoadRunnable(this).run();
        return root;
    }

    /** Starts the index builder once the view is attached, so that its post from the worker always runs. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new Thread(new UsedinMapBuilder(this, new UsedinMapListener(this, view))).start();
    }

    /**
     * Lists the users of blockName from the reverse index. Does nothing once the page has lost its
     * view or its host.
     */
    private void showUsedIn(View rootView, String blockName) {
        if (getContext() == null || getView() != rootView) return;
        List<String> users = usedInMap.get(blockName);
        if (users == null) users = new ArrayList<String>();
        ItemListAdapter adapter = new ItemListAdapter(getContext(), users.toArray(new String[0]), getJson(), mTranslationService);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new UsedinItemClickListener(this, adapter));
    }
}
