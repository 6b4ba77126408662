/*
 * Base binding for a screen with a FrameLayout container, an icon, a CommonRecyclerView list and a
 * TitleBar. A subclass maps the layout and passes those views in. The constructor stores them
 * after ViewDataBinding is set up with the root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class ListTitleBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    public ListTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView icon, CommonRecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
