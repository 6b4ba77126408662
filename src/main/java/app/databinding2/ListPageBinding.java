/*
 * Abstract base for a list page binding that holds two included bindings along with a content
 * layout, a recycler view and a title bar. The constructor stores each reference and registers
 * both included bindings as contained by this one. No rebinding logic lives here.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class ListPageBinding extends ViewDataBinding
{

    public ListPageBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageButtonRowBinding headerBinding, final TagBinding footerBinding, final LinearLayout contentLayout, final CommonRecyclerView recyclerView, final TitleBar titleBar) {
        super(bindingComponent, view, localFieldCount);
        this.headerBinding = headerBinding;
        // Marks the header binding as contained by this binding, so its rebind requests go through
        // this parent. The footer gets the same treatment just below.
        this.setContainedBinding((ViewDataBinding)headerBinding);
        this.footerBinding = footerBinding;
        this.setContainedBinding((ViewDataBinding)footerBinding);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public final ImageButtonRowBinding headerBinding;
    @NonNull
    public final TagBinding footerBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CommonRecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
}
