/*
 * Base type for a binding whose subclass locates six views and passes them up through the
 * constructor, which stores them in public final fields; it holds no flags or binding logic,
 * leaving those to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by RelativeCardBinding, passed in by its constructor in slot order.
 */
public abstract class CropConfirmViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;

    /**
     * Parameters follow field order; imageView and imageView2, and the three TextViews, share
     * types, so swapped arguments still compile.
     */
    public CropConfirmViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ImageView imageView2
        , LinearLayout linearLayout
        , TextView textView
        , TextView textView2
        , TextView textView3) {
        // _localFieldCount sets how many observable fields ViewDataBinding will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
