package net.steamcrafted.craftable2.app.enchanting;

/**
 * Container class used to store Enchanting calculations in the recent history.
 */
public class EnchantingHistoryContainer {

    /**
     * These strings are saved in typeCalc with the history JSON; entries that are already stored
     * keep the old value.
     */
    public static final String TYPE_GET = "get";
    public static final String TYPE_BEST = "best";

    /**
     * Text to be displayed in the list.
     */
    public String displayText;
    /**
     * Level used by the calculation.
     */
    public int level;
    /**
     * Type of the given tool.
     */
    public String type;
    /**
     * Enchantment selected. Best calculations only!
     */
    public String enchant;
    /**
     * Name of the given tool.
     */
    public String tool;
    /**
     * Kind of calculation, TYPE_GET or TYPE_BEST.
     */
    public String typeCalc;
}
