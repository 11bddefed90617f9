/*
 * Turns a server JSON reply into a donation verdict: exactly one of onSuccess or onFail is called
 * on the listener.
 */
package unnamed;

import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.listeners.OnDonationCheckedListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class DonationCheckCallback implements SimpleCallback {

    final OnDonationCheckedListener listener;

    public DonationCheckCallback(OnDonationCheckedListener listener){
        this.listener = listener;
    }

    @Override
    public void onResult(Object o){
        // A result that is not a JSONObject throws ClassCastException. Null passes through and
        // counts as a failure.
        handleResult((JSONObject)o);
    }

    public void handleResult(JSONObject obj){
        try {
            // Success needs "result" equal to 1. A missing or non-numeric field throws
            // JSONException and falls through to onFail.
            if (obj != null && obj.getInt("result") == 1) {
                listener.onSuccess();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

       listener.onFail();
    }
}
