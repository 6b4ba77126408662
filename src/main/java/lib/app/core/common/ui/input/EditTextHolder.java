/*
 * Relays every text event of one field to a changeable list of watchers. The constructor registers
 * the holder on the field, and each of the three callbacks walks the list as it stands at that
 * moment, so a watcher added later still gets every event after it.
 */
package lib.app.core.common.ui.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches one text field and passes each change on to the watchers in its list, in list order.
 */
public class EditTextHolder implements TextWatcher {
    public final TextView editText;
    /**
     * Open to callers and empty at first; while empty, events reach nobody.
     */
    public final List<TextWatcher> watchers = new ArrayList<>();

    public EditTextHolder(TextView editText) {
        this.editText = editText;
        // Registered once here; this class never removes itself from the field.
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A watcher that throws stops the loop, so those after it miss that event.
        for (TextWatcher watcher : watchers) {
            watcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        for (TextWatcher watcher : watchers) {
            watcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (TextWatcher watcher : watchers) {
            watcher.afterTextChanged(s);
        }
    }
}
