/*
 * Handles the JSON reply to a banner upload. When the reply's result field is 1, its url field is
 * shown as a clickable link in the banner_upload_result text of the stored view. Any other result,
 * a missing field or an HTTP failure leaves the view unchanged.
 */
package unnamed;

import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.banner.BannerFragMain;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerUploadResponseHandler extends JsonHttpResponseHandler {
    final BannerFragMain fragment;
    final View view;

    public BannerUploadResponseHandler(BannerFragMain fragment, View view){
        super();
        this.fragment = fragment;
        this.view = view;
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.d("banner upload", "success "+response.toString());

        try {
            // A reply without a result or url field raises JSONException, which is only printed
            // below.
            if(response.getInt("result") == 1){
                String url = response.getString("url");
                TextView txt = (TextView)view.findViewById(R.id.banner_upload_result);
                txt.setText("Uploaded to: "+url);
                txt.setVisibility(View.VISIBLE);
                // Runs after setText so Linkify scans the new text and makes the URL tappable.
                Linkify.addLinks(txt, Linkify.WEB_URLS);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

    }
}
