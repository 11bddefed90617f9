/*
 * Builds the stats page for one item: a title, a horizontal strip of circular badges, a row of
 * tinted buttons for the item's recipe types, and an editable HTML notes area. onCreateView calls
 * populateView, which looks up the item's BlockHolder. For items that are not mod items it first
 * calls addInfoBadges, then adds a button and possibly a badge for each recipe type; both steps
 * append to the shared badges list and push it to badgeAdapter. addInfoBadges builds default notes
 * from the holder's obtain data and saves them to the default shared preferences on first view;
 * later views load the saved text instead. Damage, armour, food and durability values come from
 * name matching against static tables, halved into heart units.
 */
package net.steamcrafted.craftable2.app.frags;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.ViewDoneListener;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;
import net.steamcrafted.craftable2.app.svg.SvgArmourIcon;
import net.steamcrafted.craftable2.app.svg.SvgBrewingIcon;
import net.steamcrafted.craftable2.app.svg.SvgCraftgridIcon;
import net.steamcrafted.craftable2.app.svg.SvgDurabilityIcon;
import net.steamcrafted.craftable2.app.svg.SvgFlameIcon;
import net.steamcrafted.craftable2.app.svg.SvgHeartIcon;
import net.steamcrafted.craftable2.app.svg.SvgHungerIcon;
import net.steamcrafted.craftable2.app.svg.SvgMobkillIcon;
import net.steamcrafted.craftable2.app.svg.SvgPickaxeIcon;
import net.steamcrafted.craftable2.app.svg.SvgSilktouchIcon;
import net.steamcrafted.craftable2.app.svg.SvgTradeIcon;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONObject;
import org.solovyev.android.views.llm.LinearLayoutManager;

import net.steamcrafted.materialiconlib.MaterialIconDrawable;
import unnamed.StatsStartEditListener;
import unnamed.StatsCancelEditListener;
import unnamed.StatsPageClickListener;
import unnamed.StatsPageTapListener;
import unnamed.StatsSaveNotesListener;

/**
 * Shows the stats and notes about the item
 */
public class ItemStatsInfoFragment extends BaseInfoFragment {
    /**
     * Set from the root view in populateView; getFragmentContext exposes it to the listener
     * classes.
     */
    private Context context;

    /**
     * Armour per piece, indexed by tier as getArmourValue reads it: 0 default, 1 gold, 2 chain, 3
     * iron, 4 diamond, in half units (diamond chestplate "8" is shown as "4").
     */
    private static final Map<String, String[]> armourValues = new HashMap<String, String[]>();
    /**
     * Damage in half units: four-entry arrays are indexed 0 default, 1 stone, 2 iron, 3 diamond by
     * getDamageValue; single-entry arrays always yield index 0.
     */
    private static final Map<String, String[]> toolDamageValues = new HashMap<String, String[]>();
    /**
     * Built over an empty list of its own; it sees the badges only through the updateItems calls.
     */
    private CircleBadgeAdapter badgeAdapter;
    private RecyclerView recyclerView;
    /**
     * Shared accumulator that both addInfoBadges and the recipe-type loop in populateView append
     * to, in that order.
     */
    private List<CircleBadgePojo> badges;

    private Toast toast;

    /**
     * Pixel size of the 40dp tinted SVG icons, computed in populateView before any badge is built.
     */
    private int iconSize;

    private DataService dataService;
    private TranslationService translationService;

    public ItemStatsInfoFragment() {
    }

    static {
        armourValues.put("helmet", new String[] { "1", "2", "2", "2", "3" });
        armourValues.put("chestplate", new String[] { "3", "5", "5", "6", "8" });
        armourValues.put("pants", new String[] { "2", "3", "4", "5", "6" });
        armourValues.put("boots", new String[] { "1", "1", "1", "2", "3" });

        // sword, axe, pickaxe, spade, hoe, bow, tnt, lava
        toolDamageValues.put("sword", new String[] { "5", "6", "7", "8" });
        toolDamageValues.put("axe", new String[] { "4", "5", "6", "7" });
        toolDamageValues.put("pickaxe", new String[] { "3", "4", "5", "6" });
        toolDamageValues.put("spade", new String[] { "2", "3", "4", "5" });
        toolDamageValues.put("hoe", new String[] { "1" });
        toolDamageValues.put("bow", new String[] { "10" });
        // Halved by formatHalfValue, 59 becomes "29.5".
        toolDamageValues.put("tnt", new String[] { "59" });
        toolDamageValues.put("lava", new String[] { "4" });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130903100, container, false);
        // populateView runs synchronously, so the title, badges and notes are filled before the
        // root is returned.
        populateView(rootView, getBlockname(), getJson(), new ViewDoneListener());
        this.setScrollView((ObservableScrollView) rootView.findViewById(2131625635));

        return rootView;
    }

    public static Context getFragmentContext(ItemStatsInfoFragment f) {
        return f.context;
    }

    /**
     * Use this factory rather than the bare constructor so the position and block name arguments
     * are present.
     */
    public static ItemStatsInfoFragment newInstance(int position, String blockname) {
        ItemStatsInfoFragment f = new ItemStatsInfoFragment();
        f.setArguments(BaseInfoFragment.createArgs(position, blockname));
        return f;
    }

    /**
     * Resets the badge list and adapter, looks up the item, and fills the title, info badges and
     * recipe-type buttons; the done listener is notified even when the item is not found.
     */
    private void populateView(View rootView, final String blockname, DataService dataService, ViewDoneListener viewDoneListener) {
        this.context = rootView.getContext();
        this.dataService = dataService;

        this.translationService = TranslationService.getInstance(rootView.getContext());

        toast = Toast.makeText(this.context, "", Toast.LENGTH_SHORT);

        this.badges = new ArrayList<CircleBadgePojo>();
        this.badgeAdapter = new CircleBadgeAdapter(new ArrayList<CircleBadgePojo>());
        // The strip scrolls horizontally through the LinearLayoutManager set just below.
        this.recyclerView = (RecyclerView) rootView.findViewById(2131625653);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(badgeAdapter);

        this.iconSize = Utils.dpToPixels(getContext(), 40);

        BlockHolder blockHolder = this.dataService.getItem(blockname);
        // For an unknown block name the title stays unset and no badges are added.
        if (blockHolder != null) {
            ArrayList<String> types = blockHolder.getTypes(rootView.getContext());

            TextView blockNameText = (TextView) rootView.findViewById(2131625651);
            blockNameText.setText(translationService.getAlias(blockname));

            // First bunch of badges
            if (!this.dataService.isModItem(blockHolder.itemname)) {
                // Runs before the type loop, so info badges come before recipe badges in the
                // strip.
                addInfoBadges(rootView, blockHolder, this.dataService.getInfo(blockHolder.getId()));
            }

            // Add all the info buttons
            LinearLayout colorRow = (LinearLayout) rootView.findViewById(2131625652);
            // Counts every type, matched or not, so the index handed to the listeners is the
            // type's position in types; for [CRAFTING, FOO, SMELTING], smelting gets 2.
            int index = 0;
            for (String type : types) {
                int color = 0;
                int fillColor = 0;
                Drawable imageDrawable = null;
                // Matching ignores case. USEDIN and RESCALC get only a tinted button because their
                // imageDrawable stays null; unrecognised types get neither a button nor a badge.
                if (type.equalsIgnoreCase("CRAFTING")) {
                    color = 2131558426;
                    fillColor = 2131558426;
                    imageDrawable = SvgCraftgridIcon.getTintedDrawable(iconSize, Color.WHITE);
                } else if (type.equalsIgnoreCase("USEDIN")) {
                    color = 2131558417;
                } else if (type.equalsIgnoreCase("BREWING")) {
                    color = 2131558422;
                    fillColor = 2131558422;
                    imageDrawable = SvgBrewingIcon.getTintedDrawable(iconSize, Color.WHITE);
                } else if (type.equalsIgnoreCase("SMELTING")) {
                    color = 2131558424;
                    fillColor = 2131558424;
                    imageDrawable = SvgFlameIcon.getTintedDrawable(iconSize, Color.WHITE);
                } else if (type.equalsIgnoreCase("RESCALC")) {
                    color = 2131558420;
                }

                // A color of 0 means no branch matched.
                if(color != 0) {
                    addTintedView(colorRow, color)
                            .setOnClickListener(new StatsPageClickListener(this, index));
                }
                if(imageDrawable != null) {
                    badges.add(
                            new CircleBadgePojo("").setBigCircle(imageDrawable, fillColor)
                                    .setOnClickListener(new StatsPageTapListener(this, index))
                    );
                }

                // Used for onclick
                index++;
            }
            // The recipe badges are shown too, also for mod items, whose info badges are skipped.
            badgeAdapter.updateItems(badges);
        }

        // Notify the listener once done
        if (viewDoneListener != null) {
            viewDoneListener.Done();
        }
    }

    /**
     * Fills the notes text and edit views and appends info badges built from the holder's obtain
     * data, its potion duration and the stats JSON. The default notes string curText is built
     * alongside the badges and is used only when no notes are saved for the item.
     */
    private void addInfoBadges(View rootView, BlockHolder holder, JSONObject statsInfo) {
        // TextViews
        TextView infoText = (TextView) rootView.findViewById(2131625655);
        final EditText infoEdit = (EditText) rootView.findViewById(2131625656);

        // Icons for save/cancel
        final MaterialIconView saveIcon = (MaterialIconView) rootView.findViewById(2131625657);
        final MaterialIconView cancelIcon = (MaterialIconView) rootView.findViewById(2131625658);

        // Add onclicks for the save/cancel views
        cancelIcon.setOnClickListener(new StatsCancelEditListener(this, infoText, infoEdit, saveIcon, cancelIcon));
        // The save listener also gets the holder, which supplies the item for the notes being
        // written.
        saveIcon.setOnClickListener(new StatsSaveNotesListener(this, infoText, infoEdit, saveIcon, cancelIcon, holder));

        // Make a string of all notes
        String curText = "<i>Click the text to add your own notes</i><br><br>";

        // The ID line and badge appear only for a nonzero numeric id.
        if(holder.getId() != 0) {
            String idText = holder.id;

            // Cut the ending :0 off if its in there
            if(idText.endsWith(":0")) {
                // Strips only a zero damage suffix, so "35:0" becomes "35" while "35:4" stays
                // unchanged.
                idText = idText.substring(0, idText.length()-2);
            }

            curText += "Has numerical ID <b>" + idText + "</b><br>";
            if (holder.hasStringId()) {
                curText += "Has string ID <b>" + holder.getStringId() + "</b><br>";
            }

            badges.add(
                    new CircleBadgePojo("Has numerical ID " + idText +
                            (holder.hasStringId() ? " and string ID " + holder.getStringId() : ""))
                            .setBigCircle(idText, 2131558435)
                            .setTextBadge("ID", 2131558441)
            );
        }

        // DIMENSION
        if (holder.hasObtained("DIMENSION")) {
            // Each dimension gets its own badge; anything other than nether or end uses the
            // default image.
            String[] dimensions = holder.getObtained("DIMENSION");
            curText += "Generated in ";
            for (String dim : dimensions) {
                curText += dim + ", ";
                // Default is overworld
                int dimId = 2130837932;
                if (dim.equalsIgnoreCase("nether")) {
                    dimId = 2130838121;
                } else if (dim.equalsIgnoreCase("end")) {
                    dimId = 2130837865;
                }

                badges.add(
                        new CircleBadgePojo("Generated in " + dim)
                                .setBigCircle(context.getResources().getDrawable(dimId), 2131558428)
                );
            }

            // Cut of the ", " bit at the end
            curText = curText.substring(0, curText.length() - 2) + "<br>";
        }

        // POTION duration
        if (this.dataService.getPotionDuration(holder) > 0) {
            // Turns the duration (minutes.seconds) into m:ss text, e.g. 3.0 gives 300 and "3:00",
            // 0.45 gives "0:45".
            int time = Math.round(this.dataService.getPotionDuration(holder) * 100);
            String timeText = time / 100 + ":" + (time % 100 < 10 ? "0" : "") + time % 100;

            MaterialIconDrawable icon = MaterialDrawableBuilder.with(context).setIcon(MaterialDrawableBuilder.IconValue.TIMER)
                    .setToActionbarSize()
                    .setColor(Color.WHITE).build();

            badges.add(
                    new CircleBadgePojo("Potion lasts " + timeText)
                            .setBigCircle(icon, 2131558422)
                            .setTextBadge(timeText, 2131558431)
            );

            curText += "Potion lasts " + timeText + "<br>";
        }

        // MOB
        if (holder.hasObtained("MOB")) {
            String[] mobs = holder.getObtained("MOB");
            // With a single mob the singular wording is used; mobs[0] needs at least one entry.
            if (mobs.length > 1) {
                curText += "Dropped by creatures ";
                for (String mob : mobs) {
                    curText += mob + ", ";
                }
                curText = curText.substring(0, curText.length() - 2) + "<br>";
            } else {
                curText += "Dropped by creature " + mobs[0] + "<br>";
            }

            for (String mob : mobs) {
                String mobId = "";
                // Exception for chicken
                if (mob.equalsIgnoreCase("chicken")) {
                    // Chicken is looked up as "chickenmob" for both the drawable and its alias.
                    mobId = mob + "mob";
                } else {
                    mobId = mob;
                }
                // getIdentifier returns 0 when no drawable has that name; the mob is then listed
                // in the text but gets no badge.
                int id = this.context.getResources().getIdentifier(mobId, "drawable", this.context.getPackageName());
                if (id != 0) {
                    badges.add(new CircleBadgePojo("Dropped by " + translationService.getAlias(mobId))
                            .setBigCircle(context.getResources().getDrawable(id), 2131558432)
                            .setIconBadge(SvgMobkillIcon.getTintedDrawable(iconSize, Color.WHITE), 2131558427)
                    );
                }
            }
        }

        // LOOT
        if (holder.hasObtained("LOOT")) {
            String[] loots = holder.getObtained("LOOT");
            if (loots.length > 1) {
                curText += "Found as loot in ";
                for (String loot : loots) {
                    curText += translationService.getAlias(loot) + ", ";
                }
                curText = curText.substring(0, curText.length() - 2) + "<br>";
            } else {
                curText += "Found as loot in " + translationService.getAlias(loots[0]) + "<br>";
            }

            for (String loot : loots) {
                // Some defaults to cover all bases >_>
                int lootImageId = 2130837723;
                // Every loot location other than mineshaft shares the default image.
                if (loot.equalsIgnoreCase("mineshaft")) {
                    lootImageId = 2130837724;
                }
                badges.add(
                        new CircleBadgePojo("Found in " + translationService.getAlias(loot))
                                .setBigCircle(context.getResources().getDrawable(lootImageId), 2131558445)
                );
            }
        }

        // BREAK
        if (holder.hasObtained("BREAK")) {
            String[] breakTools = holder.getObtained("BREAK");
            // Entry 0 is the block to break and optional entry 1 is the minimum tool;
            // ["stone","woodpickaxe"] gives "Break <alias of stone> using a <alias of woodpickaxe>
            // or better to obtain this item".
            String breakText = "Break " + translationService.getAlias(breakTools[0]);
            if (breakTools.length > 1) {
                breakText += " using a " + translationService.getAlias(breakTools[1]) + " or better";
            }
            breakText += " to obtain this item";

            curText += breakText + "<br>";

            BlockHolder breakHolder = this.dataService.getItem(breakTools[0]);
            // The text line is always added, but the badge needs the block to exist in the data
            // service for its image.
            if (breakHolder != null) {
                badges.add(
                        new CircleBadgePojo(breakText)
                                .setBigCircle(breakHolder.getImageDrawable(context), 2131558441)
                                .setIconBadge(SvgPickaxeIcon.getTintedDrawable(iconSize, Color.WHITE), 2131558444)
                );
            }
        }

        // Persist some contents to text edits
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.context);

        // TRADE
        if (holder.hasObtained("TRADE")) {
            String[] profession = holder.getObtained("TRADE");

            // Only the first profession is used, for both the text and the icon choice.
            curText += "The " + profession[0] + " villager often sells this item for emeralds<br>";

            // What icon to use for the different kinds

            int professionId = 2130837887;
            if (profession[0].equalsIgnoreCase("butcher")) {
                professionId = 2130837708;
            } else if (profession[0].equalsIgnoreCase("librarian")) {
                professionId = 2130838018;
            } else if (profession[0].equalsIgnoreCase("blacksmith")) {
                professionId = 2130837657;
            } else if (profession[0].equalsIgnoreCase("priest")) {
                professionId = 2130838196;
            }

            badges.add(
                    new CircleBadgePojo("Sold by " + holder.getObtained("TRADE")[0])
                            .setBigCircle(context.getResources().getDrawable(professionId), 2131558438)
                            .setIconBadge(SvgTradeIcon.getTintedDrawable(iconSize, Color.WHITE), 2131558440)
            );
        }

        // USE
        if (holder.hasObtained("USE")) {
            curText += "Use ";

            String[] obtainedBy = holder.getObtained("USE");

            // A resultName still equal to "woodpickaxe" later prints as "any tool". The last
            // non-silktouch entry overrides it; ["shears","silktouch"] gives shears with silkTouch
            // true.
            String resultName = "woodpickaxe"; // Default pick
            boolean silkTouch = false;

            // For dragon_breath the USE entries are ignored, and both the text and the badge
            // describe a water bottle used on the ender dragon.
            if (holder.getStringId().equals("dragon_breath")) {
                curText += translationService.getAlias("waterbottle") + " on " + translationService.getAlias("enderdragon") + " ";
                resultName = "waterbottle";
            } else {
                for (String neededItem : obtainedBy) {
                    if (neededItem.equalsIgnoreCase("silktouch")) {
                        silkTouch = true;
                    }
                    if (!neededItem.equalsIgnoreCase("silktouch")) {
                        resultName = neededItem;
                    }

                    curText += translationService.getAlias(neededItem) + " ";
                }
            }
            curText += "to properly collect this item<br>";

            // Construct the right text
            String itemString = "Use ";
            if (resultName.equalsIgnoreCase("woodpickaxe")) {
                itemString += "any tool";
            } else {
                itemString += translationService.getAlias(resultName);
            }

            if (holder.getStringId().equals("dragon_breath")) {
                itemString += " on " + translationService.getAlias("enderdragon");
            }
            if (silkTouch) {
                itemString += " with Silk Touch";
            }

            // The badge image comes from the result item, so no badge is added when that item is
            // unknown.
            BlockHolder itemHolder = this.dataService.getItem(resultName);
            if (itemHolder != null) {
                CircleBadgePojo pojo = new CircleBadgePojo(itemString)
                        .setBigCircle(itemHolder.getImageDrawable(context), 2131558442);

                if(silkTouch) {
                    pojo.setIconBadge(SvgSilktouchIcon.getTintedDrawable(iconSize, Color.WHITE), 2131558431);
                }
                badges.add(pojo);
            }
        }

        // Saved notes replace the generated curText entirely; the generated text is shown and
        // stored only when nothing is saved yet.
        String old_info = settings.getString("PREFS_ITEMINFO_" + holder.itemname, null);
        if (old_info != null) {
            Log.d("HTMLloaded", old_info);

            // Remove some useless bits
            String notes_temp = old_info
                    .replace("<p>", "")
                    .replace("</p>", "<br><br>")
                    .replace("<p dir=\"ltr\">", "")
                    .trim();

            // Drops the last 8 characters, the length of one "<br><br>". Both saved forms end that
            // way: edited HTML through its final closing paragraph tag, and default notes through
            // the extra "<br>" appended when they are saved.
            if(notes_temp.length() > 8) {
                notes_temp = notes_temp.substring(0, notes_temp.length() - 8);
            }

            Log.d("HTMLafter", notes_temp);

            Spanned loadedHtml = Html.fromHtml(notes_temp);
            infoText.setText(loadedHtml);
            infoEdit.setText(loadedHtml);
        } else {
            // Populate with default text
            infoText.setText(Html.fromHtml((curText.substring(0, curText.length() - 4))));
            infoEdit.setText(Html.fromHtml((curText.substring(0, curText.length() - 4))));

            // Save default text right away
            appendToNotes(this.context, holder.itemname, curText + "<br>");
        }

        // On click, switch to edittext
        infoText.setOnClickListener(new StatsStartEditListener(this, infoText, infoEdit, saveIcon, cancelIcon));

        // Add the badges that can be gleaned from the info json
        if (statsInfo != null) {
            if (statsInfo.has("Restores")) {
                // Food
                try {
                    // Divide by 2 to be in heart format
                    String foodReal = formatHalfValue(Integer.parseInt(statsInfo.getString("Restores")));

                    badges.add(
                            new CircleBadgePojo("Restores " + foodReal + "\uD83C\uDF56")
                                    .setBigCircle(SvgHungerIcon.getTintedDrawable(iconSize, Color.WHITE), 2131558443)
                                    .setTextBadge(foodReal, 2131558431)
                    );
                } catch (Exception e) {
                    // Do nothing
                }
            }

            if (statsInfo.has("Durability")) {
                // Durability
                try {
                    // For a long per-material string, only this item's number is shown; any
                    // failure skips only this badge.
                    String durabilityNice = getDurabilityValue(statsInfo.getString("Durability"), holder.itemname);
                    badges.add(
                            new CircleBadgePojo("Has " + durabilityNice + " uses before it breaks")
                                    .setBigCircle(SvgDurabilityIcon.getTintedDrawable(iconSize, Color.WHITE), 2131558439)
                                    .setTextBadge(durabilityNice + " Uses", 2131558436)
                    );
                } catch (Exception e) {
                    // Do nothing
                }
            }

            // The damage and armour badges come from the static tables, but they are reached only
            // when statsInfo is present.
            String damage = getDamageValue(holder.itemname);
            if (damage != null) {
                // Damage
                damage = formatHalfValue(Integer.parseInt(damage));
                badges.add(
                        new CircleBadgePojo("Deals " + damage + " hearts of damage on hit")
                                .setBigCircle(SvgHeartIcon.getTintedDrawable(iconSize, Color.WHITE), 2131558443)
                                .setTextBadge(damage, 2131558436)
                );
            }

            String armour = getArmourValue(holder.itemname);
            if (armour != null) {
                // Armour
                armour = formatHalfValue(Integer.parseInt(armour));
                badges.add(
                        new CircleBadgePojo("Provides " + armour + " pieces of armour")
                                .setBigCircle(SvgArmourIcon.getTintedDrawable(iconSize, Color.WHITE), 2131558429)
                                .setTextBadge(armour, 2131558441)
                );
            }
        }

        // The adapter receives the info badges here, and the recipe badges once populateView has added them.
        badgeAdapter.updateItems(badges);
    }

    /**
     * Matches the item name against the damage table keys by substring. "bowl" is excluded first
     * because it contains the key "bow". For example, "stonesword" gives values[1] = "6", which
     * the caller shows as "3".
     */
    private String getDamageValue(String itemId) {
        if (itemId.contains("bowl")) {
            return null;
        }

        // HashMap key order is unspecified, so the result depends on which key matches first when
        // several could.
        for (String key : toolDamageValues.keySet()) {
            // "pickaxe" contains the key "axe", so pickaxes skip the axe values.
            if (itemId.contains(key) && !(key.equals("axe") && itemId.contains("pickaxe"))) {
                String[] values = toolDamageValues.get(key);
                // The tier is chosen only for four-entry arrays; names with none of stone, iron or
                // diamond (such as wood or gold tools) fall through to values[0].
                if (toolDamageValues.get(key).length >= 4) {

                    // Stone etc.
                    if (itemId.contains("stone")) {
                        return values[1];
                    } else if (itemId.contains("iron")) {
                        return values[2];
                    } else if (itemId.contains("diamond")) {
                        return values[3];
                    }
                }
                return values[0];
            }
        }
        return null;
    }

    /**
     * Finds the armour slot by substring and then the tier by material; the checks run gold,
     * chain, iron, diamond, and any other material gets values[0]. "ironchestplate" gives "6",
     * shown as "3".
     */
    private String getArmourValue(String itemId) {
        for (String key : armourValues.keySet()) {
            if (itemId.contains(key)) {
                String[] values = armourValues.get(key);
                String result = values[0];
                if (itemId.contains("gold")) {
                    result = values[1];
                } else if (itemId.contains("chain")) {
                    result = values[2];
                } else if (itemId.contains("iron")) {
                    result = values[3];
                } else if (itemId.contains("diamond")) {
                    result = values[4];
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Values of 6 characters or fewer are returned as-is. Longer text is read as a per-material
     * list: "Wooden: 60 Stone: 132" with "stonesword" is lowercased to "wood: 60 stone: 132",
     * split on "stone: " and then on spaces, giving "132". If the material is absent, the first
     * word of the whole text is returned.
     */
    private String getDurabilityValue(String durability, String itemId) {
        if (durability.length() > 6) {
            durability = durability.toLowerCase()
                    .replace("wooden", "wood").replace("golden", "gold");
            // The first material found in the item name decides which entry is read.
            for (String type : new String[]{ "wood", "stone", "diamond", "gold", "iron" }) {
                if (itemId.contains(type)) {
                    String[] split = durability.split(type + ": ");
                    split = split[split.length - 1].split(" ");
                    return split[0];
                }
            }
        }
        return durability;
    }

    /**
     * Halves a half-unit count into a display string: 8 gives "4" and 7 gives "3.5".
     */
    private String formatHalfValue(int num) {
        String result = String.valueOf(num / 2);

        if (num % 2 == 1) {
            result += ".5";
        }
        return result;
    }

    /**
     * Appends a string in an html format to the user's preferences
     *
     * @param itemname the item name, used as a key
     * @param html Our html bits to save
     * */
    public static void appendToNotes(Context context, String itemname, CharSequence html) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = settings.edit();
        String old_info = settings.getString("PREFS_ITEMINFO_" + itemname, "");

        Log.d("HTML", html.toString());

        // And appending here
        old_info += html;

        prefsEditor.putString("PREFS_ITEMINFO_" + itemname, old_info);
        prefsEditor.apply();
    }

    /**
     * Adds a 36dp square view to the row with a background drawable tinted by the color resource
     * using MULTIPLY, and returns it so the caller can attach a click listener.
     */
    private View addTintedView(LinearLayout rootView, int color) {
        View view = new View(this.context);
        int dpSize = Utils.dpToPixels(this.context, 36);
        Drawable backgroundImage = context.getResources().getDrawable(2130837737);
        backgroundImage.setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.MULTIPLY);
        // The view is added before its layout params are read, because they exist only once the
        // parent LinearLayout has assigned them.
        rootView.addView(view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = dpSize;
        params.width = dpSize;
        view.setBackgroundDrawable(backgroundImage);
        return view;
    }

}
