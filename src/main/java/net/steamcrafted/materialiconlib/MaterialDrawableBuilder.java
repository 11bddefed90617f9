package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Color;

/**
 * Builds a {@link MaterialIconDrawable}: one glyph of the icon font in one colour, for example
 * {@code with(ctx).setIcon(IconValue.CHECK).setColor(Color.WHITE).setToActionbarSize().build()}.
 */
public class MaterialDrawableBuilder {

    /**
     * The icons the app draws, each with its code point in the icon font (Debian's
     * fonts-materialdesignicons-webfont); {@link #offset} is what MaterialIconUtils.getIconString
     * turns back into that character.
     */
    public enum IconValue {
        ARROW_RIGHT(0xF054),
        BUG(0xF0E4),
        CHECK(0xF12C),
        CLOSE(0xF156),
        DELETE(0xF1C0),
        EYE_OFF(0xF209),
        MAGNIFY(0xF349),
        NEWSPAPER(0xF395),
        PENCIL(0xF3EB),
        PLUS(0xF415),
        SETTINGS(0xF493),
        TIMER(0xF51B);

        final int offset;

        IconValue(int codePoint) {
            this.offset = codePoint - 0xF101;
        }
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
                MaterialIconUtils.getIconString(icon.offset), color, sizePx);
    }
}
