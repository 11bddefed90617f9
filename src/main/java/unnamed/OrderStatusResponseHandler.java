/*
 * JSON response handler that writes a successful reply into slot 0 of a caller's array, so
 * OrderStatusTask can read it after its synchronous request returns.
 */
package unnamed;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class OrderStatusResponseHandler extends JsonHttpResponseHandler {
    final OrderStatusTask owner;
    final JSONObject[] resultHolder;

    OrderStatusResponseHandler(OrderStatusTask orderStatusTask, JSONObject[] objects) {
        owner = orderStatusTask;
        resultHolder = objects;
    }

    @Override
    public void onSuccess(int code, Header[] headers, JSONObject resultCode){
        // Failures leave the slot untouched, so the caller sees whatever it held before, null for
        // OrderStatusTask.
        resultHolder[0] = resultCode;
    }
}
