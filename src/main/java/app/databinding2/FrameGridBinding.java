/*
 * Holds an ImageView and five FrameLayouts of a layout as final fields for direct access; a
 * concrete subclass supplies the views, and the constructor forwards component, root and
 * observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameGridBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final FrameLayout frameFive;

    /**
     * The five FrameLayout parameters share one type, so the compiler cannot catch a swapped
     * argument; order alone maps them to frameOne through frameFive.
     */
    public FrameGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree
            , FrameLayout frameFour, FrameLayout frameFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
    }
}
