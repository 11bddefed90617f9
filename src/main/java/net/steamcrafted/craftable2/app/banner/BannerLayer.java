/*
 * Plain data for one banner layer, written to and read from JSON with Gson.
 */
package net.steamcrafted.craftable2.app.banner;

public class BannerLayer {
    public int pos;
    public int color;
    public int base;
    public String paternname;
}
