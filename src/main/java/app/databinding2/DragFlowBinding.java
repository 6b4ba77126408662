/*
 * Holds a title bar, a LinearLayout, a LargerSizeTextView label and a DragFlowLayout for a binding
 * subclass. A subclass constructor passes them in once, and they are kept in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Views of the layout bound by DragFlowBinding2, passed in by its constructor in slot order.
 */
public abstract class DragFlowBinding extends ViewDataBinding {
    /**
     * Final fields, so each keeps the instance given at construction.
     */
    @NonNull
    public final DragFlowLayout flowLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LargerSizeTextView label;
    @NonNull
    public final TitleBar titleBar;

    /**
     * The subclass supplies the binding component, the root and its observed-field count, and then
     * the four views in this order.
     */
    public DragFlowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DragFlowLayout flowLayout
        , LinearLayout linearLayout
        , LargerSizeTextView label
        , TitleBar titleBar) {
        // The superclass must be set up before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.linearLayout = linearLayout;
        this.label = label;
        this.titleBar = titleBar;
    }
}
