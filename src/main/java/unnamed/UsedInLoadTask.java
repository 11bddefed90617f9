/*
 * Task-manager job that fills the used-in service's item names and then runs its build, returning
 * null and ignoring the arguments passed to run.
 */
package unnamed;

import net.steamcrafted.craftable2.app.TaskManager;
import net.steamcrafted.craftable2.app.service.UsedInService;

public class UsedInLoadTask extends TaskManager.Task {

    final UsedInService service;

    public UsedInLoadTask(UsedInService u) {
        this.service = u;
    }

    public Void loadUsedIn(Object... v) {
        // The item names are loaded before the build.
        service.loadItemNames();
        UsedInService.runBuild(service);
        return null;
    }

    @Override
    public Object run(Object[] args) {
        return loadUsedIn(args);
    }
}
