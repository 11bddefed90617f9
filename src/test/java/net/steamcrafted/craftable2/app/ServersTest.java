/*
 * Drives MainActivity under Robolectric against the servers run by StandInServers, and checks both
 * the screen and what those servers recorded. Each test gets a fresh AppHost process, started
 * servers and a bound IInAppBillingService.Stub before any activity launches. The servers are
 * stopped after each test. The first test checks the order code sent when the activity resumes.
 * The other two check the report dialog's send, clear and failure paths. Results that arrive after
 * the call returns are polled with AppHost.waitFor rather than asserted at once.
 */
package net.steamcrafted.craftable2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.IInAppBillingService;

import net.steamcrafted.craftable2.app.act.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import servers.StandInServers;

/** The app's own network code reaches the stand-in servers (stubs/servers), by the hosts-file and trust-store settings. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {

    @Before
    public void startServers() throws Exception {
        AppHost.newProcess();
        StandInServers.start();
        // This Stub has no overrides, unlike the one in
        // SettingsTest.purchaseReportedByPlayHidesAds that adds a purchase; here isPremium is
        // expected to stay false.
        AppHost.bindBilling(new IInAppBillingService.Stub());
    }

    @After
    public void stopServers() {
        // This also runs after reportClearEmptyAndServerDown, which has already stopped the
        // servers itself, so stop is called twice in that test.
        StandInServers.stop();
    }

    /** Every resume asks the order check over https; it answers "not paid", so the ad slot shows. */
    @Test
    public void orderCheckAtResumeAnswersNotPaid() {
        // The code is stored before launch so the resume has a code to send; the server is
        // expected to have received exactly this one code.
        Utils.setOrderCode(RuntimeEnvironment.getApplication(), "A1B2");
        MainActivity activity = AppHost.launch(MainActivity.class).get();
        View ad = activity.findViewById(R.id.adView);
        // Polled because the ad's visibility may change only after launch has returned.
        assertTrue(AppHost.waitFor(() -> ad.getVisibility() == View.VISIBLE));
        assertEquals(List.of("A1B2"), StandInServers.orderCodes());
        // isPremium is a static field, so it is read from the class rather than the activity.
        assertFalse(MainActivity.isPremium);
    }

    /** Send in the report dialog: the server keeps the text after the code's prefix, the toast thanks. */
    @Test
    public void reportIsSentAndKept() {
        MainActivity activity = AppHost.launch(MainActivity.class).get();
        // Calls the menu handler directly with a fake item carrying the report id, instead of
        // opening the toolbar menu.
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_report));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.report_input)).setText("Anvil missing");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> "Report sent, thanks!".equals(ShadowToast.getTextOfLatestToast())));
        // The server keeps the typed text behind a fixed prefix and a colon, so "Anvil missing" is
        // stored as "1.4.8(47): Anvil missing".
        assertEquals(List.of("1.4.8(47): Anvil missing"), StandInServers.reports());
    }

    /** Clear empties the field; an empty report sends nothing; with the server down the failure toast shows. */
    @Test
    public void reportClearEmptyAndServerDown() {
        MainActivity activity = AppHost.launch(MainActivity.class).get();
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_report));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.report_input);
        input.setText("Anvil missing");
        // The clear control empties the input, so the positive button below submits an empty
        // report.
        dialog.findViewById(R.id.report_clear).performClick();
        assertEquals("", input.getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // idle rather than waitFor, because nothing is expected to arrive; the queued work is
        // drained once and the server list is then checked empty.
        AppHost.idle();
        assertTrue(StandInServers.reports().isEmpty());

        StandInServers.stop();
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_report));
        // The dialog is fetched again, since the menu item opens a new one.
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.report_input)).setText("Anvil missing");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> "Oops, something went wrong, are you connected?".equals(ShadowToast.getTextOfLatestToast())));
    }
}
