package unnamed;

import net.steamcrafted.craftable2.app.TaskManager;
import net.steamcrafted.craftable2.app.service.UsedInService;

public class UsedInLoadTask extends TaskManager.Task {

    final UsedInService service;

    public UsedInLoadTask(UsedInService u) {
        this.service = u;
    }

    public Void loadUsedIn(Object... v) {
        // The item array is fetched before the build. Its return value is not used here.
        service.getItemArray();
        UsedInService.runBuild(service);
        return null;
    }

    @Override
    public Object run(Object[] args) {
        return loadUsedIn(args);
    }
}
