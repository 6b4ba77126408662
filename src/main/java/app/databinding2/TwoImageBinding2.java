/*
 * Base binding for two image views. A subclass maps the layout and passes them in, and the
 * constructor stores them in order after ViewDataBinding is set up with the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 两个图片
 */
public abstract class TwoImageBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    public TwoImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstImage, ImageView secondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
