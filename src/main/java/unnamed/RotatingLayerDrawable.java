/*
 * Layer drawable that draws its layers rotated by a fixed angle about the centre of a separate
 * drawable's bounds.
 */
package unnamed;

public class RotatingLayerDrawable extends android.graphics.drawable.LayerDrawable {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final float angle;
final android.graphics.drawable.Drawable drawable;

public RotatingLayerDrawable(final net.steamcrafted.craftable2.app.act.MainActivity activity, final android.graphics.drawable.Drawable[] list, final float angle, final android.graphics.drawable.Drawable drawable) {
    super(list);
    this.activity = activity;
    this.angle = angle;
    this.drawable = drawable;
}

@Override public void draw(final android.graphics.Canvas canvas) {
    // Save and restore keep the rotation from affecting anything drawn on the canvas afterwards.
    canvas.save();
    // The pivot uses integer division: bounds 25 wide give a pivot x of 12.
    canvas.rotate(angle, drawable.getBounds().width() / 2, drawable.getBounds().height() / 2);
    super.draw(canvas);
    canvas.restore();
}
}
