/*
 * Holds final typed references to five views, an edit text, a container, a label, a subtitle and a
 * title bar, supplied once by a subclass constructor.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditInputBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView label;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    /**
     * Arguments are positional, so a caller must pass views in this parameter order; the local
     * field count goes to ViewDataBinding as the number of observable fields the binding can
     * watch.
     */
    public EditInputBarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText editText, android.widget.LinearLayout container, com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView label, android.widget.TextView subtitle, com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.container = container;
        this.label = label;
        this.subtitle = subtitle;
        this.titleBar = titleBar;
    }


}
