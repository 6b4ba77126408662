/*
 * Exposes a frame container and a title bar as final fields. Both are set once in the constructor
 * after ViewDataBinding receives the component, root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTitleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
    public FrameTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.titleBar = titleBar;
    }
}
