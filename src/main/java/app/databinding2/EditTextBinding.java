/*
 * Base binding for a layout with one text input and its label. The subclass that maps the layout
 * passes both views in, and the constructor stores them after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 文本编辑(input)和文本(label)
 */
abstract public class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView label;

    public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText input, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.label = label;
    }

}
