/*
 * Gives typed access to an EditText and a TextView of one layout; the constructor passes the root
 * and field count to ViewDataBinding, then stores both views once.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextLabelBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textView;

    public EditTextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.textView = textView;
    }
}
