package unnamed;

public class HighlightTouchListener implements android.view.View.OnTouchListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public HighlightTouchListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public boolean onTouch(final android.view.View view, final android.view.MotionEvent motionEvent) {
    // Down (0) highlights, move (2) keeps the current color, and any other action clears it to 0.
    // Returning false leaves the event for click handling.
    switch(motionEvent.getAction()) {
        case 0: {
            view.setBackgroundColor(view.getResources().getColor(2131558456));
            break;
        }
        default: {
            view.setBackgroundColor(0);
            break;
        }
        case 2: {
            break;
        }
    }
    return false;
}
}
