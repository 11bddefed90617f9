/*
 * Turns short item, block and mob ids into display names, starting from built-in English names and
 * overwriting them from a chosen language's .lang asset. Two maps drive it: langIds says which
 * key=value line holds an id's name, and aliases holds the name that getAlias returns.
 * loadLanguageSync reads "<tag>.lang" and queues the parse on TaskManager; loadLanguageDataSync
 * does the parse and then posts a runnable to the main thread. On first run "en_us" is saved as
 * the preference at once. A non-English device language parks the caller's callback until an
 * OnShowLanguageDialogListener is registered, and the callback is then posted to the main thread.
 */
package net.steamcrafted.craftable2.app.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.TaskManager;
import net.steamcrafted.craftable2.app.Utils;

import unnamed.TranslationLoadRunnable;
import unnamed.LanguageDialogRunnable;
import unnamed.TranslationLoadTask;
import unnamed.LanguageSyncTask;
import unnamed.LanguageDataSyncTask;
import unnamed.TranslationApiCallback;

/**
 * The type argument ties BaseService to TranslationApi, the interface at the bottom whose
 * onLanguageLoaded is the one event this service reports. The translation state lives in two
 * HashMaps keyed by the same short ids, such as "diamondsword". A separate group of fields carries
 * the language-dialog handshake. Methods that read or write the maps do so without locking, and
 * the public methods that queue work return before that work runs.
 */
public class TranslationService extends BaseService<TranslationService.TranslationApi> {
    /**
     * Tag last passed to loadLanguageSync, such as "de_de". It is null until the first call, so
     * that first call always reads an asset. It is written before the asset is read and nothing
     * clears it. A later call with the same tag therefore returns without reading anything.
     */
    private String currentLanguage = null;
    /**
     * True while pendingCallback holds a callback from deferOrPostCallback that has not been
     * posted yet. setOnShowLanguageDialogListener clears it before replaying, so one registration
     * replays a parked callback at most once.
     */
    private boolean callbackPending = false;
    /**
     * Only the private constructor sets this to false, and only the end of loadLanguageDataSync
     * sets it to true. The public constructor leaves the Java default of false. Input shorter than
     * five characters returns before the line that sets it, so such input never marks a language
     * as loaded.
     */
    private boolean loaded;
    /**
     * Application context passed in by getInstance. loadLanguageSync uses it to read assets and
     * resolvePreferredLanguage uses it to read shared preferences and the locale. The public
     * no-argument constructor leaves it null.
     */
    private Context context;
    /**
     * Id to the name shown, e.g. "diamondsword" to "Diamond Sword". populateAliases fills it with
     * English, and loadLanguageDataSync replaces values with translated text; getAlias is the read
     * side. Its key set comes only from populateAliases, because the parse writes back only the
     * keys it is iterating. Translation therefore never adds ids.
     */
    private final Map<String, String> aliases = new HashMap<>();
    /**
     * Id to the key of a line in a .lang file, e.g. "diamondsword" to "item.swordDiamond.name". It
     * is filled only inside loadLanguageDataSync, so getLanguageId returns null for every id
     * before the first parse. Several ids share one key, and those ids end up with identical
     * translated names.
     */
    private final Map<String, String> langIds = new HashMap<>();
    /**
     * Callback parked by deferOrPostCallback while no dialog listener exists. A second deferral
     * before a listener arrives replaces this one, so only the latest parked callback is ever
     * posted.
     */
    private SimpleCallback pendingCallback;
    /**
     * Set by setOnShowLanguageDialogListener and handed out by listenerOf. Whether it is null
     * decides if deferOrPostCallback posts the callback now or parks it.
     */
    private OnShowLanguageDialogListener languageDialogListener;
    /**
     * Set once by getInstance and never reset, so the shared service and both of its maps live as
     * long as the class stays loaded.
     */
    private static TranslationService instance;
    /**
     * Bound to the main looper at field initialisation, whatever thread builds the service.
     * Runnables posted from a background parse or a queued task therefore run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds an instance with no context and empty maps. getAlias returns every id unchanged until
     * loadLanguageDataSync has filled the tables. This instance is separate from the one
     * getInstance keeps.
     */
    public TranslationService() {}

    /**
     * Only getInstance calls this, and it passes the application context.
     */
    private TranslationService(Context context) {
        this.context = context;
        this.loaded = false;
        // English names from the start, so the list does not show bare ids while the language
        // dialog waits for an answer.
        this.populateAliases();
    }

    /**
     * Parses the text of a .lang file on the calling thread and rewrites aliases with names in
     * that language. The order is fixed: reset both tables, parse the lines into a key-to-text
     * map, then walk every alias, look up its key, and overwrite the English value on a hit. The
     * caller must pass a non-null string, since length() is the first call on it. Ids that find no
     * text keep the English name set at the start.
     */
    public void loadLanguageDataSync(String languageData) {
        // Restoring English first makes each load start clean. Suppose language A translated
        // "bone" and language B's file lacks item.bone.name: after loading B, "bone" shows "Bone",
        // not A's word.
        this.populateAliases();
        // Rebuilt on every call. The content is fixed, so repeated calls just overwrite the same
        // pairs.
        this.populateLangIds();
        // Text of up to four characters counts as no file. The method returns with aliases already
        // reset to English, loaded unchanged, no log line and no runnable posted. Even "a=b",
        // which is three characters, stops here.
        if (languageData.length() < 5) {
            return;
        }
        // Splits on "\n" only, so each element is one candidate "key=value" line.
        String[] entries = languageData.split("\n");
        // Local to this parse. It is dropped when the method ends, so only the values copied into
        // aliases outlive the call.
        final Map<String, String> translations = new HashMap<String, String>();
        for (String s : entries) {
            // String.split drops trailing empty strings. "key=" gives one part and "a=b=c" gives
            // three; both fail the length check and are skipped. Blank lines and lines without "="
            // are skipped the same way.
            String[] kvp = s.split("=");
            if (kvp.length != 2) {
                continue;
            }
            // A key that appears on two lines keeps the text of the later one.
            translations.put(kvp[0], kvp[1]);
        }
        // Only values change inside this loop. Putting a key that already exists into a HashMap
        // does not alter the map's structure, so writing during the walk over entrySet leaves the
        // iteration intact.
        for(Map.Entry<String, String> entry : this.aliases.entrySet()) {
            String alias = entry.getKey();
            // Ids with no langIds entry get null here and skip the first lookup. Examples are
            // "dungeon" and the level-two ids such as "potionofhealingii".
            String langId = this.langIds.get(alias);
            // Null stands for "no text found". Every path below either fills this from the parsed
            // file or leaves it null.
            String translation = null;
            if(langId != null) {
                // A hit replaces the English name. For example, "bone" maps to "item.bone.name",
                // and the file's text for that key becomes the alias.
                translation = translations.get(langId);
            }
            // Level II and extended variants are built from the base potion's translation
            if(alias.contains("potion") || alias.contains("tipped_arrow")) {
                // Removes every "ii" and "extended" anywhere in the id to reach the base id.
                // "extendedpotionofslowness" becomes "potionofslowness", and
                // "tipped_arrowofleapingii" becomes "tipped_arrowofleaping". Base ids such as
                // "potionofhealing" and "lingering_potion" come out unchanged.
                String name = alias.replace("ii", "").replace("extended", "");
                // An unchanged id keeps the result of the first lookup. A changed id discards that
                // result and takes the base id's text instead.
                if(!name.equals(alias)) {
                    // Example: "potionofleapingii" reduces to "potionofleaping", whose key is
                    // "potion.effect.leaping". If the base id has no key, or the file has no line
                    // for it, translation is null. The variant then keeps its English default,
                    // such as "Potion Of Leaping II".
                    translation = translations.get(this.getLanguageId(name));
                    if(translation != null) {
                        // Suffix first, then prefix. With "splash_potion.effect.healing=Splash
                        // Potion of Healing" and "potion.potency.1=II" in the file,
                        // "splashpotionofhealingii" becomes "Splash Potion of Healing II". An
                        // alias with both parts would read "Extended <base> <potency>". Without
                        // the potency key the level is written "II".
                        if(alias.contains("ii"))
                            translation += " " + (translations.containsKey("potion.potency.1") ? translations.get("potion.potency.1") : "II");
                        // The prefix is literal text rather than a key read from the file, so it
                        // is the same in every language.
                        if(alias.contains("extended"))
                            translation = "Extended " + translation;
                    }
                }
            }
            // A null result leaves the English value from populateAliases in place. Every id
            // listed there therefore always has some name, and getAlias falls back to the raw id
            // only for unlisted ids.
            if(translation != null) {
                this.aliases.put(alias, translation);
            }
        }
        // Logged under the "TRAN" tag once per completed parse. Short inputs return earlier and
        // never reach this line.
        Log.d("TRAN", "done loading translations");
        // Set before the post below, so anything the posted runnable runs already sees
        // hasLanguageLoaded() return true.
        this.loaded = true;
        // Queues a TranslationLoadRunnable for this service on the main looper. aliases is
        // complete by this point, so anything the runnable triggers reads the new names.
        mainHandler.post(new TranslationLoadRunnable(this));
    }

    /**
     * Reads "<tag>.lang" from the assets on the calling thread, e.g. "de_de" reads "de_de.lang".
     * It then hands the text to loadLanguageData, which queues the parse instead of running it
     * here. A tag equal to currentLanguage is skipped entirely. The comparison is case-sensitive,
     * so "DE_DE" after "de_de" reads the file again.
     */
    public void loadLanguageSync(String languageTag) {
        if(currentLanguage == null || !currentLanguage.equals(languageTag)) {
            currentLanguage = languageTag;
            // Tags take the form produced by mapLanguageCode or stored under "prefLanguage", such
            // as "en_us". That form is exactly the asset's base name.
            String data = Utils.readAssetFile(context, languageTag + ".lang");
            // The names in aliases change only when the queued LanguageDataSyncTask runs, not when
            // this method returns.
            this.loadLanguageData(data);
        }
    }

    /**
     * Returns null until loadLanguageDataSync has filled langIds, and also for any id missing from
     * the table. The potion branch of the parse depends on this lookup for base ids.
     */
    protected String getLanguageId(String alias) {
        return this.langIds.get(alias);
    }

    /**
     * Falls back to the id itself when the map has no entry: "dungeon" gives "Dungeon", while an
     * unlisted "foo" gives "foo". Before any parse the English names answer; after one, the
     * translated names answer wherever the file had them.
     */
    public String getAlias(String id) {
        return (this.aliases.get(id) != null ? this.aliases.get(id) : id);
    }

    /**
     * Fixed table from ids to .lang keys. Keys follow the file's own naming and often differ from
     * the id, e.g. "gunpowder" to "item.sulphur.name" and "redstonetorch" to "tile.notGate.name".
     * The parse loop walks aliases, not this table, so an id added here has effect only if
     * populateAliases lists it too.
     */
    private void populateLangIds() {
        // Keys are compared with the file as whole strings, case included. "item.blazeRod.name"
        // will not match a line spelled with a lower-case r.
        this.langIds.put("apple", "item.apple.name");
        this.langIds.put("arrow", "item.arrow.name");
        this.langIds.put("blazerod", "item.blazeRod.name");
        this.langIds.put("bluedye", "item.dyePowder.blue.name");
        this.langIds.put("bone", "item.bone.name");
        // Dyes share one key family with a colour segment: "bonemeal" uses white, "cocoabeans"
        // brown, "inksac" black, "cactusgreen" green and "lightgraydye" silver.
        this.langIds.put("bonemeal", "item.dyePowder.white.name");
        this.langIds.put("book", "item.book.name");
        this.langIds.put("bow", "item.bow.name");
        this.langIds.put("bowl", "item.bowl.name");
        this.langIds.put("bread", "item.bread.name");
        this.langIds.put("bucket", "item.bucket.name");
        this.langIds.put("chainmailboots", "item.bootsChain.name");
        this.langIds.put("chainmailchestplate", "item.chestplateChain.name");
        this.langIds.put("chainmailhelmet", "item.helmetChain.name");
        this.langIds.put("chainmailpants", "item.leggingsChain.name");
        // "claybrickitem" and "brick" are separate ids with separate keys, "item.brick.name" and
        // "tile.brick.name". They translate independently even though both show "Brick" in
        // English.
        this.langIds.put("claybrickitem", "item.brick.name");
        this.langIds.put("clayitem", "item.clay.name");
        this.langIds.put("coal", "item.coal.name");
        this.langIds.put("cocoabeans", "item.dyePowder.brown.name");
        this.langIds.put("compass", "item.compass.name");
        this.langIds.put("cookedfish", "item.fish.cod.cooked.name");
        this.langIds.put("diamond", "item.diamond.name");
        this.langIds.put("diamondaxe", "item.hatchetDiamond.name");
        this.langIds.put("diamondboots", "item.bootsDiamond.name");
        this.langIds.put("diamondchestplate", "item.chestplateDiamond.name");
        this.langIds.put("diamondhelmet", "item.helmetDiamond.name");
        this.langIds.put("diamondhoe", "item.hoeDiamond.name");
        this.langIds.put("diamondhorsearmour", "item.horsearmordiamond.name");
        this.langIds.put("diamondpants", "item.leggingsDiamond.name");
        this.langIds.put("diamondpickaxe", "item.pickaxeDiamond.name");
        this.langIds.put("diamondspade", "item.shovelDiamond.name");
        this.langIds.put("diamondsword", "item.swordDiamond.name");
        this.langIds.put("stonesword", "item.swordStone.name");
        this.langIds.put("egg", "item.egg.name");
        this.langIds.put("feather", "item.feather.name");
        this.langIds.put("fish", "item.fish.cod.raw.name");
        this.langIds.put("fishingrod", "item.fishingRod.name");
        this.langIds.put("flint", "item.flint.name");
        this.langIds.put("flintandsteel", "item.flintAndSteel.name");
        this.langIds.put("glowstonedust", "item.yellowDust.name");
        // "golddisc" and "greendisc" both map to "item.record.name". After a load they show the
        // same text, although their English names differ.
        this.langIds.put("golddisc", "item.record.name");
        this.langIds.put("goldenapple", "item.appleGold.name");
        this.langIds.put("goldingot", "item.ingotGold.name");
        this.langIds.put("goldaxe", "item.hatchetGold.name");
        this.langIds.put("goldboots", "item.bootsGold.name");
        this.langIds.put("goldchestplate", "item.chestplateGold.name");
        this.langIds.put("goldhelmet", "item.helmetGold.name");
        this.langIds.put("goldhoe", "item.hoeGold.name");
        this.langIds.put("goldhorsearmour", "item.horsearmorgold.name");
        this.langIds.put("goldpants", "item.leggingsGold.name");
        this.langIds.put("goldpickaxe", "item.pickaxeGold.name");
        this.langIds.put("goldspade", "item.shovelGold.name");
        this.langIds.put("goldsword", "item.swordGold.name");
        this.langIds.put("greendisc", "item.record.name");
        this.langIds.put("gunpowder", "item.sulphur.name");
        this.langIds.put("ironpickaxe", "item.pickaxeIron.name");
        this.langIds.put("ironhoe", "item.hoeIron.name");
        this.langIds.put("ironspade", "item.shovelIron.name");
        this.langIds.put("ironaxe", "item.hatchetIron.name");
        this.langIds.put("ironboots", "item.bootsIron.name");
        this.langIds.put("ironchestplate", "item.chestplateIron.name");
        this.langIds.put("ironhelmet", "item.helmetIron.name");
        this.langIds.put("ironhorsearmour", "item.horsearmormetal.name");
        this.langIds.put("ironingot", "item.ingotIron.name");
        this.langIds.put("ironpants", "item.leggingsIron.name");
        this.langIds.put("ironsword", "item.swordIron.name");
        this.langIds.put("lavabucket", "item.bucketLava.name");
        this.langIds.put("leather", "item.leather.name");
        this.langIds.put("leatherboots", "item.bootsCloth.name");
        this.langIds.put("leatherchestplate", "item.chestplateCloth.name");
        this.langIds.put("leatherhelmet", "item.helmetCloth.name");
        this.langIds.put("leatherpants", "item.leggingsCloth.name");
        this.langIds.put("milkbucket", "item.milk.name");
        this.langIds.put("mushroomstew", "item.mushroomStew.name");
        this.langIds.put("painting", "item.painting.name");
        this.langIds.put("paper", "item.paper.name");
        this.langIds.put("porkchop", "item.porkchopRaw.name");
        this.langIds.put("redstone", "item.redstone.name");
        this.langIds.put("seeds", "item.seeds.name");
        this.langIds.put("slimeball", "item.slimeball.name");
        this.langIds.put("snowball", "item.snowball.name");
        this.langIds.put("stick", "item.stick.name");
        this.langIds.put("stoneaxe", "item.hatchetStone.name");
        this.langIds.put("stonehoe", "item.hoeStone.name");
        this.langIds.put("stonepickaxe", "item.pickaxeStone.name");
        this.langIds.put("stonespade", "item.shovelStone.name");
        this.langIds.put("string", "item.string.name");
        this.langIds.put("sugarcane", "item.reeds.name");
        this.langIds.put("clock", "item.clock.name");
		this.langIds.put("waterbucket", "item.bucketWater.name");
        this.langIds.put("wheat", "item.wheat.name");
        this.langIds.put("woodaxe", "item.hatchetWood.name");
        this.langIds.put("woodhoe", "item.hoeWood.name");
        this.langIds.put("woodpickaxe", "item.pickaxeWood.name");
        this.langIds.put("woodspade", "item.shovelWood.name");
        this.langIds.put("woodsword", "item.swordWood.name");
        this.langIds.put("oaksapling", "tile.sapling.oak.name");
        this.langIds.put("sprucesapling", "tile.sapling.spruce.name");
        this.langIds.put("birchsapling", "tile.sapling.birch.name");
        this.langIds.put("junglesapling", "tile.sapling.jungle.name");
        // The stone family shares the "tile.stone." prefix with a variant segment. Granite,
        // diorite and the "andeside" ids further down follow the same pattern.
        this.langIds.put("stone", "tile.stone.stone.name");
        this.langIds.put("grass", "tile.grass.name");
        this.langIds.put("dirt", "tile.dirt.default.name");
        // The mapping goes by key, not by how the id is spelled. "cobblestone" reads
        // "tile.stonebrick.name", while "stonebrick" below reads
        // "tile.stonebricksmooth.default.name".
        this.langIds.put("cobblestone", "tile.stonebrick.name");
        // Planks use "tile.wood.<type>" and wood blocks use "tile.log.<type>". The id word "wood"
        // therefore does not match the key word "wood".
        this.langIds.put("oakplank", "tile.wood.oak.name");
        this.langIds.put("spruceplank", "tile.wood.spruce.name");
        this.langIds.put("birchplank", "tile.wood.birch.name");
        this.langIds.put("jungleplank", "tile.wood.jungle.name");
        this.langIds.put("bedrock", "tile.bedrock.name");
        this.langIds.put("water", "tile.water.name");
        this.langIds.put("lava", "tile.lava.name");
        this.langIds.put("sand", "tile.sand.default.name");
        this.langIds.put("gravel", "tile.gravel.name");
        this.langIds.put("goldore", "tile.oreGold.name");
        this.langIds.put("ironore", "tile.oreIron.name");
        this.langIds.put("coalore", "tile.oreCoal.name");
        this.langIds.put("oakwood", "tile.log.oak.name");
        this.langIds.put("sprucewood", "tile.log.spruce.name");
        this.langIds.put("birchwood", "tile.log.birch.name");
        this.langIds.put("junglewood", "tile.log.jungle.name");
        this.langIds.put("oakleaves", "tile.leaves.oak.name");
        this.langIds.put("spruceleaves", "tile.leaves.spruce.name");
        this.langIds.put("birchleaves", "tile.leaves.birch.name");
        this.langIds.put("jungleleaves", "tile.leaves.jungle.name");
        this.langIds.put("sponge", "tile.sponge.dry.name");
        this.langIds.put("glass", "tile.glass.name");
        this.langIds.put("lapisore", "tile.oreLapis.name");
        this.langIds.put("lapisblock", "tile.blockLapis.name");
        this.langIds.put("dispenser", "tile.dispenser.name");
        this.langIds.put("sandstone", "tile.sandStone.name");
        this.langIds.put("noteblock", "tile.musicBlock.name");
        this.langIds.put("stickypiston", "tile.pistonStickyBase.name");
        this.langIds.put("piston", "tile.pistonBase.name");
        // Bare "wool" uses "tile.cloth.name" with no colour segment. The coloured wool ids further
        // down add one.
        this.langIds.put("wool", "tile.cloth.name");
        this.langIds.put("goldblock", "tile.blockGold.name");
        this.langIds.put("ironblock", "tile.blockIron.name");
        // Stone-type slabs sit under "tile.stoneSlab." and wooden ones under "tile.woodSlab.".
        // "redsandstoneslab" further down uses "tile.stoneSlab2." instead.
        this.langIds.put("stoneslab", "tile.stoneSlab.stone.name");
        this.langIds.put("sandstoneslab", "tile.stoneSlab.sand.name");
        this.langIds.put("cobblestoneslab", "tile.stoneSlab.cobble.name");
        this.langIds.put("brickslab", "tile.stoneSlab.brick.name");
        this.langIds.put("stonebrickslab", "tile.stoneSlab.smoothStoneBrick.name");
        this.langIds.put("netherbrickslab", "tile.stoneSlab.netherBrick.name");
        this.langIds.put("quartzslab", "tile.stoneSlab.quartz.name");
        this.langIds.put("brick", "tile.brick.name");
        this.langIds.put("tnt", "tile.tnt.name");
        this.langIds.put("bookcase", "tile.bookshelf.name");
        this.langIds.put("mossycobblestone", "tile.stoneMoss.name");
        this.langIds.put("obsidian", "tile.obsidian.name");
        this.langIds.put("torch", "tile.torch.name");
        this.langIds.put("spawner", "tile.mobSpawner.name");
        this.langIds.put("chest", "tile.chest.name");
        this.langIds.put("diamondore", "tile.oreDiamond.name");
        this.langIds.put("diamondblock", "tile.blockDiamond.name");
        this.langIds.put("craftingtable", "tile.workbench.name");
        this.langIds.put("furnace", "tile.furnace.name");
        this.langIds.put("cobblestonestair", "tile.stairsStone.name");
        this.langIds.put("lever", "tile.lever.name");
        this.langIds.put("stonepressureplate", "tile.pressurePlateStone.name");
        this.langIds.put("oakpressureplate", "tile.pressurePlateWood.name");
        this.langIds.put("redstoneore", "tile.oreRedstone.name");
        this.langIds.put("redstonetorch", "tile.notGate.name");
        // "stonebutton" and "oakbutton" share "tile.button.name", so a loaded language gives both
        // buttons one name.
        this.langIds.put("stonebutton", "tile.button.name");
        // "snowlayer" and "snowblock" both read "tile.snow.name". A translation gives them one
        // name where English gives "Snow" and "Snow Block".
        this.langIds.put("snowlayer", "tile.snow.name");
        this.langIds.put("ice", "tile.ice.name");
        this.langIds.put("snowblock", "tile.snow.name");
        this.langIds.put("cactus", "tile.cactus.name");
        this.langIds.put("clay", "tile.clay.name");
        this.langIds.put("jukebox", "tile.jukebox.name");
        this.langIds.put("oakfence", "tile.fence.name");
        this.langIds.put("pumpkin", "tile.pumpkin.name");
        this.langIds.put("netherrack", "tile.hellrock.name");
        this.langIds.put("soulsand", "tile.hellsand.name");
        this.langIds.put("glowstone", "tile.lightgem.name");
        this.langIds.put("pumpkinlit", "tile.litpumpkin.name");
        this.langIds.put("vines", "tile.vine.name");
        this.langIds.put("oaktrapdoor", "tile.trapdoor.name");
        // Five ids map to "tile.mushroom.name": "mushroomblock", "brownmushroomblock",
        // "redmushroomblock", "brownmushroom" and "redmushroom". After a load all five show the
        // same text.
        this.langIds.put("mushroomblock", "tile.mushroom.name");
        this.langIds.put("ironbars", "tile.fenceIron.name");
        this.langIds.put("glasspane", "tile.thinGlass.name");
        this.langIds.put("brownmushroomblock", "tile.mushroom.name");
        this.langIds.put("redmushroomblock", "tile.mushroom.name");
        this.langIds.put("fencegate", "tile.fenceGate.name");
        this.langIds.put("brickstair", "tile.stairsBrick.name");
        this.langIds.put("stonebrickstair", "tile.stairsStoneBrickSmooth.name");
        this.langIds.put("stonebrick", "tile.stonebricksmooth.default.name");
        this.langIds.put("mycilium", "tile.mycel.name");
        this.langIds.put("netherbrick", "tile.netherBrick.name");
        this.langIds.put("netherbrickfence", "tile.netherFence.name");
        this.langIds.put("netherbrickstair", "tile.stairsNetherBrick.name");
        this.langIds.put("enchantingtable", "tile.enchantmentTable.name");
        this.langIds.put("endstone", "tile.whiteStone.name");
        this.langIds.put("dragonegg", "tile.dragonEgg.name");
        this.langIds.put("redstonelamp", "tile.redstoneLight.name");
        this.langIds.put("oakslab", "tile.woodSlab.oak.name");
        this.langIds.put("spruceslab", "tile.woodSlab.spruce.name");
        this.langIds.put("birchslab", "tile.woodSlab.birch.name");
        this.langIds.put("jungleslab", "tile.woodSlab.jungle.name");
        this.langIds.put("sandstonestair", "tile.stairsSandStone.name");
        this.langIds.put("emeraldore", "tile.oreEmerald.name");
        this.langIds.put("enderchest", "tile.enderChest.name");
        this.langIds.put("tripwire", "tile.tripWireSource.name");
        this.langIds.put("emeraldblock", "tile.blockEmerald.name");
        this.langIds.put("oakstair", "tile.stairsWood.name");
        this.langIds.put("sprucestair", "tile.stairsWoodSpruce.name");
        this.langIds.put("birchstair", "tile.stairsWoodBirch.name");
        this.langIds.put("junglestair", "tile.stairsWoodJungle.name");
        this.langIds.put("beacon", "tile.beacon.name");
        // Both cobblestone "fence" ids map to "tile.cobbleWall." keys, with "normal" and "mossy"
        // as the variant segment.
        this.langIds.put("cobblestonefence", "tile.cobbleWall.normal.name");
        this.langIds.put("mossycobblestonefence", "tile.cobbleWall.mossy.name");
        this.langIds.put("oakbutton", "tile.button.name");
        this.langIds.put("lilypad", "tile.waterlily.name");
        // The uncoloured "stainedclay" id takes the white variant key. "stainedglass",
        // "stainedglasspane" and "carpet" below do the same, so each of these shows the file's
        // white name.
        this.langIds.put("stainedclay", "tile.clayHardenedStained.white.name");
        this.langIds.put("hardenedclay", "tile.clayHardened.name");
        this.langIds.put("packedice", "tile.icePacked.name");
        this.langIds.put("trappedchest", "tile.chestTrap.name");
        // The gold and iron pressure plates map to "weightedPlate_light" and "weightedPlate_heavy"
        // keys, not to a key that names the metal.
        this.langIds.put("goldpressureplate", "tile.weightedPlate_light.name");
        this.langIds.put("ironpressureplate", "tile.weightedPlate_heavy.name");
        this.langIds.put("daylightsensor", "tile.daylightDetector.name");
        this.langIds.put("redstoneblock", "tile.blockRedstone.name");
        this.langIds.put("quartzore", "tile.netherquartz.name");
        this.langIds.put("hopper", "tile.hopper.name");
        this.langIds.put("quartzblock", "tile.quartzBlock.default.name");
        this.langIds.put("quartzstair", "tile.stairsQuartz.name");
        this.langIds.put("rail", "tile.rail.name");
        this.langIds.put("melon", "tile.melon.name");
        this.langIds.put("poweredrail", "tile.goldenRail.name");
        this.langIds.put("detectorrail", "tile.detectorRail.name");
        this.langIds.put("cobweb", "tile.web.name");
        this.langIds.put("ladder", "tile.ladder.name");
        this.langIds.put("stainedglass", "tile.stainedGlass.white.name");
        this.langIds.put("anvil", "tile.anvil.name");
        this.langIds.put("activatorrail", "tile.activatorRail.name");
        this.langIds.put("dropper", "tile.dropper.name");
        this.langIds.put("stainedglasspane", "tile.thinStainedGlass.white.name");
        this.langIds.put("carpet", "tile.woolCarpet.white.name");
        this.langIds.put("coalblock", "tile.blockCoal.name");
        this.langIds.put("charcoal", "item.charcoal.name");
        this.langIds.put("cactusgreen", "item.dyePowder.green.name");
        this.langIds.put("quartz", "item.netherquartz.name");
        this.langIds.put("emerald", "item.emerald.name");
        this.langIds.put("potato", "item.potato.name");
        this.langIds.put("endportal", "tile.endPortalFrame.name");
        this.langIds.put("cookedpotato", "item.potatoBaked.name");
        this.langIds.put("cookedsalmon", "item.fish.salmon.cooked.name");
        this.langIds.put("salmon", "item.fish.salmon.raw.name");
        this.langIds.put("cookedchicken", "item.chickenCooked.name");
        this.langIds.put("chicken", "item.chickenRaw.name");
        this.langIds.put("steak", "item.beefCooked.name");
        this.langIds.put("beef", "item.beefRaw.name");
        this.langIds.put("cookedporkchop", "item.porkchopCooked.name");
        this.langIds.put("netherbrickitem", "item.netherbrick.name");
        this.langIds.put("sign", "tile.sign.name");
        this.langIds.put("oakdoor", "tile.doorWood.name");
        this.langIds.put("minecart", "item.minecart.name");
        this.langIds.put("hopperminecart", "item.minecartHopper.name");
        this.langIds.put("chestminecart", "item.minecartChest.name");
        this.langIds.put("furnaceminecart", "item.minecartFurnace.name");
        this.langIds.put("saddle", "item.saddle.name");
        this.langIds.put("irondoor", "item.doorIron.name");
        this.langIds.put("boat", "item.boat.name");
        this.langIds.put("netherward", "tile.netherStalk.name");
        this.langIds.put("clownfish", "item.fish.clownfish.raw.name");
        this.langIds.put("pufferfish", "item.fish.pufferfish.raw.name");
        this.langIds.put("inksac", "item.dyePowder.black.name");
        this.langIds.put("graydye", "item.dyePowder.gray.name");
        this.langIds.put("lightgraydye", "item.dyePowder.silver.name");
        this.langIds.put("orangedye", "item.dyePowder.orange.name");
        this.langIds.put("rosereddye", "item.dyePowder.red.name");
        this.langIds.put("purpledye", "item.dyePowder.purple.name");
        this.langIds.put("cyandye", "item.dyePowder.cyan.name");
        this.langIds.put("pinkdye", "item.dyePowder.pink.name");
        this.langIds.put("limedye", "item.dyePowder.lime.name");
        this.langIds.put("yellowdye", "item.dyePowder.yellow.name");
        this.langIds.put("lightbluedye", "item.dyePowder.lightBlue.name");
        this.langIds.put("magentadye", "item.dyePowder.magenta.name");
        this.langIds.put("cake", "item.cake.name");
        this.langIds.put("sugar", "item.sugar.name");
        this.langIds.put("bed", "item.bed.name");
        this.langIds.put("redstonerepeater", "item.diode.name");
        this.langIds.put("cookie", "item.cookie.name");
        this.langIds.put("brewingstand", "item.brewingStand.name");
        this.langIds.put("flowerpot", "item.flowerPot.name");
        this.langIds.put("carrot", "item.carrots.name");
        this.langIds.put("redstonecomparator", "item.comparator.name");
        this.langIds.put("emptymap", "item.emptyMap.name");
        this.langIds.put("shears", "item.shears.name");
        this.langIds.put("melonslice", "item.melon.name");
        this.langIds.put("pumpkinseeds", "item.seeds_pumpkin.name");
        this.langIds.put("melonseeds", "item.seeds_melon.name");
        this.langIds.put("rottenflesh", "item.rottenFlesh.name");
        this.langIds.put("enderpearl", "item.enderPearl.name");
        this.langIds.put("ghasttear", "item.ghastTear.name");
        this.langIds.put("goldnugget", "item.goldNugget.name");
        // "waterbottle" reads "item.emptyPotion.name" and "bottle" reads "item.glassBottle.name".
        // The two ids never share a translation.
        this.langIds.put("waterbottle", "item.emptyPotion.name");
        this.langIds.put("bottle", "item.glassBottle.name");
        this.langIds.put("spidereye", "item.spiderEye.name");
        this.langIds.put("fermentedspidereye", "item.fermentedSpiderEye.name");
        this.langIds.put("blazepowder", "item.blazePowder.name");
        this.langIds.put("magmacream", "item.magmaCream.name");
        this.langIds.put("eyeofender", "item.eyeOfEnder.name");
        this.langIds.put("glisteringmelon", "item.speckledMelon.name");
        this.langIds.put("firecharge", "item.fireball.name");
        this.langIds.put("bookandquill", "item.writingBook.name");
        this.langIds.put("writtenbook", "item.writtenBook.name");
        this.langIds.put("itemframe", "item.frame.name");
        this.langIds.put("goldencarrot", "item.carrotGolden.name");
        this.langIds.put("carrotonastick", "item.carrotOnAStick.name");
        this.langIds.put("netherstar", "item.netherStar.name");
        this.langIds.put("pumpkinpie", "item.pumpkinPie.name");
        this.langIds.put("firework", "item.fireworks.name");
        this.langIds.put("fireworkstar", "item.fireworksCharge.name");
        this.langIds.put("lead", "item.leash.name");
        this.langIds.put("nametag", "item.nameTag.name");
        this.langIds.put("cauldron", "tile.cauldron.name");
        this.langIds.put("podzol", "tile.dirt.podzol.name");
        this.langIds.put("brownmushroom", "tile.mushroom.name");
        this.langIds.put("redmushroom", "tile.mushroom.name");

        // Flowers come from two key families, "flower1" and "flower2", and the tall plants from
        // "doublePlant". The family segment must match the file for a lookup to hit.
        this.langIds.put("dandelion", "tile.flower1.dandelion.name");
        this.langIds.put("poppy", "tile.flower2.poppy.name");
        this.langIds.put("blueorchid", "tile.flower2.blueOrchid.name");
        this.langIds.put("allium", "tile.flower2.allium.name");
        this.langIds.put("azurebluet", "tile.flower2.houstonia.name");
        this.langIds.put("orangetulip", "tile.flower2.tulipOrange.name");
        this.langIds.put("whitetulip", "tile.flower2.tulipWhite.name");
        this.langIds.put("pinktulip", "tile.flower2.tulipPink.name");
        this.langIds.put("redtulip", "tile.flower2.tulipRed.name");
        this.langIds.put("oxeyedaisy", "tile.flower2.oxeyeDaisy.name");
        this.langIds.put("sunflower", "tile.doublePlant.sunflower.name");
        this.langIds.put("lilac", "tile.doublePlant.syringa.name");
        this.langIds.put("rosebush", "tile.doublePlant.rose.name");
        this.langIds.put("peony", "tile.doublePlant.paeonia.name");

        // Each colour group (wool, carpet, stained clay, stained glass, pane) uses the same
        // fifteen colour segments. The "lightgray" ids map to "silver", and the "lightblue" ids
        // map to "lightBlue".
        this.langIds.put("redwool", "tile.cloth.red.name");
        this.langIds.put("greenwool", "tile.cloth.green.name");
        this.langIds.put("limewool", "tile.cloth.lime.name");
        this.langIds.put("bluewool", "tile.cloth.blue.name");
        this.langIds.put("lightbluewool", "tile.cloth.lightBlue.name");
        this.langIds.put("magentawool", "tile.cloth.magenta.name");
        this.langIds.put("purplewool", "tile.cloth.purple.name");
        this.langIds.put("graywool", "tile.cloth.gray.name");
        this.langIds.put("lightgraywool", "tile.cloth.silver.name");
        this.langIds.put("pinkwool", "tile.cloth.pink.name");
        this.langIds.put("cyanwool", "tile.cloth.cyan.name");
        this.langIds.put("blackwool", "tile.cloth.black.name");
        this.langIds.put("brownwool", "tile.cloth.brown.name");
        this.langIds.put("orangewool", "tile.cloth.orange.name");
        this.langIds.put("yellowwool", "tile.cloth.yellow.name");

        this.langIds.put("redcarpet", "tile.woolCarpet.red.name");
        this.langIds.put("greencarpet", "tile.woolCarpet.green.name");
        this.langIds.put("limecarpet", "tile.woolCarpet.lime.name");
        this.langIds.put("bluecarpet", "tile.woolCarpet.blue.name");
        this.langIds.put("lightbluecarpet", "tile.woolCarpet.lightBlue.name");
        this.langIds.put("magentacarpet", "tile.woolCarpet.magenta.name");
        this.langIds.put("purplecarpet", "tile.woolCarpet.purple.name");
        this.langIds.put("graycarpet", "tile.woolCarpet.gray.name");
        this.langIds.put("lightgraycarpet", "tile.woolCarpet.silver.name");
        this.langIds.put("pinkcarpet", "tile.woolCarpet.pink.name");
        this.langIds.put("cyancarpet", "tile.woolCarpet.cyan.name");
        this.langIds.put("blackcarpet", "tile.woolCarpet.black.name");
        this.langIds.put("browncarpet", "tile.woolCarpet.brown.name");
        this.langIds.put("orangecarpet", "tile.woolCarpet.orange.name");
        this.langIds.put("yellowcarpet", "tile.woolCarpet.yellow.name");

        this.langIds.put("slimeblock", "tile.slime.name");
        this.langIds.put("haybale", "tile.hayBlock.name");
        this.langIds.put("redstainedclay", "tile.clayHardenedStained.red.name");
        this.langIds.put("greenstainedclay", "tile.clayHardenedStained.green.name");
        this.langIds.put("limestainedclay", "tile.clayHardenedStained.lime.name");
        this.langIds.put("bluestainedclay", "tile.clayHardenedStained.blue.name");
        this.langIds.put("lightbluestainedclay", "tile.clayHardenedStained.lightBlue.name");
        this.langIds.put("magentastainedclay", "tile.clayHardenedStained.magenta.name");
        this.langIds.put("purplestainedclay", "tile.clayHardenedStained.purple.name");
        this.langIds.put("graystainedclay", "tile.clayHardenedStained.gray.name");
        this.langIds.put("lightgraystainedclay", "tile.clayHardenedStained.silver.name");
        this.langIds.put("pinkstainedclay", "tile.clayHardenedStained.pink.name");
        this.langIds.put("cyanstainedclay", "tile.clayHardenedStained.cyan.name");
        this.langIds.put("blackstainedclay", "tile.clayHardenedStained.black.name");
        this.langIds.put("brownstainedclay", "tile.clayHardenedStained.brown.name");
        this.langIds.put("orangestainedclay", "tile.clayHardenedStained.orange.name");
        this.langIds.put("yellowstainedclay", "tile.clayHardenedStained.yellow.name");

        this.langIds.put("redstainedglass", "tile.stainedGlass.red.name");
        this.langIds.put("greenstainedglass", "tile.stainedGlass.green.name");
        this.langIds.put("limestainedglass", "tile.stainedGlass.lime.name");
        this.langIds.put("bluestainedglass", "tile.stainedGlass.blue.name");
        this.langIds.put("lightbluestainedglass", "tile.stainedGlass.lightBlue.name");
        this.langIds.put("magentastainedglass", "tile.stainedGlass.magenta.name");
        this.langIds.put("purplestainedglass", "tile.stainedGlass.purple.name");
        this.langIds.put("graystainedglass", "tile.stainedGlass.gray.name");
        this.langIds.put("lightgraystainedglass", "tile.stainedGlass.silver.name");
        this.langIds.put("pinkstainedglass", "tile.stainedGlass.pink.name");
        this.langIds.put("cyanstainedglass", "tile.stainedGlass.cyan.name");
        this.langIds.put("blackstainedglass", "tile.stainedGlass.black.name");
        this.langIds.put("brownstainedglass", "tile.stainedGlass.brown.name");
        this.langIds.put("orangestainedglass", "tile.stainedGlass.orange.name");
        this.langIds.put("yellowstainedglass", "tile.stainedGlass.yellow.name");

        this.langIds.put("redstainedglasspane", "tile.thinStainedGlass.red.name");
        this.langIds.put("greenstainedglasspane", "tile.thinStainedGlass.green.name");
        this.langIds.put("limestainedglasspane", "tile.thinStainedGlass.lime.name");
        this.langIds.put("bluestainedglasspane", "tile.thinStainedGlass.blue.name");
        this.langIds.put("lightbluestainedglasspane", "tile.thinStainedGlass.lightBlue.name");
        this.langIds.put("magentastainedglasspane", "tile.thinStainedGlass.magenta.name");
        this.langIds.put("purplestainedglasspane", "tile.thinStainedGlass.purple.name");
        this.langIds.put("graystainedglasspane", "tile.thinStainedGlass.gray.name");
        this.langIds.put("lightgraystainedglasspane", "tile.thinStainedGlass.silver.name");
        this.langIds.put("pinkstainedglasspane", "tile.thinStainedGlass.pink.name");
        this.langIds.put("cyanstainedglasspane", "tile.thinStainedGlass.cyan.name");
        this.langIds.put("blackstainedglasspane", "tile.thinStainedGlass.black.name");
        this.langIds.put("brownstainedglasspane", "tile.thinStainedGlass.brown.name");
        this.langIds.put("orangestainedglasspane", "tile.thinStainedGlass.orange.name");
        this.langIds.put("yellowstainedglasspane", "tile.thinStainedGlass.yellow.name");

        this.langIds.put("chiseledsandstone", "tile.sandStone.chiseled.name");
        this.langIds.put("smoothsandstone", "tile.sandStone.smooth.name");
        this.langIds.put("redsand", "tile.sand.red.name");
        this.langIds.put("acaciawood", "tile.log.acacia.name");
        this.langIds.put("acaciaplank", "tile.wood.acacia.name");
        this.langIds.put("acaciastair", "tile.stairsWoodAcacia.name");
        this.langIds.put("acaciaslab", "tile.woodSlab.acacia.name");
        // The dark oak ids map to the "big_oak" segment for wood, planks and slabs, but the stair
        // key spells it "DarkOak".
        this.langIds.put("darkoakwood", "tile.log.big_oak.name");
        this.langIds.put("darkoakplank", "tile.wood.big_oak.name");
        this.langIds.put("darkoakslab", "tile.woodSlab.big_oak.name");
        this.langIds.put("darkoakstair", "tile.stairsWoodDarkOak.name");
        this.langIds.put("mossystonebrick", "tile.stonebricksmooth.mossy.name");
        this.langIds.put("crackedstonebrick", "tile.stonebricksmooth.cracked.name");
        this.langIds.put("chiseledstonebrick", "tile.stonebricksmooth.chiseled.name");
        this.langIds.put("chiseledquartz", "tile.quartzBlock.chiseled.name");
        this.langIds.put("pillarquartz", "tile.quartzBlock.lines.name");
        this.langIds.put("acaciasapling", "tile.sapling.acacia.name");
        this.langIds.put("darkoaksapling", "tile.sapling.big_oak.name");
        this.langIds.put("acacialeaves", "tile.leaves.acacia.name");
        this.langIds.put("darkoakleaves", "tile.leaves.big_oak.name");
        this.langIds.put("granite", "tile.stone.granite.name");
        this.langIds.put("polishedgranite", "tile.stone.graniteSmooth.name");
        // The "andeside" ids map to keys spelled "andesite". Callers and populateAliases use the
        // id as written here.
        this.langIds.put("andeside", "tile.stone.andesite.name");
        this.langIds.put("polishedandeside", "tile.stone.andesiteSmooth.name");
        this.langIds.put("diorite", "tile.stone.diorite.name");
        this.langIds.put("polisheddiorite", "tile.stone.dioriteSmooth.name");


        this.langIds.put("redsandstone", "tile.redSandStone.name");
        this.langIds.put("smoothredsandstone", "tile.redSandStone.smooth.name");
        this.langIds.put("chiseledredsandstone", "tile.redSandStone.chiseled.name");
        this.langIds.put("redsandstoneslab", "tile.stoneSlab2.red_sandstone.name");
        this.langIds.put("redsandstonestair", "tile.stairsRedSandStone.name");
        this.langIds.put("coarsedirt", "tile.dirt.coarse.name");
        this.langIds.put("prismarine", "tile.prismarine.rough.name");
        this.langIds.put("prismarineshard", "item.prismarineShard.name");
        this.langIds.put("prismarinebricks", "tile.prismarine.bricks.name");
        this.langIds.put("sealantern", "tile.seaLantern.name");
        this.langIds.put("darkprismarine", "tile.prismarine.dark.name");
        this.langIds.put("prismarinecrystals", "item.prismarineCrystals.name");
        this.langIds.put("wetsponge", "tile.sponge.wet.name");
        this.langIds.put("sprucefence", "tile.spruceFence.name");
        this.langIds.put("acaciafence", "tile.acaciaFence.name");
        this.langIds.put("junglefence", "tile.jungleFence.name");
        this.langIds.put("birchfence", "tile.birchFence.name");
        this.langIds.put("darkoakfence", "tile.darkOakFence.name");
        this.langIds.put("sprucefencegate", "tile.spruceFenceGate.name");
        this.langIds.put("acaciafencegate", "tile.acaciaFenceGate.name");
        this.langIds.put("junglefencegate", "tile.jungleFenceGate.name");
        this.langIds.put("birchfencegate", "tile.birchFenceGate.name");
        this.langIds.put("darkoakfencegate", "tile.darkOakFenceGate.name");
        this.langIds.put("darkoakdoor", "item.doorDarkOak.name");
        this.langIds.put("acaciadoor", "item.doorAcacia.name");
        this.langIds.put("sprucedoor", "item.doorSpruce.name");
        this.langIds.put("birchdoor", "item.doorBirch.name");
        this.langIds.put("jungledoor", "item.doorJungle.name");
        this.langIds.put("armorstand", "item.armorStand.name");
        this.langIds.put("rawmutton", "item.muttonRaw.name");
        this.langIds.put("cookedmutton", "item.muttonCooked.name");
        this.langIds.put("rabbithide", "item.rabbitHide.name");
        this.langIds.put("rawrabbit", "item.rabbitRaw.name");
        this.langIds.put("cookedrabbit", "item.rabbitCooked.name");
        this.langIds.put("rabbitfoot", "item.rabbitFoot.name");

        this.langIds.put("irontrapdoor", "tile.ironTrapdoor.name");
        this.langIds.put("rabbitstew", "item.rabbitStew.name");

        // Potion effect keys have no ".name" ending. These base potion ids are also what the parse
        // reaches after removing "ii" or "extended", so their keys serve every level and duration
        // variant.
        this.langIds.put("akwardpotion", "potion.effect.awkward");
        this.langIds.put("potionofluck", "potion.effect.luck");
        this.langIds.put("potionofleaping", "potion.effect.leaping");
        this.langIds.put("potionofhealing", "potion.effect.healing");
        this.langIds.put("potionofslowness", "potion.effect.slowness");
        this.langIds.put("potionofnightvision", "potion.effect.night_vision");
        this.langIds.put("potionofinvisibility", "potion.effect.invisibility");
        this.langIds.put("potionoffireresistance", "potion.effect.fire_resistance");
        this.langIds.put("potionofweakness", "potion.effect.weakness");
        this.langIds.put("potionofregeneration", "potion.effect.regeneration");
        this.langIds.put("potionofpoison", "potion.effect.poison");
        this.langIds.put("potionofharming", "potion.effect.harming");
        this.langIds.put("potionofstrength", "potion.effect.strength");
        this.langIds.put("potionofswiftness", "potion.effect.swiftness");
        this.langIds.put("potionofwaterbreathing", "potion.effect.water_breathing");

        // "lingering_potion" alone maps to the water variant key. It contains "potion" but no "ii"
        // or "extended", so the parse looks it up directly.
        this.langIds.put("lingering_potion", "lingering_potion.effect.water");
        this.langIds.put("lingering_potionofleaping", "lingering_potion.effect.leaping");
        this.langIds.put("lingering_potionofwaterbreathing", "lingering_potion.effect.water_breathing");
        this.langIds.put("lingering_potionofluck", "lingering_potion.effect.luck");
        this.langIds.put("lingering_potionofhealing", "lingering_potion.effect.healing");
        this.langIds.put("lingering_potionofslowness", "lingering_potion.effect.slowness");
        this.langIds.put("lingering_potionofnightvision", "lingering_potion.effect.night_vision");
        this.langIds.put("lingering_potionofinvisibility", "lingering_potion.effect.invisibility");
        this.langIds.put("lingering_potionoffireresistance", "lingering_potion.effect.fire_resistance");
        this.langIds.put("lingering_potionofweakness", "lingering_potion.effect.weakness");
        this.langIds.put("lingering_potionofregeneration", "lingering_potion.effect.regeneration");
        this.langIds.put("lingering_potionofpoison", "lingering_potion.effect.poison");
        this.langIds.put("lingering_potionofharming", "lingering_potion.effect.harming");
        this.langIds.put("lingering_potionofstrength", "lingering_potion.effect.strength");
        this.langIds.put("lingering_potionofswiftness", "lingering_potion.effect.swiftness");

        // No level-two splash id is listed. "splashpotionofpoisonii" reaches
        // "splash_potion.effect.poison" through the stripped base id "splashpotionofpoison".
        this.langIds.put("splashpotionofhealing", "splash_potion.effect.healing");
        this.langIds.put("splashpotionofslowness", "splash_potion.effect.slowness");
        this.langIds.put("splashpotionofnightvision", "splash_potion.effect.night_vision");
        this.langIds.put("splashpotionofinvisibility", "splash_potion.effect.invisibility");
        this.langIds.put("splashpotionoffireresistance", "splash_potion.effect.fire_resistance");
        this.langIds.put("splashpotionofweakness", "splash_potion.effect.weakness");
        this.langIds.put("splashpotionofregeneration", "splash_potion.effect.regeneration");
        this.langIds.put("splashpotionofpoison", "splash_potion.effect.poison");
        this.langIds.put("splashpotionofharming", "splash_potion.effect.harming");
        this.langIds.put("splashpotionofstrength", "splash_potion.effect.strength");
        this.langIds.put("splashpotionofswiftness", "splash_potion.effect.swiftness");

        this.langIds.put("splashpotionofluck", "splash_potion.effect.luck");
        this.langIds.put("splashpotionofleaping", "splash_potion.effect.leaping");
        this.langIds.put("splashpotionofwaterbreathing", "splash_potion.effect.water_breathing");

        // The tipped arrow ids contain "tipped_arrow", so they also go through the variant branch.
        // "tipped_arrowofstrengthii" takes its text from "tipped_arrowofstrength".
        this.langIds.put("tipped_arrowofhealing", "tipped_arrow.effect.healing");
        this.langIds.put("tipped_arrowofslowness", "tipped_arrow.effect.slowness");
        this.langIds.put("tipped_arrowofnightvision", "tipped_arrow.effect.night_vision");
        this.langIds.put("tipped_arrowofinvisibility", "tipped_arrow.effect.invisibility");
        this.langIds.put("tipped_arrowoffireresistance", "tipped_arrow.effect.fire_resistance");
        this.langIds.put("tipped_arrowofweakness", "tipped_arrow.effect.weakness");
        this.langIds.put("tipped_arrowofregeneration", "tipped_arrow.effect.regeneration");
        this.langIds.put("tipped_arrowofpoison", "tipped_arrow.effect.poison");
        this.langIds.put("tipped_arrowofharming", "tipped_arrow.effect.harming");
        this.langIds.put("tipped_arrowofstrength", "tipped_arrow.effect.strength");
        this.langIds.put("tipped_arrowofswiftness", "tipped_arrow.effect.swiftness");
        this.langIds.put("tipped_arrowofluck", "tipped_arrow.effect.luck");
        this.langIds.put("tipped_arrowofleaping", "tipped_arrow.effect.leaping");
        this.langIds.put("tipped_arrowofwaterbreathing", "tipped_arrow.effect.water_breathing");

        // Mob ids use "entity.<Name>.name" keys whose names need not match the id. "zombiepigman"
        // reads PigZombie, "magmacube" reads LavaSlime and "ocelot" reads Ozelot.
        this.langIds.put("horse", "entity.EntityHorse.name");
        this.langIds.put("guardian", "entity.Guardian.name");
        this.langIds.put("pig", "entity.Pig.name");
        this.langIds.put("creeper", "entity.Creeper.name");
        this.langIds.put("zombiepigman", "entity.PigZombie.name");
        this.langIds.put("witch", "entity.Witch.name");
        this.langIds.put("cavespider", "entity.CaveSpider.name");
        this.langIds.put("zombie", "entity.Zombie.name");
        this.langIds.put("blaze", "entity.Blaze.name");
        this.langIds.put("zombievillager", "");
        this.langIds.put("slime", "entity.Slime.name");
        this.langIds.put("spider", "entity.Spider.name");
        this.langIds.put("magmacube", "entity.LavaSlime.name");
        this.langIds.put("rabbit", "entity.Rabbit.name");
        this.langIds.put("sheep", "entity.Sheep.name");
        this.langIds.put("bat", "entity.Bat.name");
        this.langIds.put("wolf", "entity.Wolf.name");
        this.langIds.put("silverfish", "entity.Silverfish.name");
        this.langIds.put("villager", "entity.Villager.name");
        this.langIds.put("ghast", "entity.Ghast.name");
        this.langIds.put("cow", "entity.Cow.name");
        this.langIds.put("squid", "entity.Squid.name");
        this.langIds.put("skeleton", "entity.Skeleton.name");
        this.langIds.put("endermite", "entity.Endermite.name");
        this.langIds.put("mooshroom", "entity.MushroomCow.name");
        this.langIds.put("ocelot", "entity.Ozelot.name");
        // The mob id "chickenmob" is kept apart from the food id "chicken". That way the mob and
        // the raw meat look up different keys.
        this.langIds.put("chickenmob", "entity.Chicken.name");
        this.langIds.put("enderman", "entity.Enderman.name");
        this.langIds.put("enderdragon", "entity.EnderDragon.name");

        this.langIds.put("beetroot", "item.beetroot.name");
        this.langIds.put("beetroot_seeds", "item.beetroot_seeds.name");
        this.langIds.put("beetroot_soup", "item.beetroot_soup.name");
        this.langIds.put("chorus_flower", "tile.chorusFlower.name");
        this.langIds.put("chorus_fruit", "item.chorusFruit.name");
        this.langIds.put("chorus_fruit_popped", "item.chorusFruitPopped.name");
        this.langIds.put("chorus_plant", "tile.chorusPlant.name");
        this.langIds.put("dragon_breath", "item.dragon_breath.name");
        this.langIds.put("end_bricks", "tile.endBricks.name");
        this.langIds.put("end_crystal", "item.end_crystal.name");
        this.langIds.put("end_rod", "tile.endRod.name");
        this.langIds.put("grass_path", "tile.grassPath.name");
        this.langIds.put("purpur_block", "tile.purpurBlock.name");
        this.langIds.put("purpur_pillar", "tile.purpurPillar.name");
        this.langIds.put("purpur_slab", "tile.purpurSlab.name");
        this.langIds.put("purpur_stairs", "tile.stairsPurpur.name");
        this.langIds.put("spectral_arrow", "item.spectral_arrow.name");
        // "tipped_arrow" passes the variant check, but stripping leaves it unchanged, so it keeps
        // the text of its own key.
        this.langIds.put("tipped_arrow", "item.tipped_arrow.name");
        this.langIds.put("elytra", "item.elytra.name");
        // "skull" maps to one specific head key, so it shows that head's name from the file.
        this.langIds.put("skull", "item.skull.char.name");

        this.langIds.put("_potency1", "potion.potency.1");
        this.langIds.put("_potency2", "potion.potency.2");
    }

    /**
     * English display names, one per id. This key set is the full list of ids the service can
     * name, and loadLanguageDataSync both starts from it and writes back into it. It runs in the
     * private constructor and at the start of every parse. A key put twice, such as "saddle",
     * keeps the last value.
     */
    private void populateAliases() {
        this.aliases.put("apple", "Apple");
        this.aliases.put("arrow", "Arrow");
        this.aliases.put("blazerod", "Blaze Rod");
        this.aliases.put("bluedye", "Blue Dye");
        this.aliases.put("bone", "Bone");
        this.aliases.put("bonemeal", "Bone Meal");
        this.aliases.put("book", "Book");
        this.aliases.put("bow", "Bow");
        // An English name need not follow its id, as in "bowl" and "Empty Bowl". getAlias returns
        // this value until a file supplies a translation.
        this.aliases.put("bowl", "Empty Bowl");
        this.aliases.put("bread", "Bread");
        this.aliases.put("bucket", "Bucket");
        this.aliases.put("chainmailboots", "Chainmail Boots");
        this.aliases.put("chainmailchestplate", "Chainmail Chestplate");
        this.aliases.put("chainmailhelmet", "Chainmail Helmet");
        this.aliases.put("chainmailpants", "Chainmail Leggings");
        this.aliases.put("claybrickitem", "Brick");
        this.aliases.put("clayitem", "Clay");
        this.aliases.put("coal", "Coal");
        this.aliases.put("cocoabeans", "Cocoa Beans");
        this.aliases.put("compass", "Compass");
        this.aliases.put("cookedfish", "Cooked Fish");
        this.aliases.put("diamond", "Diamond");
        this.aliases.put("diamondaxe", "Diamond Axe");
        this.aliases.put("diamondboots", "Diamond Boots");
        this.aliases.put("diamondchestplate", "Diamond Chestplate");
        this.aliases.put("diamondhelmet", "Diamond Helmet");
        this.aliases.put("diamondhoe", "Diamond Hoe");
        this.aliases.put("diamondhorsearmour", "Diamond Horse Armour");
        this.aliases.put("diamondpants", "Diamond Leggings");
        this.aliases.put("diamondpickaxe", "Diamond Pickaxe");
        this.aliases.put("diamondspade", "Diamond Shovel");
        this.aliases.put("diamondsword", "Diamond Sword");
        this.aliases.put("egg", "Egg");
        this.aliases.put("feather", "Feather");
        this.aliases.put("fish", "Fish");
        this.aliases.put("fishingrod", "Fishing Rod");
        this.aliases.put("flint", "Flint");
        this.aliases.put("flintandsteel", "Flint And Steel");
        this.aliases.put("glowstonedust", "Glowstone Dust");
        this.aliases.put("goldaxe", "Gold Axe");
        this.aliases.put("goldboots", "Gold Boots");
        this.aliases.put("goldchestplate", "Gold Chestplate");
        this.aliases.put("golddisc", "Gold Music Disc");
        this.aliases.put("goldenapple", "Golden Apple");
        this.aliases.put("goldhelmet", "Gold Helmet");
        this.aliases.put("goldhoe", "Gold Hoe");
        this.aliases.put("goldhorsearmour", "Gold Horse Armour");
        this.aliases.put("goldingot", "Gold Ingot");
        this.aliases.put("goldpants", "Gold Leggings");
        this.aliases.put("goldpickaxe", "Gold Pickaxe");
        this.aliases.put("goldspade", "Gold Shovel");
        this.aliases.put("goldsword", "Gold Sword");
        this.aliases.put("greendisc", "Green Music Disc");
        this.aliases.put("gunpowder", "Gunpowder");
        this.aliases.put("ironpickaxe", "Iron Pickaxe");
        this.aliases.put("ironhoe", "Iron Hoe");
        this.aliases.put("ironspade", "Iron Shovel");
        this.aliases.put("ironaxe", "Iron Axe");
        this.aliases.put("ironboots", "Iron Boots");
        this.aliases.put("ironchestplate", "Iron Chestplate");
        this.aliases.put("ironhelmet", "Iron Helmet");
        this.aliases.put("ironhorsearmour", "Iron Horse Armour");
        this.aliases.put("ironingot", "Iron Ingot");
        this.aliases.put("ironpants", "Iron Leggings");
        this.aliases.put("ironsword", "Iron Sword");
        this.aliases.put("lavabucket", "Lava Bucket");
        this.aliases.put("leather", "Leather");
        this.aliases.put("leatherboots", "Leather Boots");
        this.aliases.put("leatherchestplate", "Leather Chestplate");
        this.aliases.put("leatherhelmet", "Leather Helmet");
        this.aliases.put("leatherpants", "Leather Leggings");
        this.aliases.put("milkbucket", "Bucket Of Milk");
        this.aliases.put("mushroomstew", "Mushroom Stew");
        this.aliases.put("painting", "Painting");
        this.aliases.put("paper", "Paper");
        this.aliases.put("porkchop", "Porkchop");
        this.aliases.put("redstone", "Redstone Dust");
        this.aliases.put("saddle", "Saddle");
        this.aliases.put("seeds", "Seeds");
        this.aliases.put("slimeball", "Slimeball");
        this.aliases.put("snowball", "Snowball");
        this.aliases.put("stick", "Stick");
        this.aliases.put("stoneaxe", "Stone Axe");
        this.aliases.put("stonehoe", "Stone Hoe");
        this.aliases.put("stonepickaxe", "Stone Pickaxe");
        this.aliases.put("stonespade", "Stone Shovel");
        this.aliases.put("string", "String");
        this.aliases.put("sugarcane", "Sugar Cane");
        this.aliases.put("clock", "Clock");
		this.aliases.put("waterbucket", "Water Bucket");
        this.aliases.put("wheat", "Wheat");
        this.aliases.put("woodaxe", "Wooden Axe");
        this.aliases.put("woodhoe", "Wooden Hoe");
        this.aliases.put("woodpickaxe", "Wooden Pickaxe");
        this.aliases.put("woodspade", "Wooden Shovel");
        this.aliases.put("woodsword", "Wooden Sword");
        this.aliases.put("oaksapling", "Oak Sapling");
        this.aliases.put("sprucesapling", "Spruce Sapling");
        this.aliases.put("birchsapling", "Birch Sapling");
        this.aliases.put("junglesapling", "Jungle Sapling");
        this.aliases.put("stone", "Stone");
        this.aliases.put("grass", "Grass");
        this.aliases.put("dirt", "Dirt");
        this.aliases.put("cobblestone", "Cobblestone");
        this.aliases.put("oakplank", "Oak Plank");
        this.aliases.put("spruceplank", "Spruce Plank");
        this.aliases.put("birchplank", "Birch Plank");
        this.aliases.put("jungleplank", "Jungle Plank");
        this.aliases.put("bedrock", "Bedrock");
        this.aliases.put("water", "Water");
        this.aliases.put("lava", "Lava");
        this.aliases.put("sand", "Sand");
        this.aliases.put("gravel", "Gravel");
        this.aliases.put("goldore", "Gold Ore");
        this.aliases.put("ironore", "Iron Ore");
        this.aliases.put("coalore", "Coal Ore");
        this.aliases.put("oakwood", "Oak Wood");
        this.aliases.put("sprucewood", "Spruce Wood");
        this.aliases.put("birchwood", "Birch Wood");
        this.aliases.put("junglewood", "Jungle Wood");
        this.aliases.put("oakleaves", "Oak Leaves");
        this.aliases.put("spruceleaves", "Spruce Leaves");
        this.aliases.put("birchleaves", "Birch Leaves");
        this.aliases.put("jungleleaves", "Jungle Leaves");
        this.aliases.put("sponge", "Sponge");
        this.aliases.put("glass", "Glass");
        this.aliases.put("lapisore", "Lapis lazuli Ore");
        this.aliases.put("lapisblock", "Lapis lazuli Block");
        this.aliases.put("dispenser", "Dispenser");
        this.aliases.put("sandstone", "Sandstone");
        this.aliases.put("noteblock", "Noteblock");
        this.aliases.put("stickypiston", "Sticky Piston");
        this.aliases.put("piston", "Piston");
        this.aliases.put("wool", "Wool");
        this.aliases.put("goldblock", "Gold Block");
        this.aliases.put("ironblock", "Iron Block");
        this.aliases.put("stoneslab", "Stone Slab");
        this.aliases.put("sandstoneslab", "Sandstone Slab");
        this.aliases.put("cobblestoneslab", "Cobblestone Slab");
        this.aliases.put("brickslab", "Brick Slab");
        this.aliases.put("stonebrickslab", "Stone Brick Slab");
        this.aliases.put("netherbrickslab", "Nether Brick Slab");
        this.aliases.put("quartzslab", "Quartz Slab");
        this.aliases.put("brick", "Brick");
        this.aliases.put("tnt", "TNT");
        this.aliases.put("bookcase", "Bookshelf");
        this.aliases.put("mossycobblestone", "Mossy Cobblestone");
        this.aliases.put("obsidian", "Obsidian");
        this.aliases.put("torch", "Torch");
        this.aliases.put("spawner", "Mob Spawner");
        this.aliases.put("chest", "Chest");
        this.aliases.put("diamondore", "Diamond Ore");
        this.aliases.put("diamondblock", "Diamond Block");
        this.aliases.put("craftingtable", "Crafting Table");
        this.aliases.put("furnace", "Furnace");
        this.aliases.put("cobblestonestair", "Cobblestone Stairs");
        this.aliases.put("lever", "Lever");
        this.aliases.put("stonepressureplate", "Stone Pressure Plate");
        this.aliases.put("oakpressureplate", "Wooden Pressure Plate");
        this.aliases.put("redstoneore", "Redstone Ore");
        this.aliases.put("redstonetorch", "Redstone Torch");
        this.aliases.put("stonebutton", "Button");
        this.aliases.put("snowlayer", "Snow");
        this.aliases.put("ice", "Ice");
        this.aliases.put("snowblock", "Snow Block");
        this.aliases.put("cactus", "Cactus");
        this.aliases.put("clay", "Clay");
        this.aliases.put("jukebox", "Jukebox");
        this.aliases.put("oakfence", "Wooden Fence");
        this.aliases.put("pumpkin", "Pumpkin");
        this.aliases.put("netherrack", "Netherrack");
        this.aliases.put("soulsand", "Soul Sand");
        this.aliases.put("glowstone", "Glowstone");
        this.aliases.put("pumpkinlit", "jack o\'lantern");
        this.aliases.put("vines", "Vines");
        this.aliases.put("oaktrapdoor", "Trapdoor");
        this.aliases.put("mushroomblock", "Mushroom Block");
        this.aliases.put("ironbars", "Iron Bars");
        this.aliases.put("glasspane", "Glass Pane");
        this.aliases.put("brownmushroomblock", "Brown Mushroom Block");
        this.aliases.put("redmushroomblock", "Red Mushroom Block");
        this.aliases.put("fencegate", "Fence Gate");
        this.aliases.put("brickstair", "Brick Stairs");
        this.aliases.put("stonebrickstair", "Stone Brick Stairs");
        this.aliases.put("stonebrick", "Stone Brick");
        this.aliases.put("mycilium", "Mycelium");
        this.aliases.put("netherbrick", "Nether Brick");
        this.aliases.put("netherbrickfence", "Nether Brick Fence");
        this.aliases.put("netherbrickstair", "Nether Brick Stairs");
        this.aliases.put("enchantingtable", "Enchantment Table");
        this.aliases.put("endstone", "End Stone");
        this.aliases.put("dragonegg", "Dragon Egg");
        this.aliases.put("redstonelamp", "Redstone Lamp");
        this.aliases.put("oakslab", "Oak Slab");
        this.aliases.put("spruceslab", "Spruce Slab");
        this.aliases.put("birchslab", "Birch Slab");
        this.aliases.put("jungleslab", "Jungle Slab");
        this.aliases.put("sandstonestair", "Sandstone Stairs");
        this.aliases.put("emeraldore", "Emerald Ore");
        this.aliases.put("enderchest", "Ender Chest");
        this.aliases.put("tripwire", "Tripwire Hook");
        this.aliases.put("emeraldblock", "Emerald Block");
        this.aliases.put("oakstair", "Oak Stairs");
        this.aliases.put("sprucestair", "Spruce Stairs");
        this.aliases.put("birchstair", "Birch Stairs");
        this.aliases.put("junglestair", "Jungle Stairs");
        this.aliases.put("beacon", "Beacon Block");
        this.aliases.put("cobblestonefence", "Cobblestone Wall");
        this.aliases.put("mossycobblestonefence", "Mossy Cobblestone Wall");
        this.aliases.put("oakbutton", "Wooden Button");
        this.aliases.put("lilypad", "Lily Pad");
        this.aliases.put("stainedclay", "Stained Clay");
        this.aliases.put("hardenedclay", "Hardened Clay");
        this.aliases.put("packedice", "Packed Ice");
        this.aliases.put("trappedchest", "Trapped Chest");
        this.aliases.put("goldpressureplate", "Golden Pressure Plate");
        this.aliases.put("ironpressureplate", "Iron Pressure Plate");
        this.aliases.put("daylightsensor", "Daylight Sensor");
        this.aliases.put("redstoneblock", "Redstone Block");
        this.aliases.put("quartzore", "Nether Quartz Ore");
        this.aliases.put("hopper", "Hopper");
        this.aliases.put("quartzblock", "Nether Quartz Block");
        this.aliases.put("quartzstair", "Nether Quartz Stairs");
        this.aliases.put("rail", "Rail");
        this.aliases.put("melon", "Melon");
        this.aliases.put("poweredrail", "Powered Rail");
        this.aliases.put("detectorrail", "Detector Rail");
        this.aliases.put("cobweb", "Cobweb");
        this.aliases.put("ladder", "Ladders");
        this.aliases.put("stainedglass", "Stained Glass");
        this.aliases.put("anvil", "Anvil");
        this.aliases.put("activatorrail", "Activator Rail");
        this.aliases.put("dropper", "Dropper");
        this.aliases.put("stainedglasspane", "Stained Glass Pane");
        this.aliases.put("carpet", "Carpet");
        this.aliases.put("coalblock", "Coal Block");
        this.aliases.put("charcoal", "Charcoal");
        this.aliases.put("cactusgreen", "Cactus Green");
        this.aliases.put("quartz", "Quartz");
        this.aliases.put("emerald", "Emerald");
        this.aliases.put("potato", "Potato");
        this.aliases.put("endportal", "End Portal Frame");
        this.aliases.put("cookedpotato", "Baked Potato");
        this.aliases.put("cookedsalmon", "Cooked Salmon");
        this.aliases.put("salmon", "Raw Salmon");
        this.aliases.put("cookedchicken", "Cooked Chicken");
        this.aliases.put("chicken", "Raw Chicken");
        this.aliases.put("steak", "Steak");
        this.aliases.put("beef", "Beef");
        this.aliases.put("cookedporkchop", "Cooked Porkchop");
        this.aliases.put("netherbrickitem", "Nether Brick");
        this.aliases.put("sign", "Sign");
        this.aliases.put("oakdoor", "Wooden Door");
        this.aliases.put("minecart", "Minecart");
        this.aliases.put("hopperminecart", "Hopper Minecart");
        this.aliases.put("chestminecart", "Chest Minecart");
        this.aliases.put("furnaceminecart", "Powered Minecart");
        this.aliases.put("saddle", "Saddle");
        this.aliases.put("irondoor", "Iron Door");
        this.aliases.put("boat", "Boat");
        this.aliases.put("netherward", "Nether Ward");
        this.aliases.put("clownfish", "Clownfish");
        this.aliases.put("pufferfish", "Pufferfish");
        this.aliases.put("inksac", "Ink Sac");
        this.aliases.put("graydye", "Gray Dye");
        this.aliases.put("lightgraydye", "Lightgray Dye");
        this.aliases.put("orangedye", "Orange Dye");
        this.aliases.put("rosereddye", "Rose Red Dye");
        this.aliases.put("purpledye", "Purple Dye");
        this.aliases.put("cyandye", "Cyan Dye");
        this.aliases.put("pinkdye", "Pink Dye");
        this.aliases.put("limedye", "Lime Dye");
        this.aliases.put("yellowdye", "Yellow Dye");
        this.aliases.put("lightbluedye", "Lightblue Dye");
        this.aliases.put("magentadye", "Magenta Dye");
        this.aliases.put("cake", "Cake");
        this.aliases.put("sugar", "Sugar");
        this.aliases.put("bed", "Bed");
        this.aliases.put("redstonerepeater", "Redstone Repeater");
        this.aliases.put("cookie", "Cookie");
        this.aliases.put("brewingstand", "Brewingstand");
        this.aliases.put("flowerpot", "Flower Pot");
        this.aliases.put("carrot", "Carrot");
        this.aliases.put("redstonecomparator", "Redstone Comparator");
        this.aliases.put("emptymap", "Empty Map");
        this.aliases.put("shears", "Shears");
        this.aliases.put("melonslice", "Melon Slice");
        this.aliases.put("pumpkinseeds", "Pumpkin Seeds");
        this.aliases.put("melonseeds", "Melon Seeds");
        this.aliases.put("rottenflesh", "Rotten Flesh");
        this.aliases.put("enderpearl", "Ender Pearl");
        this.aliases.put("ghasttear", "Ghast Tear");
        this.aliases.put("goldnugget", "Golden Nugget");
        this.aliases.put("waterbottle", "Water Bottle");
        this.aliases.put("bottle", "Bottle");
        this.aliases.put("spidereye", "Spider Eye");
        this.aliases.put("fermentedspidereye", "Fermented Spider Eye");
        this.aliases.put("blazepowder", "Blaze Powder");
        this.aliases.put("magmacream", "Magmacream");
        this.aliases.put("eyeofender", "Eye of Ender");
        this.aliases.put("glisteringmelon", "Glistering Melon");
        this.aliases.put("firecharge", "Firecharge");
        this.aliases.put("bookandquill", "Book and Quill");
        this.aliases.put("writtenbook", "Written Book");
        this.aliases.put("itemframe", "Item Frame");
        this.aliases.put("goldencarrot", "Golden Carrot");
        this.aliases.put("carrotonastick", "Carrot on a Stick");
        this.aliases.put("netherstar", "Netherstar");
        this.aliases.put("pumpkinpie", "Pumpkin Pie");
        this.aliases.put("firework", "Firework");
        this.aliases.put("fireworkstar", "Firework Star");
        this.aliases.put("lead", "Lead");
        this.aliases.put("nametag", "Nametag");
        this.aliases.put("cauldron", "Cauldron");
        this.aliases.put("podzol", "Podzol");
        this.aliases.put("brownmushroom", "Brown Mushroom");
        this.aliases.put("redmushroom", "Red Mushroom");

        this.aliases.put("dandelion", "Dandelion");
        this.aliases.put("poppy", "Poppy");
        this.aliases.put("blueorchid", "Blue Orchid");
        this.aliases.put("allium", "Allium");
        this.aliases.put("azurebluet", "Azure Bluet");
        this.aliases.put("orangetulip", "Orange Tulip");
        this.aliases.put("whitetulip", "White Tulip");
        this.aliases.put("pinktulip", "Pink Tulip");
        this.aliases.put("redtulip", "Red Tulip");
        this.aliases.put("oxeyedaisy", "Oxeye Daisy");
        this.aliases.put("sunflower", "Sunflower");
        this.aliases.put("lilac", "Lilac");
        this.aliases.put("rosebush", "Rosebush");
        this.aliases.put("peony", "Peony");

        this.aliases.put("redwool", "Red Wool");
        this.aliases.put("greenwool", "Green Wool");
        this.aliases.put("limewool", "Lime Wool");
        this.aliases.put("bluewool", "Blue Wool");
        this.aliases.put("lightbluewool", "Light Blue Wool");
        this.aliases.put("magentawool", "Magenta Wool");
        this.aliases.put("purplewool", "Purple Wool");
        this.aliases.put("graywool", "Gray Wool");
        this.aliases.put("lightgraywool", "Light Gray Wool");
        this.aliases.put("pinkwool", "Pink Wool");
        this.aliases.put("cyanwool", "Cyan Wool");
        this.aliases.put("blackwool", "Black Wool");
        this.aliases.put("brownwool", "Brown Wool");
        this.aliases.put("orangewool", "Orange Wool");
        this.aliases.put("yellowwool", "Yellow Wool");

        this.aliases.put("redcarpet", "Red Carpet");
        this.aliases.put("greencarpet", "Green Carpet");
        this.aliases.put("limecarpet", "Lime Carpet");
        this.aliases.put("bluecarpet", "Blue Carpet");
        this.aliases.put("lightbluecarpet", "Light Blue Carpet");
        this.aliases.put("magentacarpet", "Magenta Carpet");
        this.aliases.put("purplecarpet", "Purple Carpet");
        this.aliases.put("graycarpet", "Gray Carpet");
        this.aliases.put("lightgraycarpet", "Light Gray Carpet");
        this.aliases.put("pinkcarpet", "Pink Carpet");
        this.aliases.put("cyancarpet", "Cyan Carpet");
        this.aliases.put("blackcarpet", "Black Carpet");
        this.aliases.put("browncarpet", "Brown Carpet");
        this.aliases.put("orangecarpet", "Orange Carpet");
        this.aliases.put("yellowcarpet", "Yellow Carpet");
        // The level-two ids ending in "ii" have no langIds entry. With a file loaded, their names
        // are built from the base id's text plus the potency text. The "(II)" form written here
        // shows only while the base text is missing.
        this.aliases.put("potionofhealing", "Potion Of Healing");
        this.aliases.put("potionofhealingii", "Potion Of Healing (II)");
        this.aliases.put("potionofslowness", "Potion Of Slowness");
        this.aliases.put("potionofslownessii", "Potion Of Slowness (II)");
        this.aliases.put("potionofnightvision", "Potion Of Nightvision");
        this.aliases.put("potionofnightvisionii", "Potion Of Nightvision (II)");
        this.aliases.put("potionofinvisibility", "Potion Of Invisibility");
        this.aliases.put("potionofinvisibilityii", "Potion Of Invisibility (II)");
        this.aliases.put("potionoffireresistance", "Potion Of Fireresistance");
        this.aliases.put("potionoffireresistanceii", "Potion Of Fireresistance (II)");
        this.aliases.put("potionofweakness", "Potion Of Weakness");
        this.aliases.put("potionofweaknessii", "Potion Of Weakness (II)");
        this.aliases.put("potionofregeneration", "Potion Of Regeneration");
        this.aliases.put("potionofregenerationii", "Potion Of Regeneration (II)");
        this.aliases.put("potionofpoison", "Potion Of Poison");
        this.aliases.put("potionofpoisonii", "Potion Of Poison (II)");
        this.aliases.put("potionofharming", "Potion Of Harming");
        this.aliases.put("potionofharmingii", "Potion Of Harming (II)");
        this.aliases.put("potionofstrength", "Potion Of Strength");
        this.aliases.put("potionofstrengthii", "Potion Of Strength (II)");
        this.aliases.put("potionofswiftness", "Potion Of Swiftness");
        this.aliases.put("potionofswiftnessii", "Potion Of Swiftness (II)");

        // The splash entries follow the same pattern. "splashpotionofweaknessii" keeps "Splash
        // Potion Of Weakness (II)" only when the file has no line for
        // "splash_potion.effect.weakness".
        this.aliases.put("splashpotionofhealing", "Splash Potion Of Healing");
        this.aliases.put("splashpotionofhealingii", "Splash Potion Of Healing (II)");
        this.aliases.put("splashpotionofslowness", "Splash Potion Of Slowness");
        this.aliases.put("splashpotionofslownessii", "Splash Potion Of Slowness (II)");
        this.aliases.put("splashpotionofnightvision", "Splash Potion Of Nightvision");
        this.aliases.put("splashpotionofnightvisionii", "Splash Potion Of Nightvision (II)");
        this.aliases.put("splashpotionofinvisibility", "Splash Potion Of Invisibility");
        this.aliases.put("splashpotionofinvisibilityii", "Splash Potion Of Invisibility (II)");
        this.aliases.put("splashpotionoffireresistance", "Splash Potion Of Fireresistance");
        this.aliases.put("splashpotionoffireresistanceii", "Splash Potion Of Fireresistance (II)");
        this.aliases.put("splashpotionofweakness", "Splash Potion Of Weakness");
        this.aliases.put("splashpotionofweaknessii", "Splash Potion Of Weakness (II)");
        this.aliases.put("splashpotionofregeneration", "Splash Potion Of Regeneration");
        this.aliases.put("splashpotionofregenerationii", "Splash Potion Of Regeneration (II)");
        this.aliases.put("splashpotionofpoison", "Splash Potion Of Poison");
        this.aliases.put("splashpotionofpoisonii", "Splash Potion Of Poison (II)");
        this.aliases.put("splashpotionofharming", "Splash Potion Of Harming");
        this.aliases.put("splashpotionofharmingii", "Splash Potion Of Harming (II)");
        this.aliases.put("splashpotionofstrength", "Splash Potion Of Strength");
        this.aliases.put("splashpotionofstrengthii", "Splash Potion Of Strength (II)");
        this.aliases.put("splashpotionofswiftness", "Splash Potion Of Swiftness");
        this.aliases.put("splashpotionofswiftnessii", "Splash Potion Of Swiftness (II)");

        // The lingering level-two names are rebuilt on load from the base id without "ii". For
        // example, "lingering_potionofhealingii" takes its text from "lingering_potionofhealing".
        this.aliases.put("lingering_potion", "Lingering Potion");
        this.aliases.put("lingering_potionofhealing", "Lingering Potion Of Healing");
        this.aliases.put("lingering_potionofhealingii", "Lingering Potion Of Healing (II)");
        this.aliases.put("lingering_potionofslowness", "Lingering Potion Of Slowness");
        this.aliases.put("lingering_potionofslownessii", "Lingering Potion Of Slowness (II)");
        this.aliases.put("lingering_potionofnightvision", "Lingering Potion Of Nightvision");
        this.aliases.put("lingering_potionofnightvisionii", "Lingering Potion Of Nightvision (II)");
        this.aliases.put("lingering_potionofinvisibility", "Lingering Potion Of Invisibility");
        this.aliases.put("lingering_potionofinvisibilityii", "Lingering Potion Of Invisibility (II)");
        this.aliases.put("lingering_potionoffireresistance", "Lingering Potion Of Fireresistance");
        this.aliases.put("lingering_potionoffireresistanceii", "Lingering Potion Of Fireresistance (II)");
        this.aliases.put("lingering_potionofweakness", "Lingering Potion Of Weakness");
        this.aliases.put("lingering_potionofweaknessii", "Lingering Potion Of Weakness (II)");
        this.aliases.put("lingering_potionofregeneration", "Lingering Potion Of Regeneration");
        this.aliases.put("lingering_potionofregenerationii", "Lingering Potion Of Regeneration (II)");
        this.aliases.put("lingering_potionofpoison", "Lingering Potion Of Poison");
        this.aliases.put("lingering_potionofpoisonii", "Lingering Potion Of Poison (II)");
        this.aliases.put("lingering_potionofharming", "Lingering Potion Of Harming");
        this.aliases.put("lingering_potionofharmingii", "Lingering Potion Of Harming (II)");
        this.aliases.put("lingering_potionofstrength", "Lingering Potion Of Strength");
        this.aliases.put("lingering_potionofstrengthii", "Lingering Potion Of Strength (II)");
        this.aliases.put("lingering_potionofswiftness", "Lingering Potion Of Swiftness");
        this.aliases.put("lingering_potionofswiftnessii", "Lingering Potion Of Swiftness (II)");

        // The tipped arrow level-two ids go through the same variant branch, because each contains
        // "tipped_arrow".
        this.aliases.put("tipped_arrowofhealing", "Tipped Arrow Of Healing");
        this.aliases.put("tipped_arrowofhealingii", "Tipped Arrow Of Healing (II)");
        this.aliases.put("tipped_arrowofslowness", "Tipped Arrow Of Slowness");
        this.aliases.put("tipped_arrowofslownessii", "Tipped Arrow Of Slowness (II)");
        this.aliases.put("tipped_arrowofnightvision", "Tipped Arrow Of Nightvision");
        this.aliases.put("tipped_arrowofnightvisionii", "Tipped Arrow Of Nightvision (II)");
        this.aliases.put("tipped_arrowofinvisibility", "Tipped Arrow Of Invisibility");
        this.aliases.put("tipped_arrowofinvisibilityii", "Tipped Arrow Of Invisibility (II)");
        this.aliases.put("tipped_arrowoffireresistance", "Tipped Arrow Of Fireresistance");
        this.aliases.put("tipped_arrowoffireresistanceii", "Tipped Arrow Of Fireresistance (II)");
        this.aliases.put("tipped_arrowofweakness", "Tipped Arrow Of Weakness");
        this.aliases.put("tipped_arrowofweaknessii", "Tipped Arrow Of Weakness (II)");
        this.aliases.put("tipped_arrowofregeneration", "Tipped Arrow Of Regeneration");
        this.aliases.put("tipped_arrowofregenerationii", "Tipped Arrow Of Regeneration (II)");
        this.aliases.put("tipped_arrowofpoison", "Tipped Arrow Of Poison");
        this.aliases.put("tipped_arrowofpoisonii", "Tipped Arrow Of Poison (II)");
        this.aliases.put("tipped_arrowofharming", "Tipped Arrow Of Harming");
        this.aliases.put("tipped_arrowofharmingii", "Tipped Arrow Of Harming (II)");
        this.aliases.put("tipped_arrowofstrength", "Tipped Arrow Of Strength");
        this.aliases.put("tipped_arrowofstrengthii", "Tipped Arrow Of Strength (II)");
        this.aliases.put("tipped_arrowofswiftness", "Tipped Arrow Of Swiftness");
        this.aliases.put("tipped_arrowofswiftnessii", "Tipped Arrow Of Swiftness (II)");

        // The id "akwardpotion" is used as spelled. Its key in langIds is "potion.effect.awkward".
        this.aliases.put("akwardpotion", "Awkward Potion");

        // These ids carry "extended" at the front, and the parse removes it to find the base key.
        // "extendedsplashpotionofpoison" thus becomes the prefix plus the file's text for
        // "splash_potion.effect.poison".
        this.aliases.put("extendedsplashpotionofslowness", "Extended Splash Potion Of Slowness");
        this.aliases.put("extendedsplashpotionofnightvision", "Extended Splash Potion Of Nightvision");
        this.aliases.put("extendedsplashpotionofinvisibility", "Extended Splash Potion Of Invisibility");
        this.aliases.put("extendedsplashpotionoffireresistance", "Extended Splash Potion Of Fireresistance");
        this.aliases.put("extendedsplashpotionofweakness", "Extended Splash Potion Of Weakness");
        this.aliases.put("extendedsplashpotionofregeneration", "Extended Splash Potion Of Regeneration");
        this.aliases.put("extendedsplashpotionofpoison", "Extended Splash Potion Of Poison");
        this.aliases.put("extendedsplashpotionofstrength", "Extended Splash Potion Of Strength");
        this.aliases.put("extendedsplashpotionofswiftness", "Extended Splash Potion Of Swiftness");
        this.aliases.put("extendedpotionofslowness", "Extended Potion Of Slowness");
        this.aliases.put("extendedpotionofnightvision", "Extended Potion Of Nightvision");
        this.aliases.put("extendedpotionofinvisibility", "Extended Potion Of Invisibility");
        this.aliases.put("extendedpotionoffireresistance", "Extended Potion Of Fireresistance");
        this.aliases.put("extendedpotionofweakness", "Extended Potion Of Weakness");
        this.aliases.put("extendedpotionofregeneration", "Extended Potion Of Regeneration");
        this.aliases.put("extendedpotionofpoison", "Extended Potion Of Poison");
        this.aliases.put("extendedpotionofstrength", "Extended Potion Of Strength");
        this.aliases.put("extendedpotionofswiftness", "Extended Potion Of Swiftness");
        this.aliases.put("slimeblock", "Slime Block");
        this.aliases.put("haybale", "Hay Bale");
        this.aliases.put("redstainedclay", "Red Stained Clay");
        this.aliases.put("greenstainedclay", "Green Stained Clay");
        this.aliases.put("limestainedclay", "Lime Stained Clay");
        this.aliases.put("bluestainedclay", "Blue Stained Clay");
        this.aliases.put("lightbluestainedclay", "Light Blue Stained Clay");
        this.aliases.put("magentastainedclay", "Magenta Stained Clay");
        this.aliases.put("purplestainedclay", "Purple Stained Clay");
        this.aliases.put("graystainedclay", "Gray Stained Clay");
        this.aliases.put("lightgraystainedclay", "Light Gray Stained Clay");
        this.aliases.put("pinkstainedclay", "Pink Stained Clay");
        this.aliases.put("cyanstainedclay", "Cyan Stained Clay");
        this.aliases.put("blackstainedclay", "Black Stained Clay");
        this.aliases.put("brownstainedclay", "Brown Stained Clay");
        this.aliases.put("orangestainedclay", "Orange Stained Clay");
        this.aliases.put("yellowstainedclay", "Yellow Stained Clay");

        this.aliases.put("redstainedglass", "Red Stained Glass");
        this.aliases.put("greenstainedglass", "Green Stained Glass");
        this.aliases.put("limestainedglass", "Lime Stained Glass");
        this.aliases.put("bluestainedglass", "Blue Stained Glass");
        this.aliases.put("lightbluestainedglass", "Light Blue Stained Glass");
        this.aliases.put("magentastainedglass", "Magenta Stained Glass");
        this.aliases.put("purplestainedglass", "Purple Stained Glass");
        this.aliases.put("graystainedglass", "Gray Stained Glass");
        this.aliases.put("lightgraystainedglass", "Light Gray Stained Glass");
        this.aliases.put("pinkstainedglass", "Pink Stained Glass");
        this.aliases.put("cyanstainedglass", "Cyan Stained Glass");
        this.aliases.put("blackstainedglass", "Black Stained Glass");
        this.aliases.put("brownstainedglass", "Brown Stained Glass");
        this.aliases.put("orangestainedglass", "Orange Stained Glass");
        this.aliases.put("yellowstainedglass", "Yellow Stained Glass");

        this.aliases.put("redstainedglasspane", "Red Stained Glass Pane");
        this.aliases.put("greenstainedglasspane", "Green Stained Glass Pane");
        this.aliases.put("limestainedglasspane", "Lime Stained Glass Pane");
        this.aliases.put("bluestainedglasspane", "Blue Stained Glass Pane");
        this.aliases.put("lightbluestainedglasspane", "Light Blue Stained Glass Pane");
        this.aliases.put("magentastainedglasspane", "Magenta Stained Glass Pane");
        this.aliases.put("purplestainedglasspane", "Purple Stained Glass Pane");
        this.aliases.put("graystainedglasspane", "Gray Stained Glass Pane");
        this.aliases.put("lightgraystainedglasspane", "Light Gray Stained Glass Pane");
        this.aliases.put("pinkstainedglasspane", "Pink Stained Glass Pane");
        this.aliases.put("cyanstainedglasspane", "Cyan Stained Glass Pane");
        this.aliases.put("blackstainedglasspane", "Black Stained Glass Pane");
        this.aliases.put("brownstainedglasspane", "Brown Stained Glass Pane");
        this.aliases.put("orangestainedglasspane", "Orange Stained Glass Pane");
        this.aliases.put("yellowstainedglasspane", "Yellow Stained Glass Pane");

        this.aliases.put("stonesword", "Stone Sword");
        this.aliases.put("chiseledsandstone", "Chiseled Sandstone");
        this.aliases.put("smoothsandstone", "Smooth Sandstone");
        this.aliases.put("redsand", "Red Sand");
        this.aliases.put("acaciawood", "Acacia Wood");
        this.aliases.put("acaciaplank", "Acacia Plank");
        this.aliases.put("acaciastair", "Acacia Stairs");
        this.aliases.put("acaciaslab", "Acacia Slab");
        this.aliases.put("acacialeaves", "Acacia Leaves");
        this.aliases.put("darkoakleaves", "Dark Oak Leaves");
        this.aliases.put("darkoakwood", "Dark Oak Wood");
        this.aliases.put("darkoakplank", "Dark Oak Plank");
        this.aliases.put("darkoakslab", "Dark Oak Slab");
        this.aliases.put("darkoakstair", "Dark Oak Stairs");
        this.aliases.put("mossystonebrick", "Mossy Stone Brick");
        this.aliases.put("crackedstonebrick", "Cracked Stone Brick");
        this.aliases.put("chiseledstonebrick", "Chiseled Stone Brick");
        this.aliases.put("chiseledquartz", "Chiseled Quartz Block");
        this.aliases.put("pillarquartz", "Pillar Quartz Block");
        this.aliases.put("acaciasapling", "Acacia Sapling");
        this.aliases.put("darkoaksapling", "Dark Oak Sapling");
        this.aliases.put("granite", "Granite");
        this.aliases.put("polishedgranite", "Polished Granite");
        this.aliases.put("andeside", "Andesite");
        this.aliases.put("polishedandeside", "Polished Andesite");
        this.aliases.put("diorite", "Diorite");
        this.aliases.put("polisheddiorite", "Polished Diorite");

        // Water breathing has extended ids here but no level-two ids, so only the prefix path
        // applies to it.
        this.aliases.put("potionofwaterbreathing", "Potion Of Waterbreathing");
        this.aliases.put("splashpotionofwaterbreathing", "Splash Potion Of Waterbreathing");
        this.aliases.put("extendedpotionofwaterbreathing", "Extended Potion Of Waterbreathing");
        this.aliases.put("extendedsplashpotionofwaterbreathing", "Extended Splash Potion Of Waterbreathing");



        this.aliases.put("redsandstone", "Red Sandstone");
        this.aliases.put("smoothredsandstone", "Smooth Red Sandstone");
        this.aliases.put("chiseledredsandstone", "Chiseled Red Sandstone");
        this.aliases.put("redsandstoneslab", "Red Sandstone Slab");
        this.aliases.put("redsandstonestair", "Red Sandstone Stair");
        this.aliases.put("coarsedirt", "Coarse Dirt");
        this.aliases.put("prismarine", "Prismarine");
        this.aliases.put("prismarineshard", "Prismarine Shard");
        this.aliases.put("prismarinebricks", "Prismarine Bricks");
        this.aliases.put("sealantern", "Sea Lantern");
        this.aliases.put("darkprismarine", "Dark Prismarine");
        this.aliases.put("prismarinecrystals", "Prismarine Crystals");
        this.aliases.put("wetsponge", "Wet Sponge");
        this.aliases.put("sprucefence", "Spruce Fence");
        this.aliases.put("acaciafence", "Acacia Fence");
        this.aliases.put("junglefence", "Jungle Fence");
        this.aliases.put("birchfence", "Birch Fence");
        this.aliases.put("darkoakfence", "Dark Oak Fence");
        this.aliases.put("sprucefencegate", "Spruce Fence Gate");
        this.aliases.put("acaciafencegate", "Acacia Fence Gate");
        this.aliases.put("junglefencegate", "Jungle Fence Gate");
        this.aliases.put("birchfencegate", "Birch Fence Gate");
        this.aliases.put("darkoakfencegate", "Dark Oak Fence Gate");
        this.aliases.put("darkoakdoor", "Dark Oak Door");
        this.aliases.put("acaciadoor", "Acacia Door");
        this.aliases.put("sprucedoor", "Spruce Door");
        this.aliases.put("birchdoor", "Birch Door");
        this.aliases.put("jungledoor", "Jungle Door");

        this.aliases.put("armorstand", "Armor Stand");

        this.aliases.put("rawmutton", "Raw Mutton");
        this.aliases.put("cookedmutton", "Cooked Mutton");
        this.aliases.put("rabbithide", "Rabbit Hide");
        this.aliases.put("rawrabbit", "Raw Rabbit");
        this.aliases.put("cookedrabbit", "Cooked Rabbit");
        this.aliases.put("rabbitfoot", "Rabbit Foot");

        // The English defaults here write the level as "II" without brackets. After a load, every
        // level-two id is rebuilt in the same form from the base text and the potency text.
        this.aliases.put("potionofleaping", "Potion Of Leaping");
        this.aliases.put("potionofleapingii", "Potion Of Leaping II");
        this.aliases.put("splashpotionofleaping", "Splash Potion Of Leaping");
        this.aliases.put("splashpotionofleapingii", "Splash Potion Of Leaping II");

        this.aliases.put("irontrapdoor", "Iron Trapdoor");
        this.aliases.put("rabbitstew", "Rabbit Stew");

        // These four ids have no langIds entry, so they keep these English names in every
        // language.
        this.aliases.put("elderguardian", "Elder Guardian");
        this.aliases.put("dungeon", "Dungeon");
        this.aliases.put("mineshaft", "Abandoned Mineshaft");
        this.aliases.put("village", "Blacksmith Shop");

        this.aliases.put("beetroot", "Beetroot");
        this.aliases.put("beetroot_seeds", "Beetroot Seeds");
        this.aliases.put("beetroot_soup", "Beetroot Soup");
        this.aliases.put("chorus_flower", "Chorus Flower");
        this.aliases.put("chorus_fruit", "Chorus Fruit");
        this.aliases.put("chorus_fruit_popped", "Popped Chorus Fruit");
        this.aliases.put("chorus_plant", "Chorus Plant");
        this.aliases.put("dragon_breath", "Dragon's Breath");
        this.aliases.put("end_bricks", "End Stone Bricks");
        this.aliases.put("end_crystal", "End Crystal");
        this.aliases.put("end_rod", "End Rod");
        this.aliases.put("grass_path", "Grass Path");
        this.aliases.put("purpur_block", "Purpur Block");
        this.aliases.put("purpur_pillar", "Purpur Pillar");
        this.aliases.put("purpur_slab", "Purpur Slab");
        this.aliases.put("purpur_stairs", "Purpur Stairs");
        this.aliases.put("spectral_arrow", "Spectral Arrow");
        this.aliases.put("tipped_arrow", "Tipped Arrow");
        this.aliases.put("elytra", "Elytra");

        this.aliases.put("potionofluck", "Potion Of Luck");
        this.aliases.put("splashpotionofluck", "Splash Potion Of Luck");
        this.aliases.put("lingering_potionofluck", "Lingering Potion Of Luck");

        this.aliases.put("skull", "Mob Head");

        this.aliases.put("lingering_potionofleaping", "Lingering Potion Of Leaping");
        this.aliases.put("lingering_potionofleapingii", "Lingering Potion Of Leaping (II)");
        this.aliases.put("tipped_arrowofleaping", "Tipped Arrow Of Leaping");
        this.aliases.put("tipped_arrowofleapingii", "Tipped Arrow Of Leaping (II)");
        this.aliases.put("lingering_potionofwaterbreathing", "Lingering Potion Of Waterbreathing");
        this.aliases.put("tipped_arrowofwaterbreathing", "Tipped Arrow Of Waterbreathing");


        // Each mob id here except "elderguardian" (listed above) has a langIds entry with an
        // "entity." key.
        this.aliases.put("horse", "Horse");
        this.aliases.put("guardian", "Guardian");
        this.aliases.put("pig", "Pig");
        this.aliases.put("creeper", "Creeper");
        this.aliases.put("zombiepigman", "Zombie Pigman");
        this.aliases.put("witch", "Witch");
        this.aliases.put("cavespider", "Cave Spider");
        this.aliases.put("zombie", "Zombie");
        this.aliases.put("blaze", "Blaze");
        this.aliases.put("zombievillager", "Zombie Villager");
        this.aliases.put("slime", "Slime");
        this.aliases.put("spider", "Spider");
        this.aliases.put("magmacube", "Magma Cube");
        this.aliases.put("rabbit", "Rabbit");
        this.aliases.put("sheep", "Sheep");
        this.aliases.put("bat", "Bat");
        this.aliases.put("wolf", "Wolf");
        this.aliases.put("silverfish", "Silverfish");
        this.aliases.put("villager", "Villager");
        this.aliases.put("ghast", "Ghast");
        this.aliases.put("cow", "Cow");
        this.aliases.put("squid", "Squid");
        this.aliases.put("skeleton", "Skeleton");
        this.aliases.put("endermite", "Endermite");
        this.aliases.put("mooshroom", "Mooshroom");
        this.aliases.put("ocelot", "Ocelot");
        // The display name "Chicken" belongs to the mob id. The item id "chicken" shows "Raw
        // Chicken".
        this.aliases.put("chickenmob", "Chicken");
        this.aliases.put("enderman", "Enderman");
        this.aliases.put("enderdragon", "Ender Dragon");
    }

    /**
     * Maps a two-letter code, as returned by Locale.getLanguage(), to the tag used for asset
     * names, e.g. "de" to "de_de". Each language gets one fixed region: "pt" gives "pt_pt" and
     * "zh" gives "zh_tw". Any unlisted code, such as "xx", falls through to "en_us", which
     * resolvePreferredLanguage treats as needing no dialog. A switch on a null String throws
     * NullPointerException.
     */
    private static String mapLanguageCode(String abbreviation) {
        switch(abbreviation) {
            case "af":
                return "af_za";
            case "ar":
                return "ar_sa";
            case "bg":
                return "bg_bg";
            case "ca":
                return "ca_es";
            case "cs":
                return "cs_cz";
            case "cy":
                return "cy_gb";
            case "da":
                return "da_dk";
            case "de":
                return "de_de";
            case "el":
                return "el_gr";
            // resolvePreferredLanguage compares the result against "en_us". Mapping "en" here is
            // what lets an English device skip the dialog.
            case "en":
                return "en_us";
            case "eo":
                return "eo_uy";
            case "es":
                return "es_es";
            case "et":
                return "et_ee";
            case "eu":
                return "eu_es";
            case "fi":
                return "fi_fi";
            case "fr":
                return "fr_fr";
            case "ga":
                return "ga_ie";
            case "gl":
                return "gl_es";
            case "iw": // the code Android gives for it
            case "he":
                return "he_il";
            case "hi":
                return "hi_in";
            case "hr":
                return "hr_hr";
            case "hu":
                return "hu_hu";
            case "in": // the code Android gives for it
            case "id":
                return "id_id";
            case "is":
                return "is_is";
            case "it":
                return "it_it";
            case "ja":
                return "ja_jp";
            case "ka":
                return "ka_ge";
            case "ko":
                return "ko_kr";
            case "kw":
                return "kw_gb";
            case "ky":
                return "ky_kg";
            case "lt":
                return "lt_lt";
            case "lv":
                return "lv_lv";
            case "mi":
                return "mi_nz";
            case "ms":
                return "ms_my";
            case "mt":
                return "mt_mt";
            case "nb":
                return "nb_no";
            case "nl":
                return "nl_nl";
            case "nn":
                return "nn_no";
            case "no":
                return "no_no";
            case "pl":
                return "pl_pl";
            case "pt":
                return "pt_pt";
            case "ro":
                return "ro_ro";
            case "ru":
                return "ru_ru";
            case "sk":
                return "sk_sk";
            case "sl":
                return "sl_si";
            case "sr":
                return "sr_sp";
            case "sv":
                return "sv_se";
            case "th":
                return "th_th";
            case "tr":
                return "tr_tr";
            case "uk":
                return "uk_ua";
            case "vi":
                return "vi_vn";
            case "zh":
                return "zh_tw";
        }
        // Reached for every code not matched above, so this method never returns null.
        return "en_us";
    }

    /**
     * Reads and splits languages.txt on every call, then returns the text after "=" on the first
     * line whose key equals tag ignoring case. A line "ab_cd=Name" matches the tag "AB_CD". Lines
     * without exactly one "=" are passed over, as in loadLanguageDataSync. The result is null when
     * no line matches.
     */
    public static String getLanguageName(Context context, String tag) {
        String lang = Utils.readAssetFile(context, "languages.txt");
        String[] entries = lang.split("\n");
        for (String entry : entries) {
            String[] b = entry.split("=");

            if(b.length != 2)
                continue;
            // The first match wins, so if two lines share a key ignoring case, the earlier one is
            // returned.
            if(b[0].equalsIgnoreCase(tag))
                return b[1];
        }
        return null;
    }

    /**
     * Same parse as getLanguageName, but it collects every line. Keys are lower-cased, so
     * "AB_CD=Name" is stored under "ab_cd". A later line with the same lower-cased key overwrites
     * the earlier one. A new HashMap is returned on each call; it is empty if no line has exactly
     * one "=".
     */
    public static Map<String, String> getLanguageNames(Context context) {
        Map<String, String> map = new HashMap<>();
        String lang = Utils.readAssetFile(context, "languages.txt");
        String[] entries = lang.split("\n");
        for (String entry : entries) {
            String[] b = entry.split("=");

            if(b.length != 2)
                continue;
            map.put(b[0].toLowerCase(), b[1]);
        }
        return map;
    }

    /**
     * Decides which language tag to hand to the callback. A saved "prefLanguage" wins at once.
     * Otherwise the call counts as a first run: "en_us" is saved straight away and the device
     * language is checked. A language that maps to "en_us" goes straight to the callback. Any
     * other language goes to the dialog handshake, where the callback waits for a listener.
     */
    private void resolvePreferredLanguage(SimpleCallback<String> callback) {
        SharedPreferences prefs = Utils.getSharedPreferences(context);
        // Any saved string counts, whatever its value, and it is passed to the callback unchanged.
        if(prefs.getString("prefLanguage", null) != null) {
            callback.onResult(prefs.getString("prefLanguage", null));
            return;
        }
        // Only the language part of the current locale is used, e.g. "fr" from a French-Canadian
        // locale. The region set on the device never reaches mapLanguageCode.
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        SharedPreferences.Editor editor = prefs.edit();
        // Saved before the decision below, with commit(), so the write happens synchronously. Even
        // if the dialog is never shown or answered, the next call takes the saved-preference
        // branch and gets "en_us".
        editor.putString("prefLanguage", "en_us");
        editor.commit();
        try {
            // Example: device "fr" maps to "fr_fr", not "en_us", so the callback goes to
            // deferOrPostCallback. Device "xx" maps to "en_us", so the callback gets "en_us"
            // without a dialog.
            if(mapLanguageCode(lang).equalsIgnoreCase("en_us")) {
                callback.onResult("en_us");
            } else {
                deferOrPostCallback(callback);
            }
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared instance lazily on the first call; later calls ignore their context
     * argument. It keeps the application context rather than the caller's, so the static field
     * holds no reference to an Activity passed in.
     */
    public static TranslationService getInstance(Context context) {
        if(instance == null) {
            instance = new TranslationService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Registering a listener replays any callback that deferOrPostCallback parked earlier. The
     * flag is cleared before the replay. The listener is already set at that point, so the replay
     * posts to the main thread instead of parking again. Passing null stores null, and later
     * deferrals park again.
     */
    public void setOnShowLanguageDialogListener(OnShowLanguageDialogListener languageDialogListener) {
        this.languageDialogListener = languageDialogListener;
        if(callbackPending) {
            callbackPending = false;
            deferOrPostCallback(pendingCallback);
        }
    }

    // Keeps the callback until a dialog listener is registered
    private void deferOrPostCallback(SimpleCallback callback) {
        // The flag and the callback are set together, and only one callback can wait. A second
        // deferral before a listener arrives overwrites pendingCallback.
        if (languageDialogListener == null) {
            callbackPending = true;
            pendingCallback = callback;
        } else {
            // Posting rather than running directly means the LanguageDialogRunnable executes on
            // the main looper, even when this is reached from a background task.
            mainHandler.post(new LanguageDialogRunnable(this, callback));
        }
    }

    /**
     * Queues a TranslationLoadTask for this service and returns at once. hasLanguageLoaded stays
     * false until a parse finishes.
     */
    public void initialize() {
        TaskManager.getInstance().queue(new TranslationLoadTask(this));
    }

    /**
     * Queues a LanguageSyncTask carrying the tag on TaskManager. Nothing is read or parsed during
     * this call.
     */
    public void loadLanguage(String languageTag) {
        TaskManager.getInstance().queue(new LanguageSyncTask(this, languageTag));
    }

    /**
     * Queues a LanguageDataSyncTask with the raw text, and aliases changes only when that task
     * runs. loadLanguageSync goes through here, so reading a tag's asset and parsing it happen as
     * separate steps.
     */
    public void loadLanguageData(String data) {
        TaskManager.getInstance().queue(new LanguageDataSyncTask(this, data));
    }

    /**
     * True once any parse has completed, and it stays true across later language changes. Text too
     * short to parse never sets it.
     */
    public boolean hasLanguageLoaded() {
        return this.loaded;
    }

    /**
     * Hands a TranslationApiCallback bound to this service to BaseService.enumerateApis. The
     * method is synchronized on this instance, so two such walks cannot overlap.
     */
    private synchronized void enumerateTranslationApis() {
        this.enumerateApis(new TranslationApiCallback(this));
    }

    /** Tells the listeners of the given service that a language loaded; used by its runnable. */
    public static void syncApis(TranslationService service) { service.enumerateTranslationApis(); }

    /** Resolves the preferred language of the given service; used by its load task. */
    public static void resolvePreferredLanguageFor(TranslationService service, SimpleCallback<String> callback) { service.resolvePreferredLanguage(callback); }

    /** The context the given service was made with. */
    public static Context contextOf(TranslationService service) { return service.context; }

    /** Maps a two-letter language code to a .lang tag, see mapLanguageCode. */
    public static String toLocale(String abbreviation) { return mapLanguageCode(abbreviation); }

    /** The dialog listener of the given service, null until one is set. */
    public static OnShowLanguageDialogListener listenerOf(TranslationService service) { return service.languageDialogListener; }

    /**
     * Listener type of this service, fixed by BaseService's type argument.
     */
    public interface TranslationApi {

        /**
         * Takes no arguments; after it fires, the names are read back through getAlias.
         */
        void onLanguageLoaded();
        
    }

    /**
     * Registered through setOnShowLanguageDialogListener. Its presence lets a parked language
     * callback be posted to the main thread.
     */
    public interface OnShowLanguageDialogListener {
        
        /**
         * Returns a Context; the interface sets no rule on which one.
         */
        Context onShowLanguageDialog();
        
    }
}
