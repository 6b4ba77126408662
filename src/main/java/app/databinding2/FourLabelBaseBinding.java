/*
 * Abstract holder for one container and four text labels, each kept in a final field assigned
 * exactly once. A subclass maps the layout and calls the constructor, which forwards the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by FourLabelItemBinding, passed in by its constructor in slot order.
 */
public abstract class FourLabelBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView2;
    @NonNull
    public final LargerSizeTextView largerSizeTextView3;
    @NonNull
    public final LargerSizeTextView largerSizeTextView4;

    /**
     * The four LargerSizeTextView parameters share a type, so passing them in the wrong order
     * still compiles. The numbered field names simply follow the parameter order.
     */
    public FourLabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , LargerSizeTextView largerSizeTextView
        , LargerSizeTextView largerSizeTextView2
        , LargerSizeTextView largerSizeTextView3
        , LargerSizeTextView largerSizeTextView4) {
        // The base class constructor must run before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.largerSizeTextView = largerSizeTextView;
        this.largerSizeTextView2 = largerSizeTextView2;
        this.largerSizeTextView3 = largerSizeTextView3;
        this.largerSizeTextView4 = largerSizeTextView4;
    }
}
