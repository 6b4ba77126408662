/*
 * Base binding whose layout holds a single CommonRecyclerView. The subclass that maps the layout
 * passes it in, and the constructor stores it after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * CommonRecyclerView
 */
public abstract class RecyclerBinding6 extends ViewDataBinding {

    @NonNull
    public final CommonRecyclerView recyclerView;

    public RecyclerBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        CommonRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
