/*
 * Base binding that holds a FrameLayout container and a TitleBar. The subclass that maps the
 * layout supplies both views, and the constructor stores them once ViewDataBinding has the
 * component, root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class FrameTitleBinding3 extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TitleBar titleBar;

    public FrameTitleBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
    }

}
