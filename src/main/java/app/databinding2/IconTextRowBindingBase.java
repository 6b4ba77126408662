/*
 * Holds four views of a row layout as final public fields, each set once from the subclass's
 * constructor arguments in the given order. The binding component and local field count go
 * straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by IconTextRowBinding, passed in by its constructor in slot order.
 */
public abstract class IconTextRowBindingBase extends ViewDataBinding {
    /**
     * The NonNull marks mean subclasses must pass real views for all four.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView2;

    public IconTextRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LargerSizeTextView largerSizeTextView
        , TextView textView
        , LargerSizeTextView largerSizeTextView2) {
        // The local field count tells ViewDataBinding how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.largerSizeTextView = largerSizeTextView;
        this.textView = textView;
        this.largerSizeTextView2 = largerSizeTextView2;
    }
}
