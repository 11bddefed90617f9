/*
 * Fills the whole view with one color whose opacity follows a percentage: setColor supplies the
 * red, green and blue, and setPercent sets the alpha to 255 times the percentage and redraws. The
 * view simply takes the sizes offered in its measure specs.
 */
package net.steamcrafted.craftable2.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class FadingColorView extends View {

	private int height = 0;
	private int width = 0;
	private int color = 0;
	private float percent = 0;

	public FadingColorView(Context context) {
		super(context);
	}
	public FadingColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	/**
	 * No redraw is requested here, so a new color shows at the next invalidate, such as the one
	 * from setPercent.
	 */
	public void setColor(int color) {
		this.color = color;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		height = MeasureSpec.getSize(heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, height);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The alpha of the stored color is ignored; only percent sets opacity, e.g. 0.5 gives
		// alpha 127.
		canvas.drawARGB((int)(255 *  percent), Color.red(color), Color.green(color), Color.blue(color));
	}
	
	public void setPercent(float percent) {
		this.percent = percent;
		invalidate();
	}

}
