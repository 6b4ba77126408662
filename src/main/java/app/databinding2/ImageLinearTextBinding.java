/*
 * Holds two ImageViews, a LinearLayout and a LargerSizeTextView of one layout; the constructor
 * passes the root on to ViewDataBinding and stores each view once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageLinearTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LargerSizeTextView largeText;

    /**
     * firstImage and secondImage share a type, so their order in the call is what decides which
     * field gets which view.
     */
    public ImageLinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage, LinearLayout linearLayout, LargerSizeTextView largeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.linearLayout = linearLayout;
        this.largeText = largeText;
    }
}
