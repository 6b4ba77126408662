/*
 * Exposes two larger-size text views of one layout as final fields. The constructor forwards the
 * component, root and local field count to ViewDataBinding before storing both views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textFirst;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textSecond;
    public DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textFirst
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
