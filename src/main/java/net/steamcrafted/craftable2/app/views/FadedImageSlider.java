/*
 * Shows a full-size background image per section and cross-fades to the next one as a pager
 * scrolls. setSections turns section names into asset paths and decodes each asset once into a
 * static cache shared by all instances. onMeasure builds center-cropped copies sized to the view,
 * and updatePos stores the scroll offset and section index that onDraw turns into the fade.
 * setSections must run before the first measure, because onMeasure reads sectionPaths.
 */
package net.steamcrafted.craftable2.app.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FadedImageSlider extends View {

	private int scrollOffset = 0;
	private int width, height;
	private ArrayList<String> sectionPaths;
	private ArrayList<Bitmap> scaledBitmaps;
	private int sectionIndex = 0;
	/**
	 * Static and created on first use, so decoded assets are reused by every instance and outlive
	 * any single view.
	 */
	private static Map<String, Bitmap> bitmapCache;
	private Paint paint = new Paint();

	public FadedImageSlider(Context context) {
		super(context);
	}

	public FadedImageSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSections(ArrayList<String> sections) {
		scaledBitmaps = new ArrayList<Bitmap>();
		sectionPaths = new ArrayList<String>();
		if (bitmapCache == null) {
			bitmapCache = new HashMap<String, Bitmap>();
		}
		// Each recognized name, compared without case, currently maps to the same asset path;
		// unknown names add nothing, so sectionPaths can be shorter than the input. The cache
		// means a repeated path is decoded only once but is still added once per section.
		for (String section : sections) {
			try {
				if (section.equalsIgnoreCase("BREWING")) {
					loadImage("img/shaders_1.jpg");
				} else if (section.equalsIgnoreCase("RESCALC")) {
					loadImage("img/shaders_1.jpg");
				} else if (section.equalsIgnoreCase("CRAFTING")) {
					loadImage("img/shaders_1.jpg");
				} else if (section.equalsIgnoreCase("SMELTING")) {
					loadImage("img/shaders_1.jpg");
				} else if (section.equalsIgnoreCase("USEDIN")) {
					loadImage("img/shaders_1.jpg");
				}
			} catch (Exception e) {
				Log.d("EXCEPT", "couldn't find bitmap");
			}
		}
	}

	private void loadImage(String path) {
		// When decoding fails the path is not added, so that section gets no bitmap and the
		// following sections move up by one index.
		if (!bitmapCache.containsKey(path)) {
			try {
				bitmapCache.put(path, decodeAsset(path));
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		}
		sectionPaths.add(path);
	}

	private Bitmap getCachedBitmap(String path) {
		return bitmapCache.get(path);
	}

	private Bitmap decodeAsset(String path) throws IOException {
		InputStream in = getResources().getAssets().open(path);
		// The finally block closes the asset stream whether decoding returns or throws.
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is taken every time, but the scaled copies are rebuilt only when the width
		// changes; a height change alone keeps the old copies. Because setSections clears
		// scaledBitmaps, new sections only appear after a measure pass with a different width.
		height = MeasureSpec.getSize(heightMeasureSpec);

		if (width != MeasureSpec.getSize(widthMeasureSpec)) {
			width = MeasureSpec.getSize(widthMeasureSpec);
			if (scaledBitmaps != null) {
				for (Bitmap bmp : scaledBitmaps) {
					// The old copies are recycled before being replaced so their pixel memory is
					// released at once.
					bmp.recycle();
				}
			}
			scaledBitmaps = new ArrayList<Bitmap>();
			for (String path : sectionPaths) {
				Bitmap bmp = getCachedBitmap(path);
				Bitmap scaled = scaleCenterCrop(bmp, height, width);
				scaledBitmaps.add(scaled);
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (scaledBitmaps == null || scaledBitmaps.size() == 0) {
			return;
		}
		// updatePos clamps the offset to 0..width, so the fraction is 0 to 1: with width 1000 and
		// offset 250, the next image is drawn at alpha 63 over the fully opaque current one.
		double fraction = (float) scrollOffset / (float) width;
		Bitmap currentBitmap = scaledBitmaps.get(this.sectionIndex);
		// On the last section there is no next image, so only the current one is drawn.
		if ((scaledBitmaps.size() - 1) <= this.sectionIndex) {
			canvas.drawBitmap(currentBitmap, 0, 0, paint);
		} else {
			Paint p = new Paint();
			p.setAlpha((int) (fraction * 255));
			Bitmap nextBitmap = scaledBitmaps.get(this.sectionIndex + 1);

			canvas.drawBitmap(currentBitmap, 0, 0, paint);
			canvas.drawBitmap(nextBitmap, 0, 0, p);
		}
	}

	public Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();

		// Compute the scaling factors to fit the new height and width,
		// respectively.
		// To cover the final image, the final scaling will be the bigger
		// of these two.
		float xScale = (float) newWidth / sourceWidth;
		float yScale = (float) newHeight / sourceHeight;
		float scale = Math.max(xScale, yScale);
		float scalePosX;
		float scalePosY;
		float scaledWidth;
		float scaledHeight;

		scalePosX = sourceWidth * scale;
		scalePosY = sourceHeight * scale;
		scalePosX = (newWidth - scalePosX) / 2;
		scalePosY = (newHeight - scalePosY) / 2;
		scaledWidth = scale * sourceWidth;
		scaledHeight = scale * sourceHeight;

		Log.d("BMP", "left " + scalePosX + " top " + scalePosY + " scaledw "
				+ scaledWidth + " scaledh " + scaledHeight);
		RectF targetRect = new RectF(scalePosX, scalePosY, scaledWidth
				+ scalePosX, scaledHeight + scalePosY);
		Bitmap dest = Bitmap.createBitmap(newWidth, newHeight,
				source.getConfig());
		Canvas canvas = new Canvas(dest);
		canvas.drawBitmap(source, null, targetRect, null);
		return dest;
	}

	/**
	 * offset is the scroll distance into the current page and position the current page index; the
	 * offset is clamped to 0..width before it is stored.
	 */
	public void updatePos(int offset, int position) {
		if (offset > width) {
			offset = width;
		}
		if (offset < 0) {
			offset = 0;
		}
		this.scrollOffset = offset;
		this.sectionIndex = position;
		invalidate();
	}
}
