/*
 * Abstract holder for the nine views of a grid card: a grid, an image, a plain view, a container,
 * a spacer and four text labels. Each is kept in a final field assigned once. A subclass maps the
 * layout and calls the constructor, which forwards the component, root and local field count to
 * ViewDataBinding before storing the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by GridCardBinding, passed in by its constructor in slot order.
 */
public abstract class GridCardBindingBase extends ViewDataBinding {
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View view;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final Space space;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final LargerSizeTextView largerSizeTextView2;

    /**
     * Parameters with the same type sit close together: two TextViews, and two LargerSizeTextViews
     * separated by them. A subclass that swaps same-typed arguments still compiles but fills the
     * wrong fields.
     */
    public GridCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , GridLayout gridLayout
        , ImageView imageView
        , View view
        , LinearLayout linearLayout
        , Space space
        , LargerSizeTextView largerSizeTextView
        , TextView textView
        , TextView textView2
        , LargerSizeTextView largerSizeTextView2) {
        // Java requires the base constructor to run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLayout = gridLayout;
        this.imageView = imageView;
        this.view = view;
        this.linearLayout = linearLayout;
        this.space = space;
        this.largerSizeTextView = largerSizeTextView;
        this.textView = textView;
        this.textView2 = textView2;
        this.largerSizeTextView2 = largerSizeTextView2;
    }
}
