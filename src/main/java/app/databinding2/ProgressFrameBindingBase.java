/*
 * Keeps final references to five views of a progress frame: an overlay View, two ImageViews, a
 * RelativeLayout and a ProgressBar. Each is assigned once in the constructor, after
 * ViewDataBinding is set up with the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by ProgressFrameBinding, passed in by its constructor in slot order.
 */
public abstract class ProgressFrameBindingBase extends ViewDataBinding {
    @NonNull
    public final View view;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Arguments arrive already cast by the caller and nothing here checks them for null.
     */
    public ProgressFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View view
        , ImageView imageView
        , ImageView imageView2
        , RelativeLayout relativeLayout
        , ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.relativeLayout = relativeLayout;
        this.progressBar = progressBar;
    }
}
