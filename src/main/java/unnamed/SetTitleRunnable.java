/*
 * Holds title text and applies it through MainActivity.setTitleHtml when run, so the update can be
 * handed to code that runs it later.
 */
package unnamed;

public class SetTitleRunnable implements Runnable {
final net.steamcrafted.craftable2.app.act.MainActivity activity;
final String text;

public SetTitleRunnable(final net.steamcrafted.craftable2.app.act.MainActivity activity, final String text) {
    this.activity = activity;
    this.text = text;
}

@Override
public void run() {
    net.steamcrafted.craftable2.app.act.MainActivity.setTitleHtml(activity, text);
}
}
