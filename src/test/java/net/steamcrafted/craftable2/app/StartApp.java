package net.steamcrafted.craftable2.app;

import android.view.View;
import android.widget.ListView;

import net.steamcrafted.craftable2.app.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import servers.StandInServers;

/**
 * The start command (see README): launches the app's launcher activity inside Robolectric, lets
 * loading finish, writes target/start.png and prints the texts on screen. The stand-in servers
 * (stubs/servers) run meanwhile, so the order check at resume gets its answer. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServers.start();
        try {
            show();
        } finally {
            StandInServers.stop();
        }
    }

    private void show() throws Exception {
        AppHost.bindBilling(new com.android.vending.billing.IInAppBillingService.Stub());
        MainActivity activity = AppHost.launch(MainActivity.class).get();
        ListView list = activity.findViewById(R.id.itemlist);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View ad = activity.findViewById(R.id.adView);
        AppHost.waitFor(() -> ad.getVisibility() == View.VISIBLE);
        AppHost.idle();
        System.out.println("Order codes the order-check stand-in was asked about: " + StandInServers.orderCodes());
        System.out.println("Screen written to " + AppHost.screenshot(activity, "start").getPath());
        System.out.println("Texts on screen:");
        for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
