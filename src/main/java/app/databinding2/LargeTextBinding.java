/*
 * Abstract holder for a single LargerSizeTextView; the constructor runs the ViewDataBinding setup
 * with the given root and local field count, then keeps the view in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LargeTextBinding extends ViewDataBinding {
    @NonNull
    public final LargerSizeTextView largeText;

    public LargeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LargerSizeTextView largeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.largeText = largeText;
    }
}
