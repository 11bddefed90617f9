package net.steamcrafted.craftable2.app;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.TaskCompletionRunnable;

/**
 * Simple Task Queue which allows to queue any Task that must be run in a specific thread context
 */
public class TaskManager extends Thread {
    /**
     * Tasks run one at a time, in queue order, on this single thread.
     */
    private List<Task> tasks;
    private Handler mainHandler;
    private volatile boolean running;

    private static TaskManager instance = null;
    private TaskManager() {
        tasks = Collections.synchronizedList(new ArrayList<Task>());
        mainHandler = new Handler(Looper.getMainLooper());
        running = true;
    }

    /**
     * return instance of task manager, creates new if necessary
     */
    public static TaskManager getInstance() {
        // The worker thread is created and started on the first call, and again once the last one
        // has stopped.
        if (instance == null || !instance.running) {
            instance = new TaskManager();
            instance.start();
        }

        return instance;
    }

    public void cancelAllTasks() {
        // The loop exits after its current pass. getInstance then hands out a new instance.
        running = false;
    }

    @Override
    public void run() {
        while (!isInterrupted() && running) {
            if(!running){
                tasks.clear();
                break;
            }
            Task task = null;

            // null entries at the head are logged and dropped.
            while (task == null && tasks.size() > 0) {
                task = tasks.get(0);
                if (task == null){
                    Log.e("TaskManager","task is null");
                    tasks.remove(0);
                }
            }

            if(task != null) {
                Object result = task.run();

                if(task.getSyncOnCompletedHandler() != null) {
                    // The sync callback is posted to the main thread, and the async one runs here,
                    // both before the task leaves the queue.
                    mainHandler.post(new TaskCompletionRunnable(this,task,result));
                }

                if(task.getAsyncOnCompletedHandler() != null) {
                    task.getAsyncOnCompletedHandler().onResult(result);
                }

                // The head is removed only after it has run.
                tasks.remove(0);
            }

            /* Give up cpu */
            if (tasks.size() == 0) {
                try {
                    // Sleeps about 16 ms when idle so the loop does not spin.
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    interrupt();
                }
            }
        }

        running = false;
    }

    /**
     * Lines up a new task for execution
     * @param parameter        Additional parameters, ignored
     * @return The executable task
     */
    public <T> Task<T> queue(Task<T> task, Object... parameter) {
        // The parameters are not stored. run is later called with no arguments.
        tasks.add(task);
        return task;
    }

    /**
     * A task is a ready to be executed runnable, incl. handlers
     * @param <T> The type of result this task produces
     */
    public static abstract class Task<T> {
        /**
         * Both callbacks are optional, and TaskManager skips the ones left null.
         */
        private SimpleCallback<T> asyncHandler;
        private SimpleCallback<T> syncHandler;

        /**
         * Code that executes inside a different thread
         * @param parameter    Additional parameter of any type
         * @return A generic result of any type
         */
        public abstract T run(Object... parameter);

        /**
         * Registers a sync callback that is executed inside the UI thread
         */
        public final void onCompletedSync(SimpleCallback<T> cb) {
            // Replaces any earlier sync callback.
            syncHandler = cb;
        }

        @Nullable
        public final SimpleCallback<T> getSyncOnCompletedHandler() {
            return syncHandler;
        }

        /**
         * Registers an async callback that is executed inside the worker thread
         */
        public final void onCompletedAsync(SimpleCallback<T> cb) {
            // Runs on the TaskManager thread after the sync callback was posted, so the two may run in
            // either order.
            asyncHandler = cb;
        }

        @Nullable
        public final SimpleCallback<T> getAsyncOnCompletedHandler() {
            return asyncHandler;
        }
    }
}
