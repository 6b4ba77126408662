/*
 * Base binding for a tabbed layout with a SegmentTabLayout, a TitleBar and two included layouts.
 * Both child bindings are registered as contained, so their rebinds are scheduled through this
 * binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class SegmentTabBinding extends ViewDataBinding {
    @NonNull
    public final StudyShareCardBinding headerBinding;
    @NonNull
    public final CommonShareViewBinding listBinding;
    @NonNull
    public final SegmentTabLayout tabLayout;
    @NonNull
    public final TitleBar titleBar;

    public SegmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StudyShareCardBinding headerBinding, CommonShareViewBinding listBinding
        , SegmentTabLayout tabLayout, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Each child is registered right after it is assigned. Without registration, the child's
        // pending bindings would not be scheduled through this parent.
        setContainedBinding(this.headerBinding);
        this.listBinding = listBinding;
        setContainedBinding(this.listBinding);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
    }
}
