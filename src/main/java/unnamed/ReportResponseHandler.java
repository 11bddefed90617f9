/*
 * Reports the outcome of a report request with a toast shown in the owner's dialog builder
 * context: thanks on success, a connection hint on failure. The response body is not read.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;

import net.steamcrafted.craftable2.app.Utils;

import org.apache.http.Header;

class ReportResponseHandler extends AsyncHttpResponseHandler{
    final ReportSendCallback owner;

    ReportResponseHandler(ReportSendCallback owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Utils.showToast(owner.builder.getContext(), "Report sent, thanks!");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Utils.showToast(owner.builder.getContext(), "Oops, something went wrong, are you connected?");
    }
}
