/*
 * Holds eight views of a layout: three images, a frame container, a linear container, a
 * CommonRecyclerView, a larger-size text and a title bar. It adds no behavior to ViewDataBinding.
 * The constructor stores each view once, in the final field of the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class MediaListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final CommonRecyclerView recyclerView;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textContent;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
    /**
     * The three ImageView parameters come first and share a type, so a subclass must keep their
     * order to wire imageFirst, imageSecond and imageThird as intended. The other five have
     * distinct declared types.
     */
    public MediaListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageFirst
        , ImageView imageSecond
        , ImageView imageThird
        , FrameLayout frameContainer
        , LinearLayout linearContainer
        , CommonRecyclerView recyclerView
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textContent
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
        this.textContent = textContent;
        this.titleBar = titleBar;
    }
}
