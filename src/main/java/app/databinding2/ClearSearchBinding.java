/*
 * Holds the search ClearEditText and cancel text of a layout as final fields; a concrete subclass
 * supplies the views, and the constructor forwards component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.ClearEditText;

public abstract class ClearSearchBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText searchEditText;

    @NonNull
    public final LargerSizeTextView cancelText;

    public ClearSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ClearEditText searchEditText, LargerSizeTextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.cancelText = cancelText;
    }
}
