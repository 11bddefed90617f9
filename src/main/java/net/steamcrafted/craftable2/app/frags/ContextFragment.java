/*
 * A Fragment whose getContext prefers the application context of its activity, then the inflater's
 * context saved in onCreateView, and otherwise returns null.
 */
package net.steamcrafted.craftable2.app.frags;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ContextFragment extends Fragment{
    private Context fallbackContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try{
            // Set only once onCreateView has run, so before that the fallback is still null.
            fallbackContext = inflater.getContext();
        }catch (Exception pff){
            fallbackContext = null;
        }
        return super.onCreateView(inflater,container, savedInstanceState);
    }

    @Override
    public Context getContext() {
        if (getActivity() != null && getActivity().getApplicationContext() != null)
            return getActivity().getApplicationContext();
        if (fallbackContext != null)
            return fallbackContext;
        return null;
    }
}
