/*
 * TaskManager task that queries the order server with the code from Utils.getOrderCode and returns
 * the JSON reply, or null when no successful JSON reply arrives.
 */
package unnamed;

import android.content.Context;

import com.loopj.android.http.SyncHttpClient;

import net.steamcrafted.craftable2.app.TaskManager;
import net.steamcrafted.craftable2.app.Utils;

import org.json.JSONObject;

public final class OrderStatusTask extends TaskManager.Task {
    final Context context;

    public OrderStatusTask(Context context) {
        this.context = context;
    }

    @Override
    public Object run(Object[] params){
        return fetchOrderStatus(params);
    }

    public JSONObject fetchOrderStatus(Object... params){
        // SyncHttpClient blocks until the response is handled, so result[0] is set before it is
        // read. The one-slot array is how the handler hands the object back.
        SyncHttpClient  client = new SyncHttpClient();
        JSONObject[] result = new JSONObject[1];
        client.get("https://orders.example/craftable/checkorder.php?data=" + Utils.getOrderCode(context), null, new OrderStatusResponseHandler(this, result));
        return result[0];
    }
}
