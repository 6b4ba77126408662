/*
 * Base binding for three larger-size text views. A subclass maps the layout and passes them in.
 * The constructor sets up ViewDataBinding with the component, root and local field count, then
 * keeps each view as a public final field in the order given.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * 3 个大字的文本
 */
abstract public class ThreeLargeTextBinding extends ViewDataBinding {

    @NonNull
    public final LargerSizeTextView firstLargeText;

    @NonNull
    public final LargerSizeTextView secondLargeText;

    @NonNull
    public final LargerSizeTextView thirdLargeText;

    public ThreeLargeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LargerSizeTextView firstLargeText, LargerSizeTextView secondLargeText,
            LargerSizeTextView thirdLargeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLargeText = firstLargeText;
        this.secondLargeText = secondLargeText;
        this.thirdLargeText = thirdLargeText;
    }

}
