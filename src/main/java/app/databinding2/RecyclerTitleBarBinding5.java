/*
 * Holds a CommonRecyclerView and a TitleBar of one layout, each stored once in the constructor
 * after ViewDataBinding receives the root and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Declares no variables or rebind logic of its own.
 */
public abstract class RecyclerTitleBarBinding5 extends ViewDataBinding {
    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    public RecyclerTitleBarBinding5(Object _bindingComponent, View _root, int _localFieldCount, CommonRecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
