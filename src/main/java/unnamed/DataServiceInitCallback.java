/*
 * Callback run after the data service's initialisation: it logs under the DataService tag and
 * marks the service loaded; the result is cast to Void, so any non-null result would fail the
 * cast.
 */
package unnamed;

import android.util.Log;

import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.service.DataService;

public class DataServiceInitCallback implements SimpleCallback {

    final DataService service;

    public DataServiceInitCallback(DataService d) {
        this.service = d;
    }

    @Override
    public void onResult(Object result) {
        onInitComplete((Void) result);
    }

    public void onInitComplete(Void v) {
        // init is complete
        Log.d("DataService", "onresult called after init.........");
        DataService.markLoaded(service);
    }
}
