/*
 * Exposes the single edit-text view of a layout as a final field; a subclass supplies the view,
 * and ViewDataBinding receives the root and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;

public abstract class EditTextBinding3 extends ViewDataBinding {
    @NonNull
    public final LargerSizeEditTextView editText;

    public EditTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, LargerSizeEditTextView editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
}
