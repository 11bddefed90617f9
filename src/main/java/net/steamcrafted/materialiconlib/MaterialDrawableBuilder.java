package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Color;

/**
 * Builds a {@link MaterialIconDrawable}: one glyph of the icon font in one colour, for example
 * {@code with(ctx).setIcon(IconValue.CHECK).setColor(Color.WHITE).setToActionbarSize().build()}.
 */
public class MaterialDrawableBuilder {

    /**
     * The icons the app draws, in the order of their glyphs in the font: the ordinal is the glyph's
     * offset that MaterialIconUtils.getIconString turns into a character (ARROW_RIGHT is U+F101).
     */
    public enum IconValue {
        ARROW_RIGHT,
        BUG,
        CHECK,
        CLOSE,
        DELETE,
        EYE_OFF,
        MAGNIFY,
        NEWSPAPER,
        PENCIL,
        PLUS,
        SETTINGS,
        TIMER
    }

    /** Edge of an action-bar icon, in dp. */
    private static final int ACTIONBAR_SIZE_DP = 24;

    private final Context context;
    private IconValue icon;
    private int color = Color.BLACK;
    private int sizePx;

    private MaterialDrawableBuilder(Context context) {
        this.context = context;
        this.sizePx = MaterialIconUtils.dpToPixels(context, ACTIONBAR_SIZE_DP);
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    public MaterialDrawableBuilder setIcon(IconValue icon) {
        this.icon = icon;
        return this;
    }

    public MaterialDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * The drawable's intrinsic size; the glyph itself is scaled to whatever bounds it gets.
     */
    public MaterialDrawableBuilder setSizeDp(int sizeDp) {
        this.sizePx = MaterialIconUtils.dpToPixels(context, sizeDp);
        return this;
    }

    public MaterialDrawableBuilder setToActionbarSize() {
        return setSizeDp(ACTIONBAR_SIZE_DP);
    }

    /**
     * Throws IllegalStateException when no icon was set.
     */
    public MaterialIconDrawable build() {
        if (icon == null) {
            throw new IllegalStateException("No icon set");
        }
        return new MaterialIconDrawable(MaterialIconUtils.getTypeface(context),
                MaterialIconUtils.getIconString(icon.ordinal()), color, sizePx);
    }
}
