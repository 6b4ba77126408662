package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Views of the layout bound by RecyclerSectionBinding, passed in by its constructor in slot order.
 */
public abstract class RecyclerSectionBindingBase extends ViewDataBinding {
    @NonNull
    public final CommonRecyclerView recyclerView;

    public RecyclerSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
