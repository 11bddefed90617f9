package net.steamcrafted.craftable2.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.android.vending.billing.IInAppBillingService;

import net.steamcrafted.craftable2.app.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app starts as the manifest declares it and lists the data set's items by display name. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void launcherListsItemsByDisplayName() {
        AppHost.newProcess();
        AppHost.bindBilling(new IInAppBillingService.Stub());
        MainActivity activity = AppHost.launch(MainActivity.class).get();
        ListView list = activity.findViewById(R.id.itemlist);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 20));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.addAll(AppHost.texts(list.getAdapter().getView(i, null, list)));
        }
        assertTrue(texts.toString(), texts.contains("Oak Plank"));
        assertTrue(texts.toString(), texts.contains("Iron Ingot"));
    }

    /** The task queue starts anew once it was cancelled or its thread interrupted, so the list loads again. */
    @Test
    public void listLoadsAfterTaskQueueStopped() throws Exception {
        launcherListsItemsByDisplayName();
        TaskManager.getInstance().cancelAllTasks();
        launcherListsItemsByDisplayName();
        TaskManager worker = TaskManager.getInstance();
        worker.interrupt();
        worker.join(2000);
        assertFalse(worker.isAlive());
        launcherListsItemsByDisplayName();
    }

    /** Timers label anonymous classes too. */
    @Test
    public void timerOnAnonymousClass() {
        Object callback = new Object() { };
        TimeUtil.start(callback);
        TimeUtil.stop(callback);
    }
}
