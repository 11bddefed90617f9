package unnamed;

public class StartIntentRunnable implements Runnable {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final String itemName;

public StartIntentRunnable(final net.steamcrafted.craftable2.app.act.MainActivity activity, final String itemName) {
    this.activity = activity;
    this.itemName = itemName;
}

@Override
public void run() {
    // Defers startIntent with the stored item name until this runnable runs.
    activity.startIntent(itemName);
}
}
