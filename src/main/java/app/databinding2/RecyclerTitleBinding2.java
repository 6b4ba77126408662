/*
 * Holds a CommonRecyclerView and a TitleBar as final fields of a ViewDataBinding.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTitleBinding2 extends ViewDataBinding {
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView recyclerView;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    /**
     * A subclass passes the list first and the title bar second; both are stored as given, without
     * null checks.
     */
    public RecyclerTitleBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView recyclerView, com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }


}
