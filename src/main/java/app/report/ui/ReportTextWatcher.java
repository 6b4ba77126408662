/*
 * Text watcher for the report input that keeps a length counter in the activity's binding up to
 * date. beforeTextChanged and onTextChanged are handed to EditTextWatcherHelper, and only
 * afterTextChanged writes to the UI.
 */
package app.report.ui;

import android.text.Editable;

import com.pelrotia.zhiqiu.business.report.ReportActivity;

import app.databinding2.EditCommentBinding;
import app.ui.input.EditTextWatcherHelper;
import app.ui.input.TextChangeWatcher;

import java.text.MessageFormat;

public class ReportTextWatcher implements TextChangeWatcher {
    public final ReportActivity activity;

    public ReportTextWatcher(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        EditTextWatcherHelper.beforeTextChanged(this, s, start, count, after);
    }

    /**
     * Runs after every edit and shows the current length over a fixed 200, e.g. 57 characters give
     * 57/200. activity.binding must be an EditCommentBinding, or the cast throws.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((EditCommentBinding) activity.binding).placeholder.setText(MessageFormat.format("{0}/200", s.length()));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditTextWatcherHelper.onTextChanged(this, s, start, before, count);
    }
}
