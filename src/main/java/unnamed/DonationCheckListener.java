/*
 * Maps the outcome of a donation check to ad visibility on the main activity: a successful check
 * hides ads, a failed one shows them.
 */
package unnamed;

public class DonationCheckListener implements net.steamcrafted.craftable2.app.listeners.OnDonationCheckedListener {
final net.steamcrafted.craftable2.app.act.MainActivity activity;

public DonationCheckListener(final net.steamcrafted.craftable2.app.act.MainActivity activity) {
    this.activity = activity;
}

@Override
public void onSuccess() {
    activity.hideAds();
}

@Override
public void onFail() {
    activity.showAds();
}
}
