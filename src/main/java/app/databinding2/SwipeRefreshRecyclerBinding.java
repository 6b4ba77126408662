/*
 * Holds two frames, two RecyclerView lists and a CustomAndroidXSwipeRefreshLayout as final fields,
 * each set once by a subclass.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeRefreshRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout leftFrame;
    @NonNull
    public final android.widget.FrameLayout rightFrame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView leftList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rightList;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout refreshLayout;

    /**
     * All five views are positional: left frame, right frame, left list, right list, then the
     * refresh layout; the frame arguments share a type, as do the list arguments, so a swap would
     * compile unnoticed.
     */
    public SwipeRefreshRecyclerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout leftFrame, android.widget.FrameLayout rightFrame, androidx.recyclerview.widget.RecyclerView leftList, androidx.recyclerview.widget.RecyclerView rightList, com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.leftList = leftList;
        this.rightList = rightList;
        this.refreshLayout = refreshLayout;
    }


}
