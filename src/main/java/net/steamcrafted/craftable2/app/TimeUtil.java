package net.steamcrafted.craftable2.app;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Debug timers keyed by object identity. Repeated starts on one object stack up, and stop pops the
 * latest.
 */
public class TimeUtil {
    private static Map<WeakReference<Object>, List<Long>> timers = new HashMap<WeakReference<Object>, List<Long>>();

    /**
     * Create a timer with passed obj as id
     */
    public static void start(Object obj) {
        WeakReference<Object> wobj = new WeakReference<Object>(obj);
        List<Long> timestamps = findTimestamps(wobj);

        timestamps.add(System.currentTimeMillis());
        Log.d("TimeUtil", "=== START TIMER " + getLabel(obj) + " ===");
    }

    /**
     * Log the time since the last start onto the Logcat
     */
    public static void log(Object obj) {
        WeakReference<Object> wobj = new WeakReference<Object>(obj);
        List<Long> timestamps = findTimestamps(wobj);
        // start must have been called first. On an empty list, get(-1) throws.
        long diff = System.currentTimeMillis() - timestamps.get(timestamps.size() - 1);
        Log.d("TimeUtil", "=== LOG " + getLabel(obj) + " : " + diff);
    }


    /**
     * Logs the time since the last start and removes that start timestamp
     */
    public static void stop(Object obj) {
        WeakReference<Object> wobj = new WeakReference<Object>(obj);
        long diff = System.currentTimeMillis() - popLastTimestamp(wobj);
        Log.d("TimeUtil", "=== STOP TIMER " + getLabel(obj) + " : " + diff + " ===");
    }

    private static List<Long> findTimestamps(WeakReference<Object> wobj) {
        // Matches by identity (==), because every call wraps the object in a new WeakReference.
        for (WeakReference<Object> w : timers.keySet()) {
            if (w.get() != null && w.get() == wobj.get())
                return timers.get(w);
        }

        ArrayList<Long> arr = new ArrayList<Long>();
        timers.put(wobj, arr);
        return arr;
    }

    private static long popLastTimestamp(WeakReference<Object> wobj) {
        List<Long> timestamps = findTimestamps(wobj);
        long tim = timestamps.get(timestamps.size() - 1);
        timestamps.remove(timestamps.size() - 1);
        if (timestamps.isEmpty()) {
            timers.values().remove(timestamps);
        }
        return tim;
    }

    private static String getLabel(Object obj) {
        // The package prefix is dropped, so labels show the short class name. getName, unlike the
        // canonical name, also names anonymous and local classes.
        return "[" + obj.getClass().getName().replace("net.steamcrafted.craftable2.app.", "") + "]";
    }
}
