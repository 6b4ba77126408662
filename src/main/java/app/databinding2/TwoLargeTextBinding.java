/*
 * Base binding for two larger-size text views. A subclass maps the layout and passes both in. The
 * constructor stores them in the order given once ViewDataBinding has the component, root and
 * field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

abstract public class TwoLargeTextBinding extends ViewDataBinding {

    @NonNull
    public final LargerSizeTextView firstLargeText;

    @NonNull
    public final LargerSizeTextView secondLargeText;

    public TwoLargeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LargerSizeTextView firstLargeText, LargerSizeTextView secondLargeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLargeText = firstLargeText;
        this.secondLargeText = secondLargeText;
    }

}
