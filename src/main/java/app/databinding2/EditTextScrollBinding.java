/*
 * Holds the views of a screen with a title bar, two edit texts, a horizontal scroll view, an
 * image, a linear layout, a text view and a plain View, so callers reach them without id lookups.
 * The constructor passes the root to ViewDataBinding and assigns each field once.
 */
package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Declares no binding variables; each field is assigned once in the constructor and never
 * replaced.
 */
public abstract class EditTextScrollBinding extends ViewDataBinding {
    @NonNull
    public final LargerSizeEditTextView firstEditText;

    @NonNull
    public final LargerSizeEditTextView secondEditText;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LargerSizeTextView largeTextView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final View divider;

    /**
     * Parameters after _localFieldCount arrive in field order; a call that passes them in another
     * order can put same-typed views, such as the two edit texts, into the wrong fields without
     * any compile error.
     */
    public EditTextScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, LargerSizeEditTextView firstEditText, LargerSizeEditTextView secondEditText, HorizontalScrollView scrollView, ImageView imageView, LinearLayout linearLayout, LargerSizeTextView largeTextView, TitleBar titleBar, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.largeTextView = largeTextView;
        this.titleBar = titleBar;
        this.divider = divider;
    }
}
