package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Locale;

import net.steamcrafted.craftable2.app.R;

/**
 * An ImageView showing one icon of the font, chosen in the layout:
 * {@code app:materialIcon="pencil"} (an {@link MaterialDrawableBuilder.IconValue} name, any case)
 * and {@code app:materialIconColor}. Without materialIcon it shows nothing.
 */
public class MaterialIconView extends ImageView {

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialIconView);
        String icon = a.getString(R.styleable.MaterialIconView_materialIcon);
        int color = a.getColor(R.styleable.MaterialIconView_materialIconColor, Color.BLACK);
        a.recycle();
        if (icon != null) {
            setImageDrawable(MaterialDrawableBuilder.with(context)
                    .setIcon(MaterialDrawableBuilder.IconValue.valueOf(icon.toUpperCase(Locale.US)))
                    .setColor(color)
                    .build());
        }
    }
}
