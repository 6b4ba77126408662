package app.ui.input;

import android.text.TextWatcher;

/**
 * Adds nothing to TextWatcher; implementers supply its three callbacks.
 */
public interface TextChangeWatcher extends TextWatcher {
}
