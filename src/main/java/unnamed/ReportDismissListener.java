package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import net.steamcrafted.craftable2.app.dialog.ReportDialog;

/**
 * Keeps what was typed when the report dialog closes, so the next showing starts from it.
 */
public class ReportDismissListener implements DialogInterface.OnDismissListener {
    final ReportDialog dialog;
    final EditText input;

    public ReportDismissListener(ReportDialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ReportDialog.setReportText(dialog, input.getText().toString());
    }
}
