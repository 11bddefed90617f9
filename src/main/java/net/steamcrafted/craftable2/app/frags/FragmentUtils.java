/*
 * Finds the nearest object of a given type that encloses a fragment, for use as its callback
 * target.
 */
package net.steamcrafted.craftable2.app.frags;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

public class FragmentUtils
{
    /**
     * Checks the chain of parent fragments first, from the nearest parent upward, and only then
     * the activity; returns null when neither matches.
     */
    public static @Nullable
    <T> T getParent(@NonNull Fragment fragment, @NonNull Class<T> cls)
    {
        T listener = findParent(fragment, cls);

        if (listener == null)
        {
            if(cls.isInstance(fragment.getActivity()))
                listener = (T) fragment.getActivity();
        }

        return listener;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    private static <T> T findParent(Fragment fragment, Class<T> cls)
    {
        T listener = null;
        // Recursion ends at the top-level fragment, whose parent is null, or at the first parent
        // that matches; each step is logged.
        Fragment parentFrag = fragment.getParentFragment();

        if (parentFrag == null)
            Log.d("FRAGMENT_UTILS","Found null frag");
        else
        {
            Log.d("FRAGMENT_UTILS", "Found parent frag: "+parentFrag.getClass().getCanonicalName());

            if (cls.isInstance(parentFrag))
                listener = (T) parentFrag;
            else
                listener = findParent(parentFrag, cls);
        }

        return listener;
    }
}
