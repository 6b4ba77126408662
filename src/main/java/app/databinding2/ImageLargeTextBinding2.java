/*
 * Base binding that exposes three image views and two larger-size text views from one layout as
 * public final fields. A subclass maps the layout and passes the views in. The constructor first
 * sets up ViewDataBinding with the component, root and local field count, then stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageLargeTextBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LargerSizeTextView firstLargeText;

    @NonNull
    public final LargerSizeTextView secondLargeText;

    public ImageLargeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstImage, ImageView secondImage, ImageView thirdImage,
        LargerSizeTextView firstLargeText, LargerSizeTextView secondLargeText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field holds the view passed in the same position, so the argument order decides
        // which view becomes first, second or third.
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLargeText = firstLargeText;
        this.secondLargeText = secondLargeText;
    }
}
