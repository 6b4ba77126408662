/*
 * Holds two ImageViews and a RelativeLayout of one layout, assigned once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRelativeBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * The two ImageView parameters have one type, so their position alone decides which becomes
     * firstImage and which secondImage.
     */
    public ImageRelativeBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.relativeLayout = relativeLayout;
    }
}
