/*
 * Holds two ImageViews and two LargerSizeTextViews of one layout, stored once by the constructor
 * after ViewDataBinding takes the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageTextPairBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LargerSizeTextView firstText;

    @NonNull
    public final LargerSizeTextView secondText;

    /**
     * Both pairs share a type, so swapping firstImage with secondImage, or firstText with
     * secondText, in a call compiles and exchanges the fields.
     */
    public ImageTextPairBinding4(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage, LargerSizeTextView firstText, LargerSizeTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
