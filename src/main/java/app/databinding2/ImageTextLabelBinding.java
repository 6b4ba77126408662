/*
 * Holds an ImageView, a TextView and a LargerSizeTextView of one layout; the constructor hands the
 * root to ViewDataBinding and then stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Has no binding variables; every field is final and fixed once constructed.
 */
public abstract class ImageTextLabelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LargerSizeTextView largeText;

    public ImageTextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView, LargerSizeTextView largeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.largeText = largeText;
    }
}
