package net.steamcrafted.craftable2.app;

import android.support.annotation.Nullable;

/**
 * A task is a ready to be executed runnable, incl. handlers
 * @param <T> The type of result this task produces
 */
public abstract class TaskManager$Task<T> {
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
