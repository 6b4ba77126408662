/*
 * Holds a FrameLayout and a TitleBar of a layout as final fields; a concrete subclass supplies
 * them, and the constructor forwards component, root and observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class TitleBarFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout barFrame;

    @NonNull
    public final TitleBar titleBar;

    public TitleBarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout barFrame, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barFrame = barFrame;
        this.titleBar = titleBar;
    }
}
