package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads banner view (play-services-ads is not served from Maven
 * Central). A plain view that shows it is an ad slot; it fetches nothing. Its attributes in a
 * layout (ads:adSize, ads:adUnitId) are not read.
 */
public class AdView extends FrameLayout {
    private final TextView label;
    private int loads;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFE082);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        label = new TextView(context);
        label.setText("Ad slot");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Counts the request and marks the slot as showing an ad; nothing is fetched.
     */
    public void loadAd(AdRequest request) {
        loads++;
        label.setText("Ad slot (ad " + loads + ")");
    }
}
