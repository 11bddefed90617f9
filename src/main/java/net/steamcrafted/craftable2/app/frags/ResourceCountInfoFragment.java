/*
 * Shows the resource calculator tab. For an item with a recipe, the user enters an amount and
 * picks one ingredient in a spinner, and the tab shows how many of that ingredient the amount
 * needs. onCreateView inflates a list with two header views, an empty one and the breakdown form,
 * fills the form through setupBreakdown, and starts a ResourceCountTask for the entered amount.
 * The listener, runnable and task helpers are built with this fragment and reach its private state
 * through the public static accessors. The breakdown container's height is recomputed from the
 * list's row count and extraHeight. Amounts are read from the text box, falling back to 1.
 */
package net.steamcrafted.craftable2.app.frags;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.nineoldandroids.view.ViewHelper;

import net.steamcrafted.craftable2.app.AttrUtils;
import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.ResourcecountModel;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.service.TranslationService;

import unnamed.ItemSelectedListener;
import unnamed.ResourceCountLayoutRunnable;
import unnamed.ResourceCountTask;
import unnamed.ResourceNotesClickListener;
import unnamed.TextEditorActionListener;

public class ResourceCountInfoFragment extends BaseInfoFragment {

  /**
   * Built in setupBreakdown from the JSON data; it lists an item's unique ingredients and their
   * counts for a given amount.
   */
  private ResourcecountModel countModel;

  private ObservableListView listView;

  //region LifeCycle
  private View breakdownContainer;
  /**
   * A single spacer view, created on first use and moved to the bottom of breakdownContainer on
   * each resize rather than duplicated.
   */
  private View spacerView;

  private int selectedCount = 0;
  /**
   * Added into the container height. While it is 0, updateBreakdownHeight only resizes when
   * forced.
   */
  private int extraHeight = 0;
  /**
   * Row count at the last resize, so unforced updates only act when the number of rows changes.
   */
  private int lastListCount = 0;

  private TranslationService translationService;

  // Accessors used by the listener, runnable and task helpers
  public static int setExtraHeight(ResourceCountInfoFragment fragment, int extraHeight) {
    fragment.extraHeight = extraHeight;
    return extraHeight;
  }

  public static int amountOf(ResourceCountInfoFragment fragment, View rootView) {
    return fragment.readAmount(rootView);
  }

  public static void resetHeight(ResourceCountInfoFragment fragment) {
    fragment.resetBreakdownHeight();
  }

  public static void runCountTask(ResourceCountInfoFragment fragment, View rootView, String blockName) {
    fragment.startCountTask(rootView, blockName);
  }

  public static void updateHeight(ResourceCountInfoFragment fragment, boolean force) {
    fragment.updateBreakdownHeight(force);
  }

  public static int getExtraHeight(ResourceCountInfoFragment fragment) {
    return fragment.extraHeight;
  }

  public static String tintColorHex(ResourceCountInfoFragment fragment, int index) {
    return fragment.getTintColorHex(index);
  }

  public static View getBreakdownContainer(ResourceCountInfoFragment fragment) {
    return fragment.breakdownContainer;
  }

  public static ObservableListView getListView(ResourceCountInfoFragment fragment) {
    return fragment.listView;
  }

  public static TranslationService getTranslationService(ResourceCountInfoFragment fragment) {
    return fragment.translationService;
  }

  public static ResourcecountModel getCountModel(ResourceCountInfoFragment fragment) {
    return fragment.countModel;
  }

  /**
   * index is the pager position and grid the item key, both stored in the arguments by createArgs.
   */
  public static ResourceCountInfoFragment newInstance(int index, String grid) {
    ResourceCountInfoFragment fragment = new ResourceCountInfoFragment();
    fragment.setArguments(createArgs(index, grid));
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflated without a parent, so the layout_ attributes on the XML root are not applied against
    // the container.
    View root = inflater.inflate(R.layout.fragment_resource_count, null, false);
    listView = (ObservableListView) root.findViewById(R.id.resourceCountListView);

    // View containing breakdown info
    View headerRoot = inflater.inflate(R.layout.view_translationpagerlist, null, false);

    // Blank first header view
    View dummyView = new View(container.getContext());
    // The two headers are added in this order; updateBreakdownHeight subtracts 2 from the adapter
    // count to leave them out.
    listView.addHeaderView(dummyView);
    listView.addHeaderView(headerRoot);

    breakdownContainer = root.findViewById(R.id.breakdownContainer);
    // Places the container just below the item header, overlapping it by 3dp.
    ViewHelper.setTranslationY(breakdownContainer,
            -Utils.dpToPixels(getContext(), 3) + getResources().getDimensionPixelSize(R.dimen.block_header_height));
    root.findViewById(R.id.breakdownDivider).setBackgroundColor(AttrUtils.resolveColorAttribute(container.getContext(),
            R.attr.colorPrimary));

    setupBreakdown(headerRoot, getBlockname());
    setScrollView(listView);
    // The header is measured with exact zero specs and marked for layout. The runnable is posted
    // on the header itself, so it runs on the UI thread after this method returns, with the header
    // passed to it.
    headerRoot.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
    headerRoot.forceLayout();
    headerRoot.requestLayout();
    headerRoot.postDelayed(new ResourceCountLayoutRunnable(this, headerRoot), 1l);
    return root;
  }

  private void setupBreakdown(View view, String blockname) {
    translationService = TranslationService.getInstance(view.getContext());
    countModel = new ResourcecountModel(getJson());
    BlockHolder holder = getJson().getItem(blockname);
    // An unknown item leaves the form as inflated; an item without a recipe hides the whole
    // resource container.
    if (holder != null){
      if (holder.getRecipeAmount() > 0) {
        // Before Honeycomb, the spinner and amount box get an explicit light background.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
          TextView amountView = (TextView) view.findViewById(R.id.amounttextbox);
          view.findViewById(R.id.resCount_itemSpinner).setBackgroundColor(getResources().getColor(R.color.def_light));
          amountView.setBackgroundColor(getResources().getColor(R.color.def_light));
        }
        bindBreakdownButton(view, holder);
        // The spinner is filled before setText, which reads its selection when the amount box has
        // text.
        populateSpinner(view, blockname);
        setText(view, blockname);
        showWarning(view);
        startCountTask(view, blockname);
        bindInputListeners(view, blockname);
      } else view.findViewById(R.id.resourcecontainer).setVisibility(View.GONE);
    }
  }

  private void bindBreakdownButton(View view, final BlockHolder holder) {
    ImageView itemIcon = (ImageView) view.findViewById(R.id.resCount_notesIcon);
    ResourceNotesClickListener listener = new ResourceNotesClickListener(this, view, holder);
    itemIcon.setOnClickListener(listener);
  }

  public void setText(View rootView, String blockName) {
    EditText amountBox = (EditText) rootView.findViewById(R.id.amounttextbox);
    // Nothing is written while the box is empty, so sumText keeps its previous value.
    if(amountBox.getText().toString().length() > 0) {
      // Text that is not a valid int, including values that overflow, leaves the amount at 1.
      int oldCount = 1;
      try {
        oldCount = Integer.parseInt(amountBox.getText().toString());
      }catch(NumberFormatException ignored) {
      }

      Spinner itemSpinner = (Spinner) rootView.findViewById(R.id.resCount_itemSpinner);
      String spinnerItemname = itemSpinner.getSelectedItem().toString();
      int realCount = 0;
      // The spinner shows aliases, so each unique key is translated and compared with the selected
      // text. If none matches, 0 is shown. Example: amount 4 with the alias of "stick" selected
      // gives getCountFor(blockName, 4, "stick").
      for(final String uniqueName : countModel.getUniqueItems(blockName)) {
        final String currentName = translationService.getAlias(uniqueName);
        if(currentName.equals(spinnerItemname)) {
          realCount = countModel.getCountFor(blockName, oldCount, uniqueName);
          break;
        }
      }

      final TextView text = (TextView) rootView.findViewById(R.id.sumText);
      text.setText(String.valueOf(realCount));
    }
  }

  private void populateSpinner(View rootView, String blockName) {
    Spinner itemNames = (Spinner) rootView.findViewById(R.id.resCount_itemSpinner);
    // Aliases are written into uniqueItems in place, keeping the model's order so spinner
    // positions line up with it.
    String[] uniqueItems = countModel.getUniqueItems(blockName);

    // Convert item names to their display aliases
    for(int i = 0; i < uniqueItems.length; i++) {
      String name = uniqueItems[i];

      uniqueItems[i] = translationService.getAlias(name);
    }

    ImageView itemImage = (ImageView) rootView.findViewById(R.id.spinnerImage);
    BlockHolder holder = getJson().getItem(blockName);
    if(holder != null) {
      // The icon beside the spinner shows the item being calculated.
      holder.setAsImage(itemImage);
    }

    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
            2130903163, uniqueItems);
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    itemNames.setAdapter(dataAdapter);
  }

  public static String getTintColorHexOf(ResourceCountInfoFragment fragment, int index) { return fragment.getTintColorHex(index); }

  private String getTintColorHex(int index) {
    int hex;
    // Cycles through four colours by index, e.g. 5 % 4 = 1 gives green. A negative index, such as
    // -1, gives a negative remainder, falls to the default and yields "#000000".
    switch(index % 4) {
      case 0: hex = getResources().getColor(R.color.def_orange); break;
      case 1: hex = getResources().getColor(R.color.def_green); break;
      case 2: hex = getResources().getColor(R.color.def_red); break;
      case 3: hex = getResources().getColor(R.color.def_cyan); break;
      default: hex = 0;
    }

    // Clears the alpha byte so the result is six hex digits: 0xFF33AA55 becomes "#33AA55".
    hex = hex & 0x00ffffff;
    return String.format("#%06X", hex);
  }

  public static int readAmountOf(ResourceCountInfoFragment fragment, View rootView) { return fragment.readAmount(rootView); }

  private int readAmount(View rootView) {
    EditText amountBox = (EditText) rootView.findViewById(R.id.amounttextbox);
    int oldCount = 1;
    // Empty or non-numeric text gives 1; "0" and negative numbers parse and are returned as they
    // are.
    if(amountBox.getText().length() > 0) {
      try {
        oldCount = Integer.parseInt(amountBox.getText().toString());
      }catch(NumberFormatException ignored) {
      }
    }
    return oldCount;
  }

  public static void startCountTaskOf(ResourceCountInfoFragment fragment, View rootView, String blockName) { fragment.startCountTask(rootView, blockName); }

  private void startCountTask(View rootView, String blockName) {
    final int oldCount = readAmount(rootView);
    // The amount and item key are packed into a new BlockHolder as the task's input; each call
    // starts its own ResourceCountTask.
    BlockHolder holder = new BlockHolder();
    holder.recipeAmounts = new int[] { oldCount };
    holder.itemname = blockName;

    new ResourceCountTask(this, rootView).execute(holder);
  }

  public static void resetBreakdownHeightOf(ResourceCountInfoFragment fragment) { fragment.resetBreakdownHeight(); }

  private void resetBreakdownHeight() {
    // The unforced form, which resizes only when the row count changed and extraHeight is set.
    updateBreakdownHeight(false);
  }

  public static void updateBreakdownHeightOf(ResourceCountInfoFragment fragment, boolean force) { fragment.updateBreakdownHeight(force); }

  private void updateBreakdownHeight(boolean force) {
    // Nothing happens until the container exists and the list has an adapter.
    if (breakdownContainer == null || listView.getAdapter() == null) return;
    int listItems = listView.getAdapter().getCount() - 2;
    Utils.log("resource count listitems: " + listItems);

    // Evaluated as (row count changed and extraHeight set) or force. Example: 5 rows at 48 px,
    // extraHeight 400, header 256 and 6dp as 18 px give a height of 240 + 400 - 256 + 18 = 402.
    if (lastListCount != listItems && extraHeight != 0 || force) {
      lastListCount = listItems;
      int height = listItems * getResources().getDimensionPixelSize(R.dimen.resource_cell_height) + extraHeight
              - getResources().getDimensionPixelSize(R.dimen.block_header_height)
              + Utils.dpToPixels(getContext(), 6);
      breakdownContainer.getLayoutParams().height = height;

      // Spacer view added to the bottom of the breakdown container
      int spaceHeight = Utils.dpToPixels(getContext(), 96);

      if (spacerView == null)
        spacerView = new View(getContext());
      spacerView.setBackgroundResource(R.color.resourcecount_listspace);
      spacerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, spaceHeight));
      // The spacer is detached from any previous parent first, because addView throws for a child
      // that already has one. breakdownContainer must be a FrameLayout for the cast below.
      if(spacerView.getParent() != null) {
        ((ViewGroup)spacerView.getParent()).removeView(spacerView);
      }
      ((FrameLayout)breakdownContainer).addView(spacerView);
    }
  }

  private void showWarning(View parent) {
    Utils.showBreakdownWarning(getContext());
  }
  //endregion

  //region Interactions
  private void bindInputListeners(View view, String blockName) {
    EditText amountEdit = (EditText) view.findViewById(R.id.amounttextbox);
    Spinner spinner = (Spinner) view.findViewById(R.id.resCount_itemSpinner);

    // The amount box's editor action and the spinner's selection are the two inputs; each gets a
    // listener bound to this fragment, the form view and the item key.
    TextEditorActionListener editorActionListener = new TextEditorActionListener(this, view, blockName);
    ItemSelectedListener itemSelectedListener = new ItemSelectedListener(this, view, blockName);

    amountEdit.setOnEditorActionListener(editorActionListener);
    spinner.setOnItemSelectedListener(itemSelectedListener);
  }
  //endregion
}
