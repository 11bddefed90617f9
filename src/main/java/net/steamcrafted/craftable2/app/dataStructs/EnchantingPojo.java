package net.steamcrafted.craftable2.app.dataStructs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import net.steamcrafted.craftable2.app.Utils;

import unnamed.EnchantingLists;

/**
 * The enchanting calculator. It plays the enchanting table of the game (the rules of the
 * 1.8 versions, whose 25 enchantments the app describes) {@code samples} times with
 * java.util.Random and counts what comes out.
 *
 * One enchanting goes like this: the item's enchantability E (by material) gives a modified level
 * m = (table level + 1 + rand(0..E/4) + rand(0..E/4)) * (1 + (rand + rand - 1) * 0.15), rounded.
 * Every enchantment the item takes whose level range holds m is a candidate, at the highest
 * level whose range holds it. One candidate is picked by weight; then, while rand(0..49) <= m
 * (m halving each round), the candidates that clash with a picked one are dropped and another
 * one is picked. A book takes every enchantment but loses one of them at random when it got
 * more than one.
 *
 * The constructor's two strings depend on the question: for getStats they are the tool and the
 * material, with level the table level; for getBestLevel they are the enchantment and the tool,
 * with level the enchantment level.
 */
public class EnchantingPojo {

    /** Table levels run from 1 to this. */
    public static final int MAX_TABLE_LEVEL = 30;

    /** Enchantment names; the index is the id used by the tables below. */
    private static final String[] NAMES = {
            "Protection", "Fire Protection", "Feather Falling", "Blast Protection",
            "Projectile Protection", "Respiration", "Aqua Affinity", "Thorns", "Depth Strider",
            "Sharpness", "Smite", "Bane of Arthropods", "Knockback", "Fire Aspect", "Looting",
            "Efficiency", "Silk Touch", "Unbreaking", "Fortune", "Power", "Punch", "Flame",
            "Infinity", "Luck of the Sea", "Lure"};
    private static final int PROTECTION = 0, FIRE_PROTECTION = 1, FEATHER_FALLING = 2,
            BLAST_PROTECTION = 3, PROJECTILE_PROTECTION = 4, RESPIRATION = 5, AQUA_AFFINITY = 6,
            THORNS = 7, DEPTH_STRIDER = 8, SHARPNESS = 9, SMITE = 10, BANE = 11, KNOCKBACK = 12,
            FIRE_ASPECT = 13, LOOTING = 14, EFFICIENCY = 15, SILK_TOUCH = 16, UNBREAKING = 17,
            FORTUNE = 18, POWER = 19, PUNCH = 20, FLAME = 21, INFINITY = 22, LUCK = 23, LURE = 24;

    /** How likely each enchantment is picked among the candidates. */
    private static final int[] WEIGHTS = {10, 5, 5, 2, 5, 2, 2, 1, 2, 10, 5, 5, 5, 2, 2, 10, 1, 5, 2, 10, 2, 2, 1, 2, 2};
    private static final int[] MAX_LEVELS = {4, 4, 4, 4, 4, 3, 1, 3, 3, 5, 5, 5, 2, 2, 3, 5, 1, 3, 3, 5, 2, 1, 1, 3, 3};
    /**
     * Level n of an enchantment is given for a modified level from
     * MIN_BASE + (n - 1) * MIN_STEP up to that plus RANGE.
     */
    private static final int[] MIN_BASE = {1, 10, 5, 5, 3, 10, 1, 10, 10, 1, 5, 5, 5, 10, 15, 1, 15, 5, 15, 1, 12, 20, 20, 15, 15};
    private static final int[] MIN_STEP = {11, 8, 6, 8, 6, 10, 0, 20, 10, 11, 8, 8, 20, 20, 9, 10, 0, 8, 9, 10, 20, 0, 0, 9, 9};
    private static final int[] RANGE = {20, 12, 10, 12, 15, 30, 40, 50, 15, 20, 20, 20, 50, 50, 50, 50, 50, 50, 50, 15, 25, 30, 30, 50, 50};

    private final int level;
    private final String first;
    private final String second;
    private final int samples;
    private final Random random = new Random();

    public EnchantingPojo(int level, String first, String second, int samples) {
        this.level = level;
        this.first = first;
        this.second = second;
        this.samples = samples;
    }

    /**
     * The names of the enchantments the table can put on a tool of the tool spinner, e.g. "Bow"
     * gives Unbreaking, Power, Punch, Flame and Infinity.
     */
    public String[] getEnchantsList(String tool) {
        Vector<String> names = listFor(tool).names;
        return names.toArray(new String[names.size()]);
    }

    /**
     * The chance (0..1) of each enchantment the tool takes to come out of the table at this
     * level, one holder per enchantment, in id order.
     */
    public EnchantingHolder[] getStats() {
        EnchantingLists lists = listFor(first);
        int enchantability = enchantability(first, second);
        int[] counts = new int[NAMES.length];
        for (int s = 0; s < samples; s++) {
            for (int[] picked : enchant(lists, isBook(first), enchantability, level)) {
                counts[picked[0]]++;
            }
        }
        EnchantingHolder[] stats = new EnchantingHolder[lists.ids.size()];
        for (int i = 0; i < stats.length; i++) {
            int id = lists.ids.get(i);
            stats[i] = new EnchantingHolder(NAMES[id], samples > 0 ? counts[id] / (float) samples : 0);
        }
        return stats;
    }

    /**
     * The chance (0..1) of getting the enchantment at enchLevel on the tool of material type, at
     * table levels 1..30 (indexes 0..29). Index 30 is -1, or, when enchLevel can not come out of
     * the table at all and fallBack is set, the highest level that can, which the chances are
     * then for.
     */
    public float[] getBestLevel(String type, int enchLevel, boolean fallBack) {
        float[] p = new float[MAX_TABLE_LEVEL + 1];
        p[MAX_TABLE_LEVEL] = -1;
        EnchantingLists lists = listFor(second);
        int id = idOf(first);
        if (id < 0 || !lists.ids.contains(id)) {
            return p;
        }
        int enchantability = enchantability(second, type);
        int wanted = enchLevel;
        if (fallBack && !reachable(id, enchLevel, enchantability)) {
            for (int l = Math.min(enchLevel, MAX_LEVELS[id] + 1) - 1; l >= 1; l--) {
                if (reachable(id, l, enchantability)) {
                    wanted = l;
                    p[MAX_TABLE_LEVEL] = l;
                    break;
                }
            }
        }
        for (int table = 1; table <= MAX_TABLE_LEVEL; table++) {
            int hits = 0;
            for (int s = 0; s < samples; s++) {
                for (int[] picked : enchant(lists, isBook(second), enchantability, table)) {
                    if (picked[0] == id && picked[1] == wanted) {
                        hits++;
                    }
                }
            }
            p[table - 1] = samples > 0 ? hits / (float) samples : 0;
        }
        return p;
    }

    /**
     * One go at the table: the picked enchantments as {id, level}.
     */
    private List<int[]> enchant(EnchantingLists lists, boolean book, int enchantability, int tableLevel) {
        List<int[]> picked = new ArrayList<>();
        int quarter = enchantability / 4;
        int modified = tableLevel + 1 + random.nextInt(quarter + 1) + random.nextInt(quarter + 1);
        float bonus = (random.nextFloat() + random.nextFloat() - 1f) * 0.15f;
        modified = Math.max(1, (int) (modified * (1f + bonus) + 0.5f));

        List<int[]> candidates = new ArrayList<>();
        for (int id : lists.ids) {
            int l = levelFor(id, modified);
            if (l > 0) {
                candidates.add(new int[]{id, l});
            }
        }
        if (candidates.isEmpty()) {
            return picked;
        }
        picked.add(pick(candidates));
        for (int m = modified; random.nextInt(50) <= m; m >>= 1) {
            for (int i = candidates.size() - 1; i >= 0; i--) {
                for (int[] p : picked) {
                    if (clash(p[0], candidates.get(i)[0])) {
                        candidates.remove(i);
                        break;
                    }
                }
            }
            if (candidates.isEmpty()) {
                break;
            }
            picked.add(pick(candidates));
        }
        if (book && picked.size() > 1) {
            picked.remove(random.nextInt(picked.size()));
        }
        return picked;
    }

    /** A weighted pick among the candidates. */
    private int[] pick(List<int[]> candidates) {
        int total = 0;
        for (int[] c : candidates) {
            total += WEIGHTS[c[0]];
        }
        int r = random.nextInt(total);
        for (int[] c : candidates) {
            r -= WEIGHTS[c[0]];
            if (r < 0) {
                return c;
            }
        }
        return candidates.get(candidates.size() - 1);
    }

    /** The highest level of the enchantment given at this modified level, 0 for none. */
    private static int levelFor(int id, int modified) {
        for (int l = MAX_LEVELS[id]; l >= 1; l--) {
            int min = MIN_BASE[id] + (l - 1) * MIN_STEP[id];
            if (modified >= min && modified <= min + RANGE[id]) {
                return l;
            }
        }
        return 0;
    }

    /** Whether some modified level of table levels 1..30 gives the enchantment at this level. */
    private static boolean reachable(int id, int enchLevel, int enchantability) {
        int lowest = Math.max(1, (int) (2 * 0.85f + 0.5f));
        int highest = (int) ((MAX_TABLE_LEVEL + 1 + 2 * (enchantability / 4)) * Math.nextDown(1.15f) + 0.5f);
        for (int m = lowest; m <= highest; m++) {
            if (levelFor(id, m) == enchLevel) {
                return true;
            }
        }
        return false;
    }

    /** Whether two enchantments can not be on one item; an enchantment clashes with itself. */
    private static boolean clash(int a, int b) {
        if (a == b) {
            return true;
        }
        if (isProtection(a) && isProtection(b)) {
            return true;
        }
        if (isDamage(a) && isDamage(b)) {
            return true;
        }
        return (a == SILK_TOUCH && b == FORTUNE) || (a == FORTUNE && b == SILK_TOUCH);
    }

    /** Feather Falling goes with the other protections. */
    private static boolean isProtection(int id) {
        return id == PROTECTION || id == FIRE_PROTECTION || id == BLAST_PROTECTION || id == PROJECTILE_PROTECTION;
    }

    private static boolean isDamage(int id) {
        return id == SHARPNESS || id == SMITE || id == BANE;
    }

    private static int idOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isBook(String tool) {
        return tool != null && tool.toLowerCase().contains("book");
    }

    /**
     * Enchantability of the tool in the material. Bows, fishing rods and books have 1; a material
     * the item is not made of takes the nearest one (wood for leather tools, leather for wooden
     * armour, chain and stone likewise).
     */
    static int enchantability(String tool, String type) {
        String kind = Utils.simplifyEnchantTool(tool == null ? "" : tool);
        String t = type == null ? "" : type.toLowerCase();
        if (kind.contains("bow") || kind.contains("rod") || kind.contains("book")) {
            return 1;
        }
        if (kind.equals("armor") || kind.contains("helm") || kind.contains("boot")) {
            if (t.contains("chain")) return 12;
            if (t.contains("iron")) return 9;
            if (t.contains("gold")) return 25;
            if (t.contains("diamond")) return 10;
            if (t.contains("stone")) return 12;
            return 15;
        }
        if (t.contains("stone") || t.contains("chain")) return 5;
        if (t.contains("iron")) return 14;
        if (t.contains("gold")) return 22;
        if (t.contains("diamond")) return 10;
        return 15;
    }

    /**
     * The enchantments the table puts on a tool, by spinner name: Sword, Pickaxe, Axe, Shovel,
     * Hoe, Helm, Chestplate, Leggings, Boots, Bow, Fishing Rod or Book.
     */
    private EnchantingLists listFor(String tool) {
        String t = tool == null ? "" : tool.toLowerCase();
        int[] ids;
        if (t.contains("book")) {
            ids = new int[NAMES.length];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = i;
            }
        } else if (t.contains("sword")) {
            ids = new int[]{SHARPNESS, SMITE, BANE, KNOCKBACK, FIRE_ASPECT, LOOTING, UNBREAKING};
        } else if (t.contains("pickaxe") || t.contains("axe") || t.contains("shovel") || t.contains("spade")) {
            ids = new int[]{EFFICIENCY, SILK_TOUCH, FORTUNE, UNBREAKING};
        } else if (t.contains("hoe")) {
            ids = new int[]{UNBREAKING};
        } else if (t.contains("bow")) {
            ids = new int[]{POWER, PUNCH, FLAME, INFINITY, UNBREAKING};
        } else if (t.contains("rod") || t.contains("fishing")) {
            ids = new int[]{LUCK, LURE, UNBREAKING};
        } else if (t.contains("helm")) {
            ids = new int[]{PROTECTION, FIRE_PROTECTION, BLAST_PROTECTION, PROJECTILE_PROTECTION, RESPIRATION, AQUA_AFFINITY, UNBREAKING};
        } else if (t.contains("chest")) {
            ids = new int[]{PROTECTION, FIRE_PROTECTION, BLAST_PROTECTION, PROJECTILE_PROTECTION, THORNS, UNBREAKING};
        } else if (t.contains("leg") || t.contains("pants")) {
            ids = new int[]{PROTECTION, FIRE_PROTECTION, BLAST_PROTECTION, PROJECTILE_PROTECTION, UNBREAKING};
        } else if (t.contains("boot")) {
            ids = new int[]{PROTECTION, FIRE_PROTECTION, FEATHER_FALLING, BLAST_PROTECTION, PROJECTILE_PROTECTION, DEPTH_STRIDER, UNBREAKING};
        } else {
            ids = new int[0];
        }
        EnchantingLists lists = new EnchantingLists(this);
        lists.names = new Vector<>();
        lists.ids = new Vector<>();
        for (int id : ids) {
            lists.names.add(NAMES[id]);
            lists.ids.add(id);
        }
        return lists;
    }
}
