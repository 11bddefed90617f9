package net.steamcrafted.craftable2.app;

/**
 * SemanticHandler for async and sync callbacks
 * @param <T> The type of result this callback expects
 */
public interface SimpleCallback<T> {
  /**
     * Gets called after the task has completed
     */
    void onResult(T result);
}
