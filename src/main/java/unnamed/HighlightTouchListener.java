package unnamed;

public class HighlightTouchListener implements android.view.View.OnTouchListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public HighlightTouchListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public boolean onTouch(final android.view.View view, final android.view.MotionEvent motionEvent) {
    // Down highlights, move keeps the current color, and any other action clears it.
    // Returning false leaves the event for click handling.
    switch(motionEvent.getAction()) {
        case android.view.MotionEvent.ACTION_DOWN: {
            view.setBackgroundColor(view.getResources().getColor(2131558456));
            break;
        }
        default: {
            view.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            break;
        }
        case android.view.MotionEvent.ACTION_MOVE: {
            break;
        }
    }
    return false;
}
}
