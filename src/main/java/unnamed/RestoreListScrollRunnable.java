package unnamed;

public class RestoreListScrollRunnable implements Runnable {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public RestoreListScrollRunnable(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void run() {
    // Scrolls to the saved vertical offset. Horizontal scroll is reset to 0.
    net.steamcrafted.craftable2.app.act.MainActivity.getListView(activity).scrollTo(0, net.steamcrafted.craftable2.app.act.MainActivity.getSavedScrollY());
}
}
