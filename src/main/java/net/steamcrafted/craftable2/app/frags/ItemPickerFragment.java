/*
 * Shows every item name from the data service, sorted alphabetically, in a list that a search box
 * can filter. Taps on an item go to a separate click listener. onCreateView only inflates the
 * layout; onActivityCreated then finds the views, reads the "viewid" argument, builds the adapter,
 * and restores the query and scroll position stored by the host ModActivity. The static getViewId
 * and applyFilter give helper listener classes access to the private view id and the adapter
 * filter.
 */
package net.steamcrafted.craftable2.app.frags;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;

import net.steamcrafted.craftable2.app.ItemListAdapter;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.act.ModActivity;
import net.steamcrafted.craftable2.app.service.DataService;

import unnamed.ClearSearchClickListener;
import unnamed.ItemPickerItemClickListener;
import unnamed.SearchTextWatcher;

public class ItemPickerFragment extends Fragment {

	private int viewId;
	private ListView listView;
	private ItemListAdapter adapter;
	private DataService dataService;

	/**
	 * Static accessor for the private viewId, which onActivityCreated reads from the "viewid"
	 * argument.
	 */
	public static int getViewId(ItemPickerFragment f) {
		return f.viewId;
	}
	
	/**
	 * Static entry point that sends search text to the adapter; it needs populateList to have run
	 * first, because filterItems uses the adapter without a null check.
	 */
	public static void applyFilter(ItemPickerFragment f, String filter) {
		f.filterItems(filter);
	}

	public ItemPickerFragment() {
		// Empty constructor required for fragment subclasses
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(2130903092, container, false);
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Keep the keyboard hidden
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // getView() is non-null here only because onCreateView has already returned the inflated
        // root.
        listView = (ListView) getView().findViewById(2131625630);
        
        // getArguments() must be set before the fragment is attached; a missing "viewid" key reads
        // as 0.
        viewId = getArguments().getInt("viewid");
        
        dataService = DataService.getInstance(this.getActivity());
		// The adapter must exist before the search box text is set below, because setting the text
		// notifies the watcher added just before it.
		populateList();
			
		
		listView.setOnItemClickListener(new ItemPickerItemClickListener(this, this));

		EditText searchBox = (EditText)getView().findViewById(2131625628);
		// The watcher is attached before setText, so the restored query reaches it like typed text
		// would.
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		// Casting to ModActivity throws if the fragment is hosted by any other activity; the same
		// holds for the position lookups below.
		searchBox.setText(((ModActivity)getActivity()).getFragmentQuery());
		
		Utils.log("position: " + Integer.toString(((ModActivity)getActivity()).getFragmentPosition()));
		// The restored scroll position is applied only after populateList has set the adapter, so
		// the position maps onto rows that already exist.
		listView.setSelection(((ModActivity)getActivity()).getFragmentPosition());
		
		// Clear the text in the search edittext
		getView().findViewById(2131625629).setOnClickListener(new ClearSearchClickListener(this, searchBox));
	}

	private void populateList() {

		final String[] items = dataService.getItemArray();
		// Sorts in natural String order, which is case-sensitive (uppercase names come before
		// lowercase), and sorts the array returned by the service in place.
		Arrays.sort(items);

		this.adapter = new ItemListAdapter(this.getContext(), items, dataService, null);
    	
    	listView.setAdapter(adapter);
	}
	
	private void filterItems(String searchValue) {
		
		adapter.searchFilter(searchValue);
	}
}
