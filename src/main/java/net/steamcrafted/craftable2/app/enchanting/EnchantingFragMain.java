/*
 * Reads the Get and Best forms, turns each calculation into an EnchantingHistoryContainer, and
 * hands it to the host activity through OnFragmentInteractionListener. Before handing it on, it
 * saves the container in a Gson-encoded history list in the default shared preferences and stores
 * the spinner positions there too. Lifecycle order matters: onAttach sets mListener, onCreateView
 * wires the two buttons, and onActivityCreated fills and restores the spinners, draws the history
 * rows and finally finds levelInput. The public static helpers let listener classes constructed
 * with this fragment reach its private members.
 */
package net.steamcrafted.craftable2.app.enchanting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.EnchantingPojo;

import unnamed.EnchantingMainCalcClickListener;
import unnamed.EnchantingMainBestClickListener;
import unnamed.LevelTextWatcher;
import unnamed.HistoryTypeToken;
import unnamed.HistoryTypeTokenAlt;
import unnamed.HistoryCalculateClickListener;
import unnamed.EnchantingSpinnerListener;

/**
 * Fragment containing all the Enchanting UI controls.
 */
public class EnchantingFragMain extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; both calculate methods call it without a null
     * check, so they must only run while the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Get form controls, null until onActivityCreated assigns them; levelInput is assigned last
     * there.
     */
    private Spinner getTypeSpinner;
    private Spinner getToolSpinner;
    private EditText levelInput;

    /**
     * Best form controls; the entries of bestEnchantSpinner depend on what bestToolSpinner has
     * selected, so it is refilled whenever the tool changes.
     */
    private Spinner bestEnchantSpinner;
    private Spinner bestLevelSpinner;
    private Spinner bestTypeSpinner;
    private Spinner bestToolSpinner;


    public EnchantingFragMain() {
        // Required empty public constructor
    }

    /**
     * Runs the Get calculation of the given fragment; used by its listener classes.
     */
    public static void calculateGet(EnchantingFragMain main) {
        main.calculateGet();
    }

    /**
     * Runs the Best calculation of the given fragment; used by its listener classes.
     */
    public static void calculateBest(EnchantingFragMain main) {
        main.calculateBest();
    }

    /**
     * Returns the listener attached to the given fragment.
     */
    public static OnFragmentInteractionListener getInteractionListener(EnchantingFragMain main) {
        // Returns null before onAttach and after onDetach.
        return main.mListener;
    }

    /**
     * Refills the best enchant spinner of the given fragment.
     */
    public static void updateEnchantSpinner(EnchantingFragMain main) {
        main.updateEnchantSpinner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup returnView = (ViewGroup) inflater.inflate(2130903089, container, false);

        // Each button gets a listener constructed with this fragment, which can then reach the
        // private calculations through the static helpers above.
        returnView.findViewById(R.id.get_btn_calculate).setOnClickListener(new EnchantingMainCalcClickListener(this));
        returnView.findViewById(R.id.best_btn_calculate).setOnClickListener(new EnchantingMainBestClickListener(this));

        // The retained instance survives activity recreation, but views are new each time, so
        // onActivityCreated looks up every view again.
        setRetainInstance(true);
        return returnView;
    }

    /**
     * Empty input does nothing: no history entry, no callback. Integer.parseInt throws on text it
     * cannot read as an int, such as a number beyond the int range.
     */
    private void calculateGet() {
        String level = Utils.getEditTextContents(levelInput);
        if (level.length() > 0) {
            Utils.hideKeyboard(getActivity());
            final int LEVEL = Integer.parseInt(level);
            String type = getTypeSpinner.getSelectedItem().toString();
            String tool = getToolSpinner.getSelectedItem().toString();
            EnchantingHistoryContainer hist = new EnchantingHistoryContainer();
            // These three tools are shown without a type. For example, "Bow / Level 30" is shown,
            // while a sword with the type "Diamond" shows "Diamond Sword / Level 30".
            if (tool.equalsIgnoreCase("bow") || tool.equalsIgnoreCase("book") || tool.equalsIgnoreCase("fishing rod")) {
                hist.displayText = tool + " / Level " + level;
            } else {
                hist.displayText = type + " " + tool + " / Level " + level;
            }
            hist.level = LEVEL;
            // The Get type is lower-cased here, while calculateBest stores its type exactly as the
            // spinner shows it.
            hist.type = type.toLowerCase();
            hist.tool = tool;
            hist.typeCalc = EnchantingHistoryContainer.TYPE_GET;

            // History and spinner positions are written before the listener is told, so both are
            // stored even if the listener's work fails.
            saveToHistory(hist);
            saveSpinnerState();
            mListener.onCalculateEnchants(hist);
        }
    }

    /**
     * The Roman numeral is converted to 1..5 by matching it against the array. For example, "III"
     * matches i = 2 and gives l = 3; a level matching no entry leaves l at 0.
     */
    private void calculateBest() {
        String enchant = bestEnchantSpinner.getSelectedItem().toString();
        String level = bestLevelSpinner.getSelectedItem().toString();
        String type = bestTypeSpinner.getSelectedItem().toString();
        String tool = bestToolSpinner.getSelectedItem().toString();
        String[] roman = {"I", "II", "III", "IV", "V"};
        int l = 0;
        for (int i = 0; i < roman.length; i++) {
            if (roman[i].equalsIgnoreCase(level)) {
                l = i + 1;
            }
        }

        EnchantingHistoryContainer hist = new EnchantingHistoryContainer();
        // For example, "Sharpness III / Diamond Sword"; this text is also the key saveToHistory
        // uses to remove duplicates.
        hist.displayText = enchant + " " + level + " / " + type + " " + tool;
        hist.enchant = enchant;
        hist.level = l;
        hist.type = type;
        hist.tool = tool;
        hist.typeCalc = EnchantingHistoryContainer.TYPE_BEST;

        saveToHistory(hist);
        saveSpinnerState();
        mListener.onCalculateBest(hist);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        styleTextViews();
        setupSpinners();
        restoreSpinnerState();
        refreshHistoryView();

        levelInput = (EditText) getView().findViewById(R.id.get_lvl_input);
        levelInput.addTextChangedListener(new LevelTextWatcher(this));
    }

    /**
     * Applies the Roboto light italic typeface to the fragment's TextViews.
     */
    private void styleTextViews() {
        // All five ids must exist in the inflated layout, or setTypeface gets a null view.
        View v = getView();
        TextView[] tvs = new TextView[]{
                (TextView) v.findViewById(R.id.ench_tv_line1),
                (TextView) v.findViewById(R.id.ench_tv_line2),
                (TextView) v.findViewById(R.id.ench_tv_line3),
                (TextView) v.findViewById(R.id.ench_tv_line4),
                (TextView) v.findViewById(R.id.ench_tv_line5)
        };
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "font/Roboto-LightItalic.ttf");
        for (TextView tv : tvs) {
            tv.setTypeface(tf);
        }
    }

    /**
     * Stores an Enchanting calculation into the shared preferences as history.
     */
    private void saveToHistory(EnchantingHistoryContainer result) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = prefs.edit();

        String json = prefs.getString("enchantingHistory1", null);
        ArrayList<EnchantingHistoryContainer> hist = new ArrayList<>();
        if (json != null) {
            Gson gson = new Gson();
            // The type from HistoryTypeToken tells Gson which list type to build from the JSON.
            hist = gson.fromJson(json, new HistoryTypeToken(this).getType());
        }
        //check if calculation is already present
        ArrayList<EnchantingHistoryContainer> tempHist = new ArrayList<>();
        for (int i = 0; i < hist.size(); i++) {
            if (!hist.get(i).displayText.equals(result.displayText)) {
                tempHist.add(hist.get(i));
            }
        }
        hist = tempHist;
        //list full?
        while (hist.size() >= 10) {
            hist.remove(9);
        }
        //add result at beginning of list
        hist.add(0, result);

        Gson gson = new Gson();
        json = gson.toJson(hist);
        editor.putString("enchantingHistory1", json);
        editor.commit();

        refreshHistoryView();
    }

    /**
     * Fills the UI with elements from the saved recent calculations.
     */
    private void refreshHistoryView() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String json = prefs.getString("enchantingHistory1", null);
        ArrayList<EnchantingHistoryContainer> hist = new ArrayList<>();
        if (json != null) {
            Gson gson = new Gson();
            hist = gson.fromJson(json, new HistoryTypeTokenAlt(this).getType());
        }
        View view = getView();
        View title = view.findViewById(R.id.enchTitle2);
        if (hist.size() > 0) {
            LinearLayout list = (LinearLayout) view.findViewById(R.id.enchHistoryList);
            list.removeAllViews();
            for (EnchantingHistoryContainer h : hist) {
                View l = LayoutInflater.from(getContext()).inflate(2130903090, null);
                list.addView(l);
                ((TextView) l.findViewById(R.id.insight_title)).setText(h.displayText);
                // Each row's listener holds its own container, so tapping a row can rerun that
                // exact calculation.
                l.setOnClickListener(new HistoryCalculateClickListener(this, h));
            }
            // The list is non-empty in this branch, so the last child exists; only that row gets
            // this background.
            list.getChildAt(list.getChildCount() - 1).setBackgroundResource(2131558857);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
    }

    /**
     * Used by onActivityCreated to setup spinners (fill with enchants, tools, etc.)
     */
    private void setupSpinners() {
        // The tool and type adapters are each shared by the Get and Best spinners, so both
        // spinners list the same entries.
        ArrayAdapter<CharSequence> toolAdapter = ArrayAdapter.createFromResource(getActivity(), 2131492869, android.R.layout.simple_spinner_item);
        toolAdapter.setDropDownViewResource(2130903164);

        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(getActivity(), 2131492870, android.R.layout.simple_spinner_item);
        typeAdapter.setDropDownViewResource(2130903164);

        ArrayAdapter<CharSequence> levelAdapter = ArrayAdapter.createFromResource(getActivity(), 2131492868, android.R.layout.simple_spinner_item);
        levelAdapter.setDropDownViewResource(2130903164);

        View view = getView();
        getTypeSpinner = (Spinner) view.findViewById(R.id.get_spin_type);
        getToolSpinner = (Spinner) view.findViewById(R.id.get_spin_tool);
        bestEnchantSpinner = (Spinner) view.findViewById(R.id.best_spin_enchant);
        bestLevelSpinner = (Spinner) view.findViewById(R.id.best_spin_level);
        bestTypeSpinner = (Spinner) view.findViewById(R.id.best_spin_type);
        bestToolSpinner = (Spinner) view.findViewById(R.id.best_spin_tool);

        getTypeSpinner.setAdapter(typeAdapter);
        getToolSpinner.setAdapter(toolAdapter);
        bestLevelSpinner.setAdapter(levelAdapter);
        bestTypeSpinner.setAdapter(typeAdapter);
        bestToolSpinner.setAdapter(toolAdapter);

        // Only the Best tool spinner gets a listener, since it alone decides the entries of the
        // enchant spinner.
        bestToolSpinner.setOnItemSelectedListener(new EnchantingSpinnerListener(this));

        // Must run after bestToolSpinner has its adapter, because it reads the selected tool to
        // build the enchant list.
        updateEnchantSpinner();
    }

    /**
     * Fills the best enchant spinner based on the tool selected.
     */
    private void updateEnchantSpinner() {
        String tool = bestToolSpinner.getSelectedItem().toString();
        // The enchant names for the tool come from EnchantingPojo.getEnchantsList; the constructor
        // arguments only produce an instance to call it on.
        String[] enchants = new EnchantingPojo(0, "", "", 0).getEnchantsList(tool);
        ArrayAdapter<CharSequence> levelAdapter = new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.simple_spinner_item, enchants);
        levelAdapter.setDropDownViewResource(2130903164);
        // The chosen enchantment stays chosen when the tool takes it too.
        Object chosen = bestEnchantSpinner.getSelectedItem();
        bestEnchantSpinner.setAdapter(levelAdapter);
        // The previous choice is matched by name, not position. For example, if it sits at index 3
        // in the new list, index 3 is selected; if it is absent or nothing was selected, the
        // spinner keeps the default the new adapter gives it.
        int keep = chosen == null ? -1 : Arrays.asList(enchants).indexOf(chosen.toString());
        if (keep >= 0) {
            bestEnchantSpinner.setSelection(keep);
        }
    }

    /**
     * Stores the currently selected spinner items to shared preferences as an array of their index position.
     */
    private void saveSpinnerState() {
        int typeCalc = getTypeSpinner.getSelectedItemPosition();
        int getTool = getToolSpinner.getSelectedItemPosition();
        int bestEnchant = bestEnchantSpinner.getSelectedItemPosition();
        int bestLevel = bestLevelSpinner.getSelectedItemPosition();
        int bestType = bestTypeSpinner.getSelectedItemPosition();
        int bestTool = bestToolSpinner.getSelectedItemPosition();
        // Index order is fixed at [getType, getTool, bestEnchant, bestLevel, bestType, bestTool],
        // and restoreSpinnerState reads the same positions. A spinner with no selection stores -1.
        int[] saveArray = {typeCalc, getTool, bestEnchant, bestLevel, bestType, bestTool};

        Gson gson = new Gson();
        String json = gson.toJson(saveArray, int[].class);
        Utils.log("saved json: " + json);

        //store in prefs
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("enchantingSpinners1", json);
        editor.commit();
    }

    /**
     * Restores and selects the saved spinner selections.
     */
    private void restoreSpinnerState() {
        // The stored array must hold all six entries, or the indexing below throws.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String json = prefs.getString("enchantingSpinners1", null);
        if (json != null) {
            //we have a state to restore
            Gson gson = new Gson();
            int[] restoreArray = gson.fromJson(json, int[].class);
            getTypeSpinner.setSelection(restoreArray[0]);
            getToolSpinner.setSelection(restoreArray[1]);

            // Index 2 is applied after the Best tool, since the enchant spinner's entries depend
            // on the selected Best tool.
            bestLevelSpinner.setSelection(restoreArray[3]);
            bestTypeSpinner.setSelection(restoreArray[4]);
            bestToolSpinner.setSelection(restoreArray[5]);
            // The enchant list is refilled directly rather than waiting for the spinner's
            // item-selected callback. That way the list matches the restored tool before index 2
            // is applied.
            updateEnchantSpinner();
            bestEnchantSpinner.setSelection(restoreArray[2]);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving here keeps the positions even when the user leaves without running a calculation.
        saveSpinnerState();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the interface; the cast failure is rethrown with a
        // message naming that requirement.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here until the next onAttach, getInteractionListener returns null.
        mListener = null;
    }

    /**
     * Both callbacks receive the same container type; typeCalc and the fields filled in tell which
     * calculation produced it.
     */
    public interface OnFragmentInteractionListener {
        void onCalculateEnchants(EnchantingHistoryContainer hist);

        void onCalculateBest(EnchantingHistoryContainer hist);
    }
}
