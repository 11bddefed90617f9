package net.steamcrafted.craftable2.app;

/**
 * Type byte here is 0x05, so these IDs never equal any string ID.
 */
public final class R$xml {
    public static final int settings = 0x7f050000;
    public static final int settings_tablet = 0x7f050001;
}
