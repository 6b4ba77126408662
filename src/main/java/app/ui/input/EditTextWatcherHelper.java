/*
 * Static counterparts of the three TextWatcher callbacks; each takes a TextChangeWatcher, ignores
 * every argument and returns at once.
 */
package app.ui.input;

import android.text.Editable;

public final class EditTextWatcherHelper {
	public static void beforeTextChanged(TextChangeWatcher watcher, CharSequence s, int start, int count, int after) {}

	public static void onTextChanged(TextChangeWatcher watcher, CharSequence s, int start, int before, int count) {}

	public static void afterTextChanged(TextChangeWatcher watcher, Editable s) {}
}
