/*
 * Service connection for the in-app billing service. Once it is bound, it reads the owned in-app
 * purchases into the activity, unbinds, sets up ads and uploads data.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import net.steamcrafted.craftable2.app.act.MainActivity;

public class BillingServiceConnection implements ServiceConnection {
        final MainActivity activity;
        /**
         * Holds the binder proxy while connected and is reset to null on disconnect.
         */
        IInAppBillingService billingService;

        public BillingServiceConnection(MainActivity activity){
            this.activity = activity;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }

        /**
         * Called when connected to the {@link IInAppBillingService}.
         * Fetches the purchases and stores them in the activity.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = IInAppBillingService.Stub.asInterface(service);

            try {
                // The arguments are API version 3, the package name, the "inapp" item type and no
                // continuation token. A RemoteException leaves the bundle unset, but the steps
                // below still run.
                MainActivity.setBillingBundle(activity, billingService.getPurchases(3, activity.getPackageName(), "inapp", null));
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e("MAIN", "failed fetching purchased IAPs");
            }

            // Unbinding right after the single query means the connection serves only this fetch.
            // setupAds and uploadJSON run after the bundle is stored, whether or not the fetch
            // succeeded.
            activity.unbindService(activity.billingServiceConnection);
            activity.setupAds();
            MainActivity.getDataService(activity).uploadJSON();
        }
    }
