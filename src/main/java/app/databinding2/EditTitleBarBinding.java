/*
 * Base binding that exposes an EditText, a TextView and a TitleBar of one layout as final fields.
 * The subclass constructor supplies the views; this class stores them and forwards the component,
 * the root and the field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class EditTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TitleBar titleBar;

    public EditTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText, TextView textView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.textView = textView;
        this.titleBar = titleBar;
    }
}
