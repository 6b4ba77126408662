/*
 * Base binding for one image view and a FrameLayout container. A subclass maps the layout and
 * passes both views in, and the constructor keeps them as public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 1 张图片, 一个 FrameLayout 容器
 */
public abstract class ImageFrameBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout container;

    public ImageFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
    }

}
