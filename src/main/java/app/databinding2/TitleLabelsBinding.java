/*
 * Keeps the four views of a labelled title layout as final fields: a container, two
 * LargerSizeTextViews and a TitleBar. A subclass constructor sets them once and passes the
 * observed-field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Views of the layout bound by TipTitleBinding, passed in by its constructor in slot order.
 */
public abstract class TitleLabelsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView2;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Both text views share a type, so their position in this list is the only thing that tells
     * largerSizeTextView from largerSizeTextView2.
     */
    public TitleLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , LargerSizeTextView largerSizeTextView
        , LargerSizeTextView largerSizeTextView2
        , TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.largerSizeTextView = largerSizeTextView;
        this.largerSizeTextView2 = largerSizeTextView2;
        this.titleBar = titleBar;
    }
}
