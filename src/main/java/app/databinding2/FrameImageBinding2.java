/*
 * Holds a frame with three images and a value text as final fields that keep the views given to
 * the constructor. The binding component, root and local field count go to ViewDataBinding, which
 * sizes its observable-field slots by that count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class FrameImageBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LargerSizeTextView valueText;

    /**
     * Abstract, so instances come only through a subclass, which supplies the views in this
     * parameter order.
     */
    public FrameImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageOne, ImageView imageTwo, ImageView imageThree, FrameLayout frameLayout,
        LargerSizeTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.frameLayout = frameLayout;
        this.valueText = valueText;
    }
}
