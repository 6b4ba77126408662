/*
 * Holds the six views of one title-bar item layout as final public fields, so callers reach them
 * without a view lookup. A subclass resolves the views and passes them in once, along with the
 * count of observed fields, which goes straight on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by TitleBarItemBinding, passed in by its constructor in slot order.
 */
public abstract class TitleBarItemBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;

    /**
     * Parameters are assigned by position, so a subclass must pass the views in the declared
     * order. Swapping the three TextViews would compile but would put each view under the wrong
     * field.
     */
    public TitleBarItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout relativeLayout
        , LinearLayout linearLayout
        , ImageView imageView
        , TextView textView
        , TextView textView2
        , TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
