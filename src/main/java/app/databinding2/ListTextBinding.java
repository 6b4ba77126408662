/*
 * Exposes a CommonRecyclerView and a larger-size text view as final fields. The constructor sets
 * up ViewDataBinding and then stores both, with no other logic.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class ListTextBinding extends ViewDataBinding {
    @NonNull
    public final CommonRecyclerView recyclerView;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textContent;
    public ListTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRecyclerView recyclerView
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textContent = textContent;
    }
}
