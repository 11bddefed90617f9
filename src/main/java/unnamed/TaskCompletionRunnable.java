/*
 * Runnable carrying one task result; run passes it to the task's sync completion handler on
 * whichever thread runs it.
 */
package unnamed;

import net.steamcrafted.craftable2.app.TaskManager;

/**
 * Hands the result to the task's sync completion handler.
 */
public class TaskCompletionRunnable implements Runnable {
    final TaskManager manager;
    final TaskManager.Task task;
    final Object result;

    public TaskCompletionRunnable(TaskManager manager, TaskManager.Task task, Object result) {
        this.manager = manager;
        this.task = task;
        this.result = result;
    }

    @Override
    public void run(){
        // The handler must be set before this runs; a null handler throws here.
        task.getSyncOnCompletedHandler().onResult(result);
    }
}
