/*
 * Keeps nine views of a layout, seven images, a text view and a title bar, as final public fields
 * that a subclass supplies through one constructor. The fields are only assigned and never read
 * here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Views of the layout bound by ScrollTitleBarBinding, passed in by its constructor in slot order.
 */
public abstract class ScrollTitleBarBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Comes after titleBar in the parameter list even though its name continues the image series,
     * so a subclass must pass arguments by position, not by name.
     */
    @NonNull
    public final ImageView imageView7;

    /**
     * Arguments are stored exactly as received, without null checks. The image views are passed in
     * the order of their numbers, except imageView7, which comes last.
     */
    public ScrollTitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , ImageView imageView5
        , ImageView imageView6
        , LargerSizeTextView largerSizeTextView
        , TitleBar titleBar
        , ImageView imageView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.largerSizeTextView = largerSizeTextView;
        this.titleBar = titleBar;
        this.imageView7 = imageView7;
    }
}
