package unnamed;

public class ScrollToTopRunnable implements Runnable {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public ScrollToTopRunnable(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void run() {
    // Scrolls to the saved vertical offset, not always the top. Horizontal scroll is reset to 0.
    net.steamcrafted.craftable2.app.act.MainActivity.getListView(activity).scrollTo(0, net.steamcrafted.craftable2.app.act.MainActivity.getSavedScrollY());
}
}
