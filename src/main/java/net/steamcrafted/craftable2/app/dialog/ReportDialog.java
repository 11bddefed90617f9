package net.steamcrafted.craftable2.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.R;

import unnamed.ReportClearClickListener;
import unnamed.ReportDismissListener;
import unnamed.ReportSendCallback;

/**
 * The "report a bug" dialog: a text field, a clear button, and send, which posts the text to the
 * report server (ReportSendCallback). What was typed is kept when the dialog closes, so opening it
 * again from the same screen shows it again.
 */
public class ReportDialog {
    private static ReportDialog instance;

    private final Context context;
    private String reportText = "";

    private ReportDialog(Context context) {
        this.context = context;
    }

    /**
     * The same dialog, with its text, while the context stays the same; a new one for another.
     */
    public static ReportDialog getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new ReportDialog(context);
        }
        return instance;
    }

    /**
     * Static accessor so the listener classes can set the kept text.
     */
    public static void setReportText(ReportDialog dialog, String text) {
        dialog.reportText = text;
    }

    public void show() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
        EditText input = (EditText) layout.findViewById(R.id.report_input);
        input.setText(reportText);
        layout.findViewById(R.id.report_clear).setOnClickListener(new ReportClearClickListener(this, input));

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(R.string.action_report)
                .customView(layout, true)
                .positiveText(R.string.report_send)
                .negativeText(android.R.string.cancel)
                .dismissListener(new ReportDismissListener(this, input));
        builder.onPositive(new ReportSendCallback(this, input, builder));
        builder.show();
    }
}
