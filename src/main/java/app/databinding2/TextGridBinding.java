/*
 * Abstract holder for an image, a LinearLayout and four LargerSizeTextView labels, each kept in a
 * final field after the base ViewDataBinding constructor takes the root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TextGridBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LargerSizeTextView topText;
    @NonNull
    public final LargerSizeTextView leftText;
    @NonNull
    public final LargerSizeTextView rightText;
    @NonNull
    public final LargerSizeTextView bottomText;

    /**
     * The four labels share one type, so the compiler cannot catch topText, leftText, rightText
     * and bottomText passed out of order.
     */
    public TextGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout linearLayout, LargerSizeTextView topText, LargerSizeTextView leftText, LargerSizeTextView rightText, LargerSizeTextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.topText = topText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.bottomText = bottomText;
    }
}
