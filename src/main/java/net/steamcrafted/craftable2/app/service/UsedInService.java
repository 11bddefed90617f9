/*
 * Builds a reverse index from each ingredient name to the items that use it in a crafting recipe,
 * as a smelting input or in brewing, with DataService as the data source. The service registers as
 * a DataService listener and queues a rebuild through TaskManager when data finishes loading or
 * when refresh is called. The queued task runs buildUsedIn through runBuild, and each build swaps
 * in a complete new map and then posts callBack to the main thread.
 */
package net.steamcrafted.craftable2.app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.steamcrafted.craftable2.app.TaskManager;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;

import unnamed.UsedInLoadTask;

public class UsedInService implements DataService.DataServiceApi {
        /**
         * Created once by getInstance. The static field keeps it strongly reachable, so its weak
         * registration in DataService stays live.
         */
        private static UsedInService instance;
        /**
         * Volatile, so a map swapped in by the build thread is visible to readers on other
         * threads.
         */
        private volatile Map<String, List<String>> usedIn;
        private DataService mDataService;
        /**
         * Item names captured by loadItemNames. The build walks this array, so it must be filled
         * before a build runs.
         */
        private String[] items;

        public static UsedInService getInstance(Context context) {
            if (instance == null) {
                instance = new UsedInService(context);
            }
            return instance;
        }

        /**
         * Registering before the loaded check means a build is never missed. If loading ends in
         * between, the build runs twice, and the second index replaces the first.
         */
        private UsedInService(Context context) {
            usedIn = new HashMap<>();
            mDataService = DataService.getInstance(context);
            mDataService.addApi(this);
            if (mDataService.isLoaded()) {
                queueBuild();
            }

        }

        private void queueBuild() {
            TaskManager.getInstance().queue(new UsedInLoadTask(this));
        }

        /**
         * Exact, case-sensitive key match; it stays false until a build has added an entry for the
         * name.
         */
        public boolean hasUsedIn(String name) {
            return usedIn.get(name) != null;
        }

        public void loadItemNames() {
            items = mDataService.getItemArray();
        }

        private void buildUsedIn() {
            // Each item is listed at most once per ingredient. The index is built anew and takes
            // the field's place when done, so a reader never sees it half built or stale.
            Map<String, List<String>> usedIn = new HashMap<>();
            // An item whose recipe lists "plank" twice is added to plank's list only once, because
            // of the contains check.
            for (String item : items) {
                BlockHolder holder = mDataService.getItem(item);
                if (holder != null) {
                    if (holder.getRecipeAmount() > 0) {
                        for (String name : holder.recipe) {
                            List<String> list = usedIn.get(name);
                            if (list == null) {
                                list = new ArrayList<>();
                                usedIn.put(name, list);
                            }
                            if (!list.contains(item)) {
                                list.add(item);
                                usedIn.put(name, list);
                            }
                        }
                    }
                    // The item is listed under its smelting input, so looking up that input
                    // reaches this item.
                    if (holder.smeltingitem != null) {
                        String name = holder.smeltingitem;
                        List<String> list = usedIn.get(name);
                        if (list == null) {
                            list = new ArrayList<>();
                            usedIn.put(name, list);
                        }
                        if (!list.contains(item)) {
                            list.add(item);
                            usedIn.put(name, list);
                        }
                    }
                    if (holder.getBrewingAmount() > 0) {
                        for (String name : holder.brewing) {
                            List<String> list = usedIn.get(name);
                            if (list == null) {
                                list = new ArrayList<>();
                                usedIn.put(name, list);
                            }
                            if (!list.contains(item)) {
                                list.add(item);
                                usedIn.put(name, list);
                            }
                        }
                    }
                }
            }
            this.usedIn = usedIn;
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack();
                }
            });
        }

        /**
         * Hook run on the main thread after every build; it does nothing here.
         */
        public void callBack() {
        }

        /**
         * Builds the index of the given service; used by its load task.
         */
        public static void runBuild(UsedInService service) {
            service.buildUsedIn();
        }

        public void refresh() {
            queueBuild();
        }

        @Override
        public void onDataServiceLoaded() {
            queueBuild();
        }
    }
