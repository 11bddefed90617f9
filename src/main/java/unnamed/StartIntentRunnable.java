package unnamed;

public class StartIntentRunnable implements Runnable {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final String action;

public StartIntentRunnable(final net.steamcrafted.craftable2.app.act.MainActivity activity, final String action) {
    this.activity = activity;
    this.action = action;
}

@Override
public void run() {
    // Defers startIntent with the stored action until this runnable runs.
    activity.startIntent(action);
}
}
