/*
 * Holds the image, frame and title-bar views of one layout as final public fields that a subclass
 * fills once from its mapped slots, so callers reach the views without looking them up.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Views of the layout bound by ImageTitleBarBinding, passed in by its constructor in slot order.
 */
public abstract class ImageTitleBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TitleBar titleBar;

    public ImageTitleBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , FrameLayout frameLayout
        , TitleBar titleBar) {
        // The base records the root and the count of observed local fields before the three views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
    }
}
