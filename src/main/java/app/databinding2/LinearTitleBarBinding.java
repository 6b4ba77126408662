/*
 * Base binding that keeps a LinearLayout and a TitleBar from one layout in final fields. Its
 * subclass supplies both views, and the binding component, root and field count pass straight to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class LinearTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TitleBar titleBar;

    public LinearTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.titleBar = titleBar;
    }
}
