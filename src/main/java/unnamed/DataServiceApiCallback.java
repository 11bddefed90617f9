/*
 * Callback that casts its result to a DataServiceApi and tells it the data service has loaded; a
 * result of any other type fails the cast with ClassCastException.
 */
package unnamed;

import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.service.DataService;

public class DataServiceApiCallback implements SimpleCallback {

    final DataService service;

    public DataServiceApiCallback(DataService d) {
        this.service = d;
    }

    @Override
    public void onResult(Object result) {
        notifyLoaded((DataService.DataServiceApi) result);
    }

    public void notifyLoaded(DataService.DataServiceApi api) {
        api.onDataServiceLoaded();
    }
}
