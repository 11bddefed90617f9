package net.steamcrafted.craftable2.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import servers.StandInServers;
import java.net.URL;
import java.security.Security;

@RunWith(RobolectricTestRunner.class)
public class DebugTlsScratch {
    @Test
    public void tls() throws Exception {
        java.util.logging.Logger l = java.util.logging.Logger.getLogger("com.sun.net.httpserver");
        l.setLevel(java.util.logging.Level.ALL);
        java.util.logging.ConsoleHandler h = new java.util.logging.ConsoleHandler(); h.setLevel(java.util.logging.Level.ALL); l.addHandler(h);
        StandInServers.start();
        for (java.security.Provider p : Security.getProviders()) System.out.println("PROVIDER " + p.getName());
        try {
            System.out.println("URLCONN " + new String(new URL("https://orders.example/craftable/checkorder.php?data=5").openStream().readAllBytes()));
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            com.loopj.android.http.SyncHttpClient c = new com.loopj.android.http.SyncHttpClient();
            c.get("https://orders.example/craftable/checkorder.php?data=6", null, new com.loopj.android.http.TextHttpResponseHandler() {
                public void onSuccess(int s, org.apache.http.Header[] h, String r) { System.out.println("ASYNC OK " + r); }
                public void onFailure(int s, org.apache.http.Header[] h, String r, Throwable t) { System.out.println("ASYNC FAIL " + s); t.printStackTrace(System.out); }
            });
        } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("CODES " + StandInServers.orderCodes());
        StandInServers.stop();
    }
}
