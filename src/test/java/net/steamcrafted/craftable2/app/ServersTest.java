package net.steamcrafted.craftable2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.IInAppBillingService;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.banner.BannerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import servers.StandInServers;

/** The app's own network code reaches the stand-in servers (stubs/servers), by the hosts-file and trust-store settings. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {

    @Before
    public void startServers() throws Exception {
        StandInServers.start();
        AppHost.bindBilling(new IInAppBillingService.Stub());
    }

    @After
    public void stopServers() {
        StandInServers.stop();
    }

    /** Every resume asks the order check over https; it answers "not paid", so the ad slot shows. */
    @Test
    public void orderCheckAtResumeAnswersNotPaid() {
        Utils.setOrderCode(RuntimeEnvironment.getApplication(), "A1B2");
        MainActivity activity = AppHost.launch(MainActivity.class).get();
        View ad = activity.findViewById(R.id.adView);
        assertTrue(AppHost.waitFor(() -> ad.getVisibility() == View.VISIBLE));
        assertEquals(List.of("A1B2"), StandInServers.orderCodes());
        assertFalse(MainActivity.isPremium);
    }

    /** Send in the report dialog: the server keeps the text after the code's prefix, the toast thanks. */
    @Test
    public void reportIsSentAndKept() {
        MainActivity activity = AppHost.launch(MainActivity.class).get();
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_report));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.report_input)).setText("Anvil missing");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> "Report sent, thanks!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(List.of("1.4.8(47): Anvil missing"), StandInServers.reports());
    }

    /** Generate uploads the banner; the dialog shows the link, under which the server serves the commands back. */
    @Test
    public void bannerIsUploadedAndServedAtTheLink() throws Exception {
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class).setup().get();
        AppHost.idle();
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_banner_generate);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextView result = (TextView) dialog.findViewById(R.id.banner_upload_result);
        assertTrue(AppHost.waitFor(() -> result.getVisibility() == View.VISIBLE));
        String link = result.getText().toString().replace("Uploaded to: ", "");
        String give = ((TextView) dialog.findViewById(R.id.etxt)).getText().toString();
        assertEquals(1, StandInServers.banners().size());
        assertTrue(StandInServers.banners().get(0).startsWith(give + "\n/setblock "));
        try (InputStream in = new URL(link).openStream()) {
            assertEquals(StandInServers.banners().get(0), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
