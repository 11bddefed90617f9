/*
 * Holds one IabHelper for the fragment's life: onCreate builds it and starts setup with a listener
 * given this fragment, and onDestroy disposes it. Static accessors let outside listener classes
 * reach that helper and get new inventory listeners bound to the same fragment.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import unnamed.SetupFinishedListener;
import unnamed.InventoryFinishedListener;

public class BillingInventoryFragment extends Fragment{

    private IabHelper helper;


public int status=0;

    public static IabHelper getHelper( BillingInventoryFragment instance) {
        return instance.helper;
    }

    public static  IabHelper.QueryInventoryFinishedListener getInventoryListener(BillingInventoryFragment instance) {
        return instance.createInventoryListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("fraglog", "started fragment");
        // Retaining keeps this fragment and its helper across activity recreation.
        setRetainInstance(true);
        setUpHelper();
        Log.d("fraglog", "end of fragment on create");
    }



    //initialisation of the helper
private void setUpHelper(){

    // An existing helper is kept, and status is set to 1, rather than starting a second setup.
    if(helper != null){
        status = 1;
    }
    else {

        helper = new IabHelper(getActivity(), "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        helper.startSetup(new SetupFinishedListener(this));
    }


}

    private  IabHelper.QueryInventoryFinishedListener createInventoryListener() {
        return new InventoryFinishedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (helper != null) {
            helper.dispose()   ;
            // Clearing the field lets a later setUpHelper build a fresh helper.
            helper = null;
        }
    }

}
