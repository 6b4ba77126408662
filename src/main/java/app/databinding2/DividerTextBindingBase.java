/*
 * Holds four views for a binding subclass: one plain View and three LargerSizeTextViews. A
 * subclass constructor passes them in once, and they are kept in final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by DividerTextBinding, passed in by its constructor in slot order.
 */
public abstract class DividerTextBindingBase extends ViewDataBinding {
    /**
     * Final, so each field keeps the instance given at construction for the binding's lifetime.
     */
    @NonNull
    public final View view;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView2;
    @NonNull
    public final LargerSizeTextView largerSizeTextView3;

    /**
     * The subclass passes the binding component, the root and its count of observed local fields,
     * and then the views in parameter order.
     */
    public DividerTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View view
        , LargerSizeTextView largerSizeTextView
        , LargerSizeTextView largerSizeTextView2
        , LargerSizeTextView largerSizeTextView3) {
        // The superclass is initialized before the fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.largerSizeTextView = largerSizeTextView;
        this.largerSizeTextView2 = largerSizeTextView2;
        this.largerSizeTextView3 = largerSizeTextView3;
    }
}
