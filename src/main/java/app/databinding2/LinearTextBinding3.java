/*
 * Holds a LinearLayout container, a plain label and a larger-size value text as final fields, set
 * once by the constructor. The constructor first passes the binding component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LinearTextBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final LargerSizeTextView valueText;

    public LinearTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, TextView label, LargerSizeTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
        this.valueText = valueText;
    }
}
