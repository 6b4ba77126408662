/*
 * Keeps six views of a follow-status layout as final public fields that a subclass supplies once
 * at construction. The first three constructor arguments go unchanged to ViewDataBinding, which
 * owns the root and the binding lifecycle.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

/**
 * Views of the layout bound by FollowStatusBinding2, passed in by its constructor in slot order.
 */
public abstract class FollowStatusBinding2Base extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final FollowStatusButton followStatusButton;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final View view;

    /**
     * The parameter order is the contract with subclasses. Two ImageViews sit side by side, so
     * swapping them still compiles and silently puts each view in the wrong field.
     */
    public FollowStatusBinding2Base(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ImageView imageView2
        , FollowStatusButton followStatusButton
        , TextView textView
        , LargerSizeTextView largerSizeTextView
        , View view) {
        // ViewDataBinding must be initialised before the fields are assigned, because Java
        // requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.followStatusButton = followStatusButton;
        this.textView = textView;
        this.largerSizeTextView = largerSizeTextView;
        this.view = view;
    }
}
