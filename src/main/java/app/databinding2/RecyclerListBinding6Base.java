package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Views of the layout bound by RecyclerListBinding6, passed in by its constructor in slot order.
 */
public abstract class RecyclerListBinding6Base extends ViewDataBinding {
    @NonNull
    public final CommonRecyclerView recyclerView;

    public RecyclerListBinding6Base(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
