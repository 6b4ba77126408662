/*
 * Keeps final references to an input field, a text view and a title bar, which a subclass supplies
 * through its constructor.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText input;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    public EditTextTitleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText input, android.widget.TextView text, com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.text = text;
        this.titleBar = titleBar;
    }


}
