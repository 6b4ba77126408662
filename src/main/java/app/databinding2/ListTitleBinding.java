/*
 * Holds seven views of a layout: two linear layouts, a recycler view, two images, a frame
 * container and a title bar. Unlike every other binding here that holds a list, it types the list
 * as a plain RecyclerView. The constructor stores each view once after setting up ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTitleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
    /**
     * The paired parameters (two LinearLayouts, two ImageViews) share types, so only their order
     * tells them apart.
     */
    public ListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutFirst
        , LinearLayout layoutSecond
        , RecyclerView recyclerView
        , ImageView imageFirst
        , ImageView imageSecond
        , FrameLayout frameContainer
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.recyclerView = recyclerView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.frameContainer = frameContainer;
        this.titleBar = titleBar;
    }
}
