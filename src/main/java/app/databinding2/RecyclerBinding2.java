/*
 * Base binding for a layout whose only exposed view is a CommonRecyclerView. The subclass hands it
 * in with the field count, and ViewDataBinding receives the rest.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final CommonRecyclerView recyclerView;

    public RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
