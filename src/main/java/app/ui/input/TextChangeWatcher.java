package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose three callbacks default to doing nothing; implementers override the ones they need.
 */
public interface TextChangeWatcher extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}
