/*
 * Exposes a title bar and two image views, imageLeft and imageRight, as final fields. The
 * constructor takes them in left, title bar, right order, sets up ViewDataBinding and stores each
 * one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
    @NonNull
    public final ImageView imageRight;
    public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageLeft
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
        , ImageView imageRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.titleBar = titleBar;
        this.imageRight = imageRight;
    }
}
