/*
 * On click, empties both the dialog's stored report text and the input field, so neither keeps the
 * old report.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import net.steamcrafted.craftable2.app.dialog.ReportDialog;

public class ReportClearClickListener implements View.OnClickListener {
    final ReportDialog dialog;
    final EditText input;

    public ReportClearClickListener(ReportDialog dialog, EditText input){
        this.dialog = dialog;
        this.input = input;
    }
    @Override
    public void onClick(View v) {
        ReportDialog.setReportText(dialog, "");
        input.setText("");
    }
}
