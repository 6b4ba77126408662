/*
 * Abstract holder that exposes a recycler list and a title bar as public final fields; subclasses
 * pass the views in and implement the binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTitleBarBinding6 extends ViewDataBinding {

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView recyclerView;

    public RecyclerTitleBarBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView recyclerView
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    /**
     * Declared below the constructor, but still assigned exactly once there, as a final field
     * requires.
     */
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
}
