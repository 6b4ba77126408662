/*
 * Exposes a single larger-size text view as a final field, after passing the binding component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class SingleTextBinding4 extends ViewDataBinding {
    @NonNull
    public final LargerSizeTextView text;

    public SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        LargerSizeTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
