/*
 * Abstract holder that exposes a RelativeLayout root, a recycler list, an enlarged-text view and a
 * title bar as public final fields; a subclass supplies the views and all binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerLargerTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView recyclerView;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView largerText;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    public RecyclerLargerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView recyclerView
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView largerText
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
        ) {
        // Fields are assigned only after ViewDataBinding's constructor returns, so nothing run by
        // that constructor can read them.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.largerText = largerText;
        this.titleBar = titleBar;
    }
}
