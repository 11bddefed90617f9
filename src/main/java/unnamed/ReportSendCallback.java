/*
 * Button callback of the report dialog: reads the input text and, when it is non-empty, sends it
 * as the report query parameter of an HTTP GET, with ReportResponseHandler toasting the outcome.
 */
package unnamed;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import net.steamcrafted.craftable2.app.dialog.ReportDialog;

public class ReportSendCallback implements MaterialDialog.SingleButtonCallback {
    final ReportDialog dialog;
    final EditText input;
    final MaterialDialog.Builder builder;

    public ReportSendCallback(ReportDialog dialog, EditText input, MaterialDialog.Builder builder){
        this.dialog = dialog;
        this.input = input;
        this.builder = builder;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // An empty report sends nothing and gives no feedback.
        String report = input.getText().toString();

        if(report.length() > 0 ) {
            // A new client is made for each send; the request runs asynchronously and onClick
            // returns at once.
            final AsyncHttpClient client = new AsyncHttpClient();

            RequestParams requestParams = new RequestParams();
            // The value is a fixed prefix ending in "(47): ", followed by the typed report.
            requestParams.put("report", "1.4.8" + String.format("(%d): ", 47) + report);

            client.get("http://reports.example/report", requestParams, new ReportResponseHandler(this));
        }
    }
}
