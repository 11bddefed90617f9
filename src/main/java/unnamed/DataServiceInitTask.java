/*
 * Task-manager job that initialises the data service: it logs, loads the assets and then the mod
 * JSON in that order, and returns null; the arguments passed to run are ignored.
 */
package unnamed;

import android.util.Log;

import net.steamcrafted.craftable2.app.TaskManager;
import net.steamcrafted.craftable2.app.service.DataService;

public class DataServiceInitTask extends TaskManager.Task {

    final DataService service;

    public DataServiceInitTask(DataService d) {
        this.service = d;
    }

    public Void initService(Object... v) {
        Log.d("DataService", "initializing.........");

        DataService.loadAssets(service);
        DataService.loadModJson(service);

        return null;
    }

    @Override
    public Object run(Object[] args) {
        return initService(args);
    }
}
