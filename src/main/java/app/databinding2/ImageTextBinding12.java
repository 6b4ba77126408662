/*
 * Base binding for three image views, a larger-size title text and a divider view. A subclass maps
 * the layout and passes them in, and the constructor stores them after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

abstract public class ImageTextBinding12 extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LargerSizeTextView titleText;

    @NonNull
    public final View divider;

    public ImageTextBinding12(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstImage, ImageView secondImage, ImageView thirdImage,
        LargerSizeTextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        // The divider is typed only as View, so the subclass may pass any view type for it.
        this.titleText = titleText;
        this.divider = divider;
    }
}
