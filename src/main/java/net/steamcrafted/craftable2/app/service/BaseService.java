/*
 * Keeps a set of listener objects of type T_API and lets subclasses call each one that is still
 * alive. Listeners are held only through WeakReference keys, so being registered does not keep an
 * object alive. addApi, removeApi and enumerateApis all lock the map itself, so registration and
 * enumeration never interleave. The Integer values are only placeholders that make the map act as
 * a set.
 */
package net.steamcrafted.craftable2.app.service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.steamcrafted.craftable2.app.SimpleCallback;

public abstract class BaseService<T_API> {

    /**
     * WeakReference keys compare by identity, so a new reference to the same object never matches
     * an old key; each lookup below walks the keys and compares referents with ==.
     */
    private ConcurrentHashMap<WeakReference<T_API>, Integer> apis = new ConcurrentHashMap<>();


    /**
     * Prunes cleared references first, then drops any existing entry for the same object, so each
     * listener is registered at most once.
     */
    public void addApi(T_API api) {
        synchronized (apis) {
            List<WeakReference<T_API>> deadReferences = new ArrayList<>();

            for (WeakReference<T_API> ref : apis.keySet()) {
                if (ref.get() == null) {
                    deadReferences.add(ref);
                }
            }

            for (WeakReference<T_API> deadRef : deadReferences) {
                apis.remove(deadRef);
            }

            WeakReference<T_API> apiRef = new WeakReference<>(api);

            for (WeakReference<T_API> ref : apis.keySet()) {
                if (ref.get() != null && ref.get() == api) {
                    apis.remove(ref);
                    break;
                }
            }

            apis.put(apiRef, 0);
        }
    }

    public void removeApi(T_API api) {
        synchronized (apis) {
            for (WeakReference<T_API> ref : apis.keySet()) {
                if (ref.get() != null && ref.get() == api) {
                    apis.remove(ref);
                    break;
                } 
            }
        }
    }

    /**
     * The lock is held while callbacks run; Java locks are reentrant, so a callback may call
     * addApi or removeApi on the same thread.
     */
    protected void enumerateApis(SimpleCallback<T_API> callback) { 
        synchronized (apis) {
            for (WeakReference<T_API> ref : apis.keySet()) {
                T_API api = ref.get();
                if (api != null) {
                    callback.onResult(api);
                }
            }
        }
    }

}
