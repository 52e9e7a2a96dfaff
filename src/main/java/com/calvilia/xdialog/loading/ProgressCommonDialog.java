/*
 * Shows a loading dialog with a progress bar and a line of text from
 * R.layout.xdialog_progress_common. Both views are looked up once in the constructor, and the
 * chained setters change them.
 */
package com.calvilia.xdialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvilia.xdialog.R;

/**
 * A small loading dialog: a spinning progress circle and a line of text.
 */
public class ProgressCommonDialog extends Dialog {
    private final TextView textView;
    private final ProgressBar progressBar;

    public ProgressCommonDialog(Context context) {
        super(context);
        // The title feature must be removed before setContentView, or the window rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xdialog_progress_common);
        textView = findViewById(R.id.xdialog_progress_text);
        progressBar = findViewById(R.id.xdialog_progress);
    }

    public ProgressCommonDialog circularStyle() {
        progressBar.setIndeterminate(true);
        return this;
    }

    public ProgressCommonDialog setText(String text) {
        textView.setText(text);
        // Null or empty text hides the line.
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }
}
