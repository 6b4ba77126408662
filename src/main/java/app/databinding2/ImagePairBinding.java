/*
 * Holds two ImageViews, a caption TextView and two LargerSizeTextViews of a layout as final
 * fields; a concrete subclass looks them up and passes them in, and the constructor forwards
 * component, root and observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImagePairBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final LargerSizeTextView leftText;

    @NonNull
    public final LargerSizeTextView rightText;

    /**
     * Left and right views share their types, so swapping those arguments compiles without error.
     */
    public ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView leftImage, ImageView rightImage, TextView captionText, LargerSizeTextView leftText
            , LargerSizeTextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.captionText = captionText;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
