/*
 * Holds a frame and two list views, one plain RecyclerView and one CommonRecyclerView, as final
 * fields set once by a subclass.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView commonRecycler;

    /**
     * The RecyclerView and CommonRecyclerView arguments are separate positions; callers pass both
     * in this order and each is stored as given.
     */
    public FrameRecyclerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout frame, androidx.recyclerview.widget.RecyclerView recyclerView, com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView commonRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.commonRecycler = commonRecycler;
    }


}
